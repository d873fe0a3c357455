/*
 * RemoveAdWindowViewMvc calls these on every registered listener. Buying goes through the
 * controller's buyer, while closing goes to the controller itself.
 */
package app.dispatch;

import purchase.PurchaseController;

/**
 * The remove-ad window's buttons: buy starts the "no ads" purchase, close removes the window.
 */
public final class RemoveAdWindowListener {
    public final PurchaseController controller;

    public RemoveAdWindowListener(PurchaseController controller) {
        this.controller = controller;
    }

    public void onBuyClicked() {
        controller.buyer.purchase();
    }

    public void onCloseClicked() {
        controller.close();
    }
}
