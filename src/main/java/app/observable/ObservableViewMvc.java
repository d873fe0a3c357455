/*
 * A LinkedHashSet keeps listeners in registration order and ignores one already added, so each
 * listener is told once, in that order.
 */
package app.observable;

import java.util.LinkedHashSet;

import app.mvc.BaseViewMvc;

/**
 * A view-layer object whose user events go to the registered listeners.
 */
public class ObservableViewMvc extends BaseViewMvc {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void registerListener(Object listener) {
        listeners.add(listener);
    }
}
