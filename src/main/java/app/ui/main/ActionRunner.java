package app.ui.main;

import com.velvanex.xtop.MainActivity;

public final class ActionRunner {
   public final MainActivity activity;
   public final int index;

   /**
    * Index 0 closes the settings window, and any other index closes the laps window.
    */
   public void runAction() {
      int action = this.index;
      MainActivity mainActivity = this.activity;
      switch(action) {
      case 0:
         mainActivity.closeSettingsWindow();
         break;
      default:
         mainActivity.closeLapsWindow();
      }

   }

   public ActionRunner(MainActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }
}
