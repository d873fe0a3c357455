/*
 * BillingListener and NotifyListenersTask call onStatus on each listener in the buyer's slot.
 */
package app.billing;

/**
 * Receives the "no ads" purchase status: "purchased", "pending", "product not found" or
 * "unknown error".
 */
public interface NoAdsListener {
    void onStatus(String status);
}
