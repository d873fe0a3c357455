/*
 * Responds to status reports from the no-ads purchase flow. A "purchased" status persists the
 * no_ads_purchased flag in the settings preferences and then refreshes ads. Every status is then
 * stored on the activity as pendingPurchaseMessage.
 */
package app.ui.main;

import android.content.SharedPreferences;
import android.util.Log;

import ads.AdManager;
import app.billing.NoAdsListener;
import com.velvanex.xtop.MainActivity;

public final class PurchaseStatusListener implements NoAdsListener {
   public final MainActivity activity;

   @Override
   public void onStatus(String status) {
      // Only the exact string "purchased" persists the flag. A null status throws on equals before
      // anything is stored.
      if (status.equals("purchased")) {
         Log.d("XTOP-LOG: MainActivity", "Purchase status changed to PURCHASED.");
         MainActivity mainActivity = this.activity;
         SharedPreferences preferences = mainActivity.getSettingsManager().preferences;
         kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("no_ads_purchased", true);
         // apply writes to disk asynchronously, but the in-memory preferences hold the flag before
         // refreshAds runs.
         editor.apply();
         AdManager adManager = this.activity.adManager;
         if (adManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adManager");
            throw null;
         }

         adManager.refreshAds();
         Log.d("XTOP-LOG: MainActivity", "Purchase status changed to PURCHASED ended.");
      }

      // This also runs after a purchase, so pendingPurchaseMessage always holds the latest status.
      this.activity.pendingPurchaseMessage = status;
   }

   public PurchaseStatusListener(MainActivity activity) {
      this.activity = activity;
   }
}
