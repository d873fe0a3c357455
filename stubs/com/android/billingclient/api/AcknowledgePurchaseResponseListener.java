// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (onAcknowledgePurchaseResponse is b).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void b(A0.g billingResult);
}
