/*
 * Handles two clicks on the main activity, chosen by index. Index 0 opens the remove-ads window
 * through the activity's purchase controller. On the first click it also builds the window, starts
 * loading a rewarded ad and queries the "no_ads" product; later clicks only make the window
 * visible again. Any other index asks the rewarded ad manager to show its ad. An unset
 * purchaseController or rewardedAdManager raises Kotlin's uninitialized-property exception, and
 * the throw null after it never runs.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import logging.AdLogger;
import app.adload.AdLoadListener;
import app.ads.DependencyContainer;
import app.advertising.AdViewConfig;
import purchase.PurchaseController;
import app.dispatch.RemoveAdWindowListener;
import app.mvc.BaseViewMvc;
import app.observable.ObservableViewMvc;
import app.removead.RemoveAdWindowViewMvc;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClientSettings;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.RewardedAdLoadTask;
import com.google.android.gms.internal.ads.RewardedAdLoader;
import com.google.android.gms.internal.ads.StaticAdFlags;
import com.google.android.gms.internal.measurement.M1_2;
import com.velvanex.xtop.MainActivity;
import main.AccessibilityApi;
import main.ContextCallback;

public final class AdClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final int index;

   @Override
   public void onClick(View view) {
   int p = this.index;
   MainActivity mainActivity = this.activity;
   switch(p) {
   case 0:
      PurchaseController adWindowController = mainActivity.purchaseController;
      if (adWindowController == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseController");
         throw null;
      }

      // The window is built only on the first click
      if (adWindowController.viewMvc == null) {
         M1_2 viewMvcFactory = adWindowController.viewMvcFactory;
         ViewGroup parent = adWindowController.parent;
         adWindowController.viewMvc = new RemoveAdWindowViewMvc((LayoutInflater)viewMvcFactory.l_3, parent, (AdViewConfig)viewMvcFactory.m);
         // The parent is made visible before the window's root view is added to it, so the window
         // appears as soon as it is attached.
         parent.setVisibility(View.VISIBLE);
         BaseViewMvc windowView = adWindowController.viewMvc;
         parent.addView(windowView != null ? windowView.getRootView() : null);
         ObservableViewMvc observableView = adWindowController.viewMvc;
         if (observableView != null) {
            // The listener is registered inside the first-build block, so repeated clicks never
            // add duplicate listeners to the same window.
            observableView.registerListener(new RemoveAdWindowListener(adWindowController));
         }

         // Load the rewarded ad, off the UI thread when the ad flags allow it
         DependencyContainer rewardedAd = adWindowController.rewardedAdManager;
         b2.c_2 requestBuilder = new b2.c_2(14);
         AdRequest adRequest = new AdRequest(requestBuilder);
         AdLoadListener loadListener = new AdLoadListener(rewardedAd);
         AccessibilityApi adContext = (AccessibilityApi)rewardedAd.context;
         // These three checks run before any load starts. A null context, a null ad unit id or a
         // call off the main thread throws, and then nothing is loaded and the product query is
         // skipped.
         Preconditions.checkNotNull(adContext, "Context cannot be null.");
         String adUnitId = (String)rewardedAd.adUnitId;
         Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
         Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
         AdFlags.initialize(adContext);
         // The load runs in the background only when both flags are true. If either one is false,
         // the ad loads synchronously on the UI thread.
         if ((Boolean)StaticAdFlags.LOAD_ON_BACKGROUND_THREAD.get() && (Boolean)AdClientSettings.INSTANCE.flags.get(AdFlags.REWARDED_LOAD_IN_BACKGROUND)) {
            AdExecutors.BACKGROUND.execute(new RewardedAdLoadTask(adContext, adUnitId, adRequest, loadListener, 1));
         } else {
            AdLogger.debug("Loading on UI thread");
            new RewardedAdLoader(adContext, adUnitId).load(adRequest.requestParcel, loadListener);
         }

         // Query the "no_ads" in-app product
         b2.c_2 productDetailsListener = new b2.c_2(2, adWindowController);
         ContextCallback billingHelper = adWindowController.billingHelper;
         A0.l_2 paramsBuilder = new A0.l_2();
         M1_2 productBuilder = new M1_2();
         productBuilder.l_3 = "no_ads";
         productBuilder.m = "inapp";
         paramsBuilder.a(w0.f_2.q(productBuilder.d()));
         A0.l_2 queryParams = new A0.l_2(paramsBuilder);
         H1.b_2 pendingPurchasesParams = new H1.b_2(1);
         // Purchase updates reported to this listener are ignored. The product query result goes
         // to productDetailsListener instead.
         A0.k_2 purchasesListener = (billingResult, purchases) -> { };
         AccessibilityApi billingContext = (AccessibilityApi)billingHelper.context;
         // This throws after the window has been added and the ad load has started. A missing
         // billing context still leaves the built window on screen and viewMvc set, so the next
         // click skips the whole build block.
         if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
         }

         // A new billing client is created on every first build. It is then passed the query
         // params, the details listener and the helper in one call.
         A0.b_2 billingClient = new A0.b_2(pendingPurchasesParams, billingContext, purchasesListener);
         billingClient.d(new T0.j_2(billingClient, queryParams, productDetailsListener, billingHelper));
      }

      // A built window hidden by onResume is shown again.
      adWindowController.parent.setVisibility(View.VISIBLE);
      return;
   default:
      // Every index other than 0 only shows the rewarded ad. It depends on the activity's own
      // rewardedAdManager having been assigned already.
      DependencyContainer rewardedAdManager = mainActivity.rewardedAdManager;
      if (rewardedAdManager != null) {
         rewardedAdManager.showAd();
         return;
      }

      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rewardedAdManager");
      throw null;
   }
   }

   public AdClickListener(MainActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }
}
