/*
 * Robolectric tests that drive MainActivity through its ad and remove-ads paths and check its
 * views and stored preferences. Two preference files carry the state: the settings file holds the
 * no_ads_purchased flag, and the XTOP file holds rewarded_ad_granted_at, a millisecond timestamp.
 * Tests change state by clicking views, reporting purchases or writing preferences directly. They
 * then idle the main looper or run a pause and resume so the activity applies the change. Ad
 * visibility is read from ad_container.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Ads, the remove-ad window, the rewarded ad and the "no ads" purchase, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndNoAdsTest {
    /**
     * One hour in milliseconds, used to place reward timestamps on either side of the 24-hour
     * limit.
     */
    private static final long HOUR = 3600000L;

    /**
     * Both helpers open their files by name, so any activity's context reaches the same data and a
     * value written through one activity is seen by the next.
     */
    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("com.example.xtop.settings", Context.MODE_PRIVATE);
    }

    private static SharedPreferences xtop(Context context) {
        return context.getSharedPreferences("XTOP", Context.MODE_PRIVATE);
    }

    private static int adVisibility(MainActivity activity) {
        return activity.findViewById(R.id.ad_container).getVisibility();
    }

    /**
     * Pausing before resuming makes the activity run a full resume pass; idling then runs whatever
     * that pass posted.
     */
    private static void resume(ActivityController<MainActivity> controller) {
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the ad's close button: the remove-ad window opens. */
    private static MainActivity openRemoveAdWindow(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        activity.findViewById(R.id.adImageClose).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.buy_no_ads_status)).getText().toString();
    }

    private static Purchase noAds(int purchaseState) throws Exception {
        // Only purchaseState varies between calls, and acknowledged is always false.
        return new Purchase("{\"productId\":\"no_ads\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token\",\"acknowledged\":false}");
    }

    @Test
    public void freshInstallShowsTheAdAndItsCloseButtonOpensTheRemoveAdWindow() {
        // setup runs the activity through create, start and resume, so the ad state is already
        // applied.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // With no stored flag and no reward timestamp, the ad shows.
        assertEquals(View.VISIBLE, adVisibility(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adImageClose).getVisibility());

        openRemoveAdWindow(controller);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatingAdPopup).getVisibility());
        TextView rewarded = activity.findViewById(R.id.rewarded_ad_button);
        assertNotNull(rewarded);
        // The placeholder rewarded ad loads at once.
        assertEquals(activity.getString(R.string.watch_ad_to_remove_ads), rewarded.getText().toString());

        // A resume hides the window; the close button opens it again.
        resume(controller);
        // GONE after a resume shows that the resume pass closes the window.
        assertEquals(View.GONE, activity.findViewById(R.id.floatingAdPopup).getVisibility());
        openRemoveAdWindow(controller);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatingAdPopup).getVisibility());
    }

    @Test
    public void watchingTheRewardedAdHidesAdsFor24Hours() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openRemoveAdWindow(controller);
        // Taken before the click so the stored timestamp can be bounded from below without knowing
        // the exact clock.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.rewarded_ad_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(xtop(activity).getLong("rewarded_ad_granted_at", 0L) >= before);
        // The ad hides at once, before any resume.
        assertEquals(View.GONE, adVisibility(activity));
        resume(controller);
        assertEquals(View.GONE, adVisibility(activity));

        // 24 hours later the grant has run out: ads are back on resume.
        xtop(activity).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis() - 24 * HOUR - 1000L).apply();
        // The stored time is now minus 86,401,000 ms, that is 24 hours and 1 second ago, so the
        // grant is 1 s past its limit.
        resume(controller);
        assertEquals(View.VISIBLE, adVisibility(activity));
    }

    @Test
    public void aDestroyedActivityIsNoLongerToldOfLoadedAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The manager's raw list of registered callbacks, read directly.
        ArrayList<?> callbacks = (ArrayList<?>) controller.get().rewardedAdManager.callbacks;
        assertTrue(callbacks.contains(controller.get()));
        controller.pause().stop().destroy();
        // After destroy the activity must be off the list, so the manager keeps no reference to
        // it.
        assertFalse(callbacks.contains(controller.get()));
    }

    @Test
    public void buyingAnswersUnpaidAndTheStatusSaysSo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openRemoveAdWindow(controller);
        activity.findViewById(R.id.buy_no_ads_button).performClick();
        // Under Robolectric the purchase does not complete, so the flag stays false.
        ShadowLooper.idleMainLooper();
        assertFalse(settings(activity).getBoolean("no_ads_purchased", false));

        resume(controller);
        // The status text appears only after a resume, and the ad stays visible.
        assertEquals(activity.getString(R.string.product_not_found), status(activity));
        assertEquals(View.VISIBLE, adVisibility(activity));
    }

    @Test
    public void aReportedNoAdsPurchaseIsStoredAndRemovesTheAdsAndTheSettingsButton() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((A0.b_2) activity.nonAdsBuyer.host).reportPurchases(Collections.singletonList(noAds(1)));
        // A state 1 purchase is expected to set the flag and hide the ad as soon as the looper
        // idles.
        ShadowLooper.idleMainLooper();
        assertTrue(settings(activity).getBoolean("no_ads_purchased", false));
        assertEquals(View.GONE, adVisibility(activity));
        resume(controller);
        assertEquals(View.GONE, adVisibility(activity));

        // Opens settings and its general page, where the remove-ads button is expected to be
        // hidden once ads are bought.
        activity.openSettings();
        ShadowLooper.idleMainLooper();
        View window = activity.findViewById(R.id.settings_window_container);
        window.findViewWithTag("general_button").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, window.findViewById(R.id.remove_ads_button).getVisibility());

        // The next launch keeps the ads away.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored flag is all the new activity has from the purchase, and it is enough to keep
        // ads hidden.
        assertEquals(View.GONE, adVisibility(next));
    }

    @Test
    public void aRewardIsActiveForLessThan24Hours() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing stored yet, no reward counts as active.
        assertFalse(activity.rewardedAdManager.isRewardActive());
        xtop(activity).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis() - 23 * HOUR).apply();
        // 23 hours is inside the limit and 25 hours is outside; the exact edge is not probed here.
        assertTrue(activity.rewardedAdManager.isRewardActive());
        xtop(activity).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis() - 25 * HOUR).apply();
        assertFalse(activity.rewardedAdManager.isRewardActive());

        // A reward 23 hours old hides the ads from the start; once it runs out they come back with a working close button.
        xtop(activity).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis() - 23 * HOUR).apply();
        // An activity built while the 23-hour reward holds starts with ads hidden.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, adVisibility(controller.get()));
        xtop(activity).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis() - 25 * HOUR).apply();
        resume(controller);
        // After the timestamp moves to 25 hours ago, one resume brings the ad back.
        assertEquals(View.VISIBLE, adVisibility(controller.get()));
        openRemoveAdWindow(controller);
        // The close button also works on an ad first shown after a reward ran out, not only on one
        // shown at launch.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.floatingAdPopup).getVisibility());
    }

    @Test
    public void purchaseStatesShowTheirTextOnResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openRemoveAdWindow(controller);
        A0.b_2 client = (A0.b_2) activity.nonAdsBuyer.host;

        // A state 4 purchase leaves the flag unset and the ad showing; its text waits for the next
        // resume.
        client.reportPurchases(Collections.singletonList(noAds(4)));
        ShadowLooper.idleMainLooper();
        resume(controller);
        assertEquals(activity.getString(R.string.purchase_pending), status(activity));
        assertFalse(settings(activity).getBoolean("no_ads_purchased", false));
        assertEquals(View.VISIBLE, adVisibility(activity));

        // The billing flow ends with an error code.
        activity.nonAdsBuyer.d(new A0.g(6, "Error"), null);
        // The error's text replaces the pending text on the next resume.
        resume(controller);
        assertEquals(activity.getString(R.string.unknown_error), status(activity));

        // A message is shown once: the next resume leaves the text as it is.
        ((TextView) activity.findViewById(R.id.buy_no_ads_status)).setText("");
        // Blanking the text by hand and resuming again shows that the message is not reapplied.
        resume(controller);
        assertEquals("", status(activity));
    }
}
