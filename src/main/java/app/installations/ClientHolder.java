/*
 * Holds one Dependency, set once by the constructor and publicly readable.
 */
package app.installations;

import inject.Dependency;

public final class ClientHolder {
    public final Dependency store;

    public ClientHolder(Dependency store) {
        this.store = store;
    }
}
