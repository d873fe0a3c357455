/*
 * One object serves all the Google Play Billing callbacks for a NoAdsBuyer, and each callback
 * checks b of its result against 0. A finished connection queries the product details, and found
 * details start the purchase flow from the buyer's activity. Owned purchases go on to
 * handlePurchases. Any non-zero b, or a missing product, becomes a status string sent to every
 * NoAdsListener in the buyer's slot.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's billing callbacks: connection set up, "no_ads" product details, owned purchases and
 * acknowledgements.
 */
public final class BillingListener implements BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final NoAdsBuyer buyer;

    public BillingListener(NoAdsBuyer buyer) {
        this.buyer = buyer;
    }

    @Override
    public void onBillingSetupFinished(A0.g billingResult) {
        if (billingResult.b == 0) {
            // The details query is issued only from here, after the connection reports b as 0.
            buyer.queryNoAdsDetails();
        } else {
            notifyStatus("unknown error");
        }
    }

    /** A found product starts the purchase flow; the result comes to the buyer's d. */
    @Override
    public void onProductDetailsResponse(A0.g billingResult, List productDetails) {
        if (billingResult.b != 0) {
            notifyStatus("unknown error");
        } else if (productDetails == null || productDetails.isEmpty()) {
            notifyStatus("product not found");
        } else {
            // Only the first product is launched. clockPreviewFactory is cast to the Activity the
            // flow opens from.
            A0.g launchResult = ((A0.b_2) buyer.host).launchBillingFlow((Activity) buyer.clockPreviewFactory, productDetails.get(0));
            // Only a failed launch is reported here; a launch that starts gives no status.
            if (launchResult.b != 0) {
                notifyStatus("unknown error");
            }
        }
    }

    @Override
    public void c(A0.g billingResult, List purchases) {
        if (billingResult.b == 0) {
            // Purchases are passed to the buyer as given, null or empty lists included, but only
            // when b is 0.
            buyer.handlePurchases(purchases);
        } else {
            notifyStatus("unknown error");
        }
    }

    @Override
    public void b(A0.g billingResult) {
        // b only logs the code it receives; nothing is retried and no listener is told.
        Log.d("XTOP-LOG: NonAdsBuyer", "Purchase acknowledged with code " + billingResult.b);
    }

    public void notifyStatus(String status) {
        // Every listener gets the same string. This class sends "unknown error" and "product not
        // found", while NotifyListenersTask sends "purchased".
        for (NoAdsListener listener : (ArrayList<NoAdsListener>) buyer.slot) {
            listener.onStatus(status);
        }
    }
}
