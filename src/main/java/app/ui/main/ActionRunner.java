/*
 * Routes a UI close action to the main activity by a fixed index. Index 0 closes the settings
 * window, and any other index closes the laps window.
 */
package app.ui.main;

import com.velvanex.xtop.MainActivity;

import ui.ActionListener;

public final class ActionRunner implements ActionListener {
   public final MainActivity activity;
   public final int index;

   @Override
   public void onAction() {
      int action = this.index;
      MainActivity mainActivity = this.activity;
      switch(action) {
      case 0:
         mainActivity.closeSettingsWindow();
         break;
      // Every index other than 0, including negative ones, ends up here.
      default:
         mainActivity.closeLapsWindow();
      }

   }

   public ActionRunner(MainActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }
}
