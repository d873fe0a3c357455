/*
 * Wraps one Context for two jobs: animating a view out with the slide-down animation, and stopping
 * TimerForegroundService. Both methods need only the stored context.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.main.HideAnimationListener;
import com.velvanex.xtop.R;
import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

import kotlin.jvm.functions.Function0;

/** Context-bound helpers for the activity and the timer presenter; kind tells which use it was made for. */
public final class ContextTask {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Slides the view out, hides it when the animation ends and then runs the callback. */
    public final void hideView(View view, Function0<?> callback) {
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_down);
        // The listener does the hiding and runs the callback, not this method. Both therefore wait
        // for the animation to end, and the callback never runs before the view is gone.
        animation.setAnimationListener(new HideAnimationListener(view, callback));
        view.startAnimation(animation);
    }

    /** Stops the timer's foreground service, which removes its countdown notification. */
    public final void stopTimerService() {
        // Stopping the service runs its onDestroy, which cancels the countdown and sets its static
        // state back to 0. Stopping a service that is not running has no effect.
        context.stopService(new Intent(context, TimerForegroundService.class));
    }
}
