package app.ui.main;

import android.content.SharedPreferences;

import com.velvanex.xtop.MainActivity;

public final class SettingsChangeHandler extends i3.f_2 implements h3.l_2 {
   public final MainActivity activity;
   public final int index;

   public SettingsChangeHandler(MainActivity activity, int index) {
      super(1);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Index 0 stores the value under "clock_type", and any other index refreshes the bottom bar.
    * Every path returns Y2.h_2.c.
    */
   @Override
   public final Object h(Object value) {
      int action = this.index;
      MainActivity mainActivity = this.activity;
      switch(action) {
      case 0:
         String clockType = (String)value;
         SharedPreferences preferences = mainActivity.preferences;
         if (preferences != null) {
            // apply updates the in-memory preferences at once and writes to disk later.
            preferences.edit().putString("clock_type", clockType).apply();
            return Y2.h_2.c;
         }

         i3.e_2.g("preferences");
         throw null;
      case 1:
         mainActivity.updateBottomBarVisibility();
         return Y2.h_2.c;
      default:
         mainActivity.updateBottomBarVisibility();
         return Y2.h_2.c;
      }
   }
}
