/*
 * A Provider that always supplies null, whatever its kind.
 */
package inject;

import provider.Provider;

/**
 * Kind 1 is the empty provider: it has nothing to give, so get() yields null.
 */
public final class DefaultProvider implements Provider {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Callers must handle null, because this is never an instance.
        return null;
    }
}
