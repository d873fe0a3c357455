/*
 * Performs haptic feedback on touch-down (action 0, ACTION_DOWN) unless the settings disable it.
 * It returns false so the touch is not consumed and the view still handles the event as usual.
 */
package app.ui.main;

import android.view.MotionEvent;
import android.view.View;

import com.velvanex.xtop.MainActivity;

public final class HapticTouchListener implements View.OnTouchListener {
   public final MainActivity activity;

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      MainActivity mainActivity = this.activity;
      if (!mainActivity.getSettingsManager().isHapticFeedbackDisabled() && motionEvent.getAction() == 0) {
         view.performHapticFeedback(1);
      }

      return false;
   }

   public HapticTouchListener(MainActivity activity) {
      this.activity = activity;
   }
}
