// Stand-in for Play Billing's service-call timeout: tells the listener the call timed out.
package E1;

import A0.b_2;
import A0.v_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

public final class a_2 implements Runnable {
    public final b_2 client;
    public final int kind;
    public final Object listener;

    public a_2(b_2 client, int kind, Object listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((AcknowledgePurchaseResponseListener) listener).b(v_2.l);
        } else {
            ((PurchasesResponseListener) listener).c(v_2.l, com.google.android.gms.internal.play_billing.h_2.p);
        }
    }
}
