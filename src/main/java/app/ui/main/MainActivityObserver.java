/*
 * Reacts to observed value changes for the main activity, with one instance for each selector. The
 * selectors toggle the progress bar, switch between the button bar and the gesture bar, update the
 * gesture icons on the stopwatch and timer bars, and refresh the main clock. Every other selector
 * compares a theme id. Each branch casts the value to the type it expects, so a mismatched value
 * throws ClassCastException.
 */
package app.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import kotlin.jvm.internal.Intrinsics;

import stopwatchgesture.StopwatchGestureBarViewMvc;
import timergesture.TimerGestureBarViewMvc;

public final class MainActivityObserver implements Observer {
   public final MainActivity activity;
   public final int selector;

   // The selector tells which of the activity's observed values this instance handles
   @Override
   public void onChanged(Object value) {
   int p = this.selector;
   MainActivity mainActivity = this.activity;
   switch(p) {
   case 0:
      // Each true value builds a new ProgressBarController over the current clock runner and
      // stopwatch state. A false value hides the bar instead.
      boolean isBuy = ((Boolean)value).booleanValue();
      if (isBuy) {
         ((ViewGroup)mainActivity.findViewById(R.id.progress_bar_container)).setVisibility(View.VISIBLE);
         mainActivity.progressBarController = new ProgressBarController(mainActivity, mainActivity.getDependencyContainer().getClockRunner(), mainActivity.stopwatchState);
      } else {
         mainActivity.hideProgressBar();
      }
      return;
   case 1:
      Boolean current = ((Boolean)value).booleanValue();
      if (current) {
         mainActivity.showButtonBar();
      } else {
         mainActivity.showGestureBar();
      }
      // This runs after either bar is shown, so the gesture listener matches whichever bar is now
      // active.
      mainActivity.updateGestureListener();
      return;
   case 2:
      mainActivity.showGestureBar();
      return;
   case 3: {
      // Cases 3 and 4 update both bars. The stopwatch bar is set through setGestureIcon. The timer
      // bar looks up a resource id in gestureIcons by the value, and a missing key fails
      // checkNotNull. If timerGestureBarViewMvc is unset, the stopwatch icon has already changed
      // before the exception is thrown.
      Integer callback = (Integer)value;
      StopwatchGestureBarViewMvc stopwatchGestureBarView = mainActivity.stopwatchGestureBarViewMvc;
      if (stopwatchGestureBarView != null) {
         stopwatchGestureBarView.setGestureIcon(R.id.gesture_pause_start_icon, callback);
         TimerGestureBarViewMvc timerGestureBarView = mainActivity.timerGestureBarViewMvc;
         if (timerGestureBarView != null) {
            ImageView iconView = (ImageView)timerGestureBarView.findViewById(R.id.gesture_pause_start_icon);
            Object iconRes = timerGestureBarView.gestureIcons.get(callback);
            Intrinsics.checkNotNull(iconRes);
            iconView.setImageResource(((Number)iconRes).intValue());
            return;
         }
         Intrinsics.throwUninitializedPropertyAccessException("timerGestureBarViewMvc");
         throw null;
      }

      Intrinsics.throwUninitializedPropertyAccessException("stopwatchGestureBarViewMvc");
      throw null;
   }
   case 4: {
      Integer callback = (Integer)value;
      StopwatchGestureBarViewMvc stopwatchGestureBarView = mainActivity.stopwatchGestureBarViewMvc;
      if (stopwatchGestureBarView != null) {
         stopwatchGestureBarView.setGestureIcon(R.id.gesture_reset_icon, callback);
         TimerGestureBarViewMvc timerGestureBarView = mainActivity.timerGestureBarViewMvc;
         if (timerGestureBarView != null) {
            ImageView iconView = (ImageView)timerGestureBarView.findViewById(R.id.gesture_reset_icon);
            Object iconRes = timerGestureBarView.gestureIcons.get(callback);
            Intrinsics.checkNotNull(iconRes);
            iconView.setImageResource(((Number)iconRes).intValue());
            return;
         }
         Intrinsics.throwUninitializedPropertyAccessException("timerGestureBarViewMvc");
         throw null;
      }

      Intrinsics.throwUninitializedPropertyAccessException("stopwatchGestureBarViewMvc");
      throw null;
   }
   case 5: {
      Integer callback = (Integer)value;
      StopwatchGestureBarViewMvc stopwatchGestureBarView = mainActivity.stopwatchGestureBarViewMvc;
      if (stopwatchGestureBarView != null) {
         // The lap icon exists only on the stopwatch bar, so the timer bar is not touched.
         stopwatchGestureBarView.setGestureIcon(R.id.gesture_lap_icon, callback);
         return;
      }

      Intrinsics.throwUninitializedPropertyAccessException("stopwatchGestureBarViewMvc");
      throw null;
   }
   case 6:
      mainActivity.updateMainClock();
      return;
   default:
      // Any selector outside 0 to 6 lands here and treats the value as a theme resource id.
      // Recreating only on a differing id means an unchanged id does not restart the activity.
      int themeResId = ((Integer)value).intValue();
      ThemeInfo theme = mainActivity.theme;
      if (theme == null) {
         Intrinsics.throwUninitializedPropertyAccessException("theme");
         throw null;
      }

      // A changed theme needs the activity to be rebuilt
      if (theme.themeResId != themeResId) {
         mainActivity.recreate();
      }

   }
   }

   public MainActivityObserver(MainActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }
}
