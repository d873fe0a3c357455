/*
 * Animation listener that makes the given view visible once its animation ends; the start and
 * repeat hooks only check their argument. It pairs with HideAnimationListener, which hides the
 * view instead and also runs a callback.
 */
package app.ui.main;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimationListener implements Animation.AnimationListener {

    public final View view;

    public ShowAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Visibility 0 is View.VISIBLE.
        this.view.setVisibility(0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
