/*
 * Animation listener that hides the given view when an animation ends and then runs the callback.
 * The start and repeat hooks only check their argument.
 */
package app.ui.main;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final Function0<?> callback;

    public HideAnimationListener(View view, Function0<?> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Visibility 8 is View.GONE. It is set before the callback runs, so the callback already
        // sees the view out of the layout.
        this.view.setVisibility(8);
        this.callback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
