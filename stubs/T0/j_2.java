// Stand-in for Play Billing's connect-then-query step (and the registry type the measurement
// evaluator takes): once connected, queries the product details for the listener.
package T0;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

public final class j_2 implements BillingClientStateListener {
    public final A0.b_2 client;
    public final A0.l_2 params;
    public final ProductDetailsResponseListener listener;
    public final Object helper;

    public j_2(A0.b_2 client, A0.l_2 params, ProductDetailsResponseListener listener, Object helper) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public void onBillingSetupFinished(A0.g billingResult) {
        if (billingResult.b == 0) {
            client.c(params, listener);
        }
    }
}
