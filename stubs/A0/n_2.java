// Stand-in for Play Billing's service calls: query purchases, or acknowledge one (kind 3).
package A0;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

public final class n_2 implements Callable<Object> {
    public final b_2 client;
    public final Object params;
    public final Object listener;
    public final int kind;

    public n_2(b_2 client, PurchasesResponseListener listener) {
        this.client = client;
        this.params = null;
        this.listener = listener;
        this.kind = 0;
    }

    public n_2(b_2 client, a_2 params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        // Both branches always answer OK from local data, unlike Play Billing, which asks the Play
        // Store and may fail; queries here also ignore product type.
        if (kind == 3) {
            String token = ((a_2) params).m;
            for (Purchase purchase : client.owned) {
                if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                    purchase.c.put("acknowledged", true);
                }
            }
            ((AcknowledgePurchaseResponseListener) listener).b(v_2.k);
        } else {
            ((PurchasesResponseListener) listener).c(v_2.k, new ArrayList<>(client.owned));
        }
        return null;
    }
}
