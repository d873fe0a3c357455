/*
 * Holds the change listeners of an observable object.
 */
package observable;

import java.util.ArrayList;

/**
 * Keeps the listeners that follow an object's changes.
 */
public class ObservableBase {
    public final ArrayList listeners = new ArrayList();
}
