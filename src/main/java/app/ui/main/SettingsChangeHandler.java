/*
 * Handles a settings change as a one-argument Kotlin function, with the behavior chosen by index.
 * Every call returns Unit.
 */
package app.ui.main;

import android.content.SharedPreferences;

import com.velvanex.xtop.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsChangeHandler extends Lambda implements Function1 {
   public final MainActivity activity;
   public final int index;

   public SettingsChangeHandler(MainActivity activity, int index) {
      // The arity 1 matches Function1's single parameter.
      super(1);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Index 0 stores the value under "clock_type", and any other index refreshes the bottom bar.
    * Every path returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object value) {
      int action = this.index;
      MainActivity mainActivity = this.activity;
      switch(action) {
      case 0:
         // The value must be a String here, or the cast throws ClassCastException.
         String clockType = (String)value;
         SharedPreferences preferences = mainActivity.preferences;
         if (preferences != null) {
            preferences.edit().putString("clock_type", clockType).apply();
            return Unit.INSTANCE;
         }

         // This is reached only when the activity's preferences are not yet assigned, and then
         // nothing is stored.
         Intrinsics.throwUninitializedPropertyAccessException("preferences");
         throw null;
      // Index 1 and the default branch do the same thing.
      case 1:
         mainActivity.updateBottomBarVisibility();
         return Unit.INSTANCE;
      default:
         mainActivity.updateBottomBarVisibility();
         return Unit.INSTANCE;
      }
   }
}
