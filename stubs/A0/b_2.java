// Stand-in for Play Billing's BillingClient. There is no store behind it: it connects at once,
// knows no products (product queries answer an empty list), and owns nothing, so everything
// stays unpaid. A purchase exists only when a test's own call to reportPurchases makes one.
package A0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;

import com.google.android.gms.internal.play_billing.B0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class b_2 {
    public final Context context;
    public final k_2 purchasesUpdatedListener;
    public final ArrayList<Purchase> owned = new ArrayList<>();
    public boolean ready;
    /** Whether the connected service supports acknowledging purchases. */
    public boolean l;

    public b_2(H1.b_2 pendingPurchasesParams, Context context, k_2 purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** isReady */
    public boolean b() {
        return ready;
    }

    /** endConnection */
    public void a() {
        ready = false;
    }

    /** startConnection: connects at once. */
    public void d(BillingClientStateListener listener) {
        // Calls the listener before returning, whereas the library reports setup later, once its
        // billing service is bound.
        ready = true;
        l = true;
        listener.onBillingSetupFinished(v_2.k);
    }

    /** queryProductDetailsAsync: the stand-in store has no products. */
    public void c(l_2 params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(v_2.j, new ArrayList<>());
            return;
        }
        listener.onProductDetailsResponse(v_2.k, new ArrayList<>());
    }

    /** launchBillingFlow: accepted, but the purchase never completes. */
    public g launchBillingFlow(Activity activity, Object productDetails) {
        return ready ? v_2.k : v_2.j;
    }

    /** Runs a service call; null when it could not be started. */
    public Future<Object> h(Callable<Object> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs the call on the calling thread and ignores timeoutMillis, onTimeout and handler;
        // the library runs service calls on a background thread and calls onTimeout when one runs
        // too long.
        FutureTask<Object> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    public void i(B0_2 event) {
        Log.d("BillingClient", "billing event " + event);
    }

    public Handler e() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result for a call made in the current connection state. */
    public g g() {
        return ready ? v_2.l : v_2.j;
    }

    /** For tests: the store reports these purchases as made, as onPurchasesUpdated would. */
    public void reportPurchases(List<Purchase> purchases) {
        owned.addAll(purchases);
        purchasesUpdatedListener.d(v_2.k, purchases);
    }
}
