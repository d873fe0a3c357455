// Stand-in for Play Billing's PurchasesResponseListener (onQueryPurchasesResponse is c).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void c(A0.g billingResult, List purchases);
}
