// Stand-in for Play Billing's PurchasesUpdatedListener (onPurchasesUpdated is d).
package A0;

import java.util.List;

public interface k_2 {
    void d(g billingResult, List purchases);
}
