/*
 * Keeps the remove-ad window's collaborators together and owns the window's place in the floating
 * popup container, which is found at construction. Nothing here sets viewMvc. close removes its
 * root view from parent, clears the field and hides the container.
 */
package purchase;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.M1_2;
import com.velvanex.xtop.R;

import app.ads.DependencyContainer;
import app.billing.NoAdsBuyer;
import app.removead.RemoveAdWindowViewMvc;
import main.AccessibilityApi;
import main.ContextCallback;

/**
 * The remove-ad window's controller (AdClickListener builds the window on the first tap of the
 * ad's close button): the window goes into the floating popup container.
 */
public final class PurchaseController {
    public final M1_2 viewMvcFactory;
    public final ViewGroup parent;
    public final DependencyContainer rewardedAdManager;
    public final NoAdsBuyer buyer;
    public final ContextCallback billingHelper;
    public RemoveAdWindowViewMvc viewMvc;

    public PurchaseController(AccessibilityApi host, M1_2 viewMvcFactory, DependencyContainer rewardedAdManager, NoAdsBuyer buyer, ContextCallback billingHelper) {
        this.viewMvcFactory = viewMvcFactory;
        // The host must already contain the floatingAdPopup view when the controller is built,
        // because parent is final and looked up only here.
        this.parent = (ViewGroup) host.findViewById(R.id.floatingAdPopup);
        this.rewardedAdManager = rewardedAdManager;
        this.buyer = buyer;
        this.billingHelper = billingHelper;
    }

    public void close() {
        // A second close finds viewMvc null and only hides the container again.
        if (viewMvc != null) {
            parent.removeView(viewMvc.getRootView());
            viewMvc = null;
        }
        // The container is hidden even when no window was showing.
        parent.setVisibility(View.GONE);
    }
}
