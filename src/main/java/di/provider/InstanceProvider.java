/*
 * A Provider that returns the object given at construction on every get(), null included.
 */
package di.provider;

import provider.Provider;

public final class InstanceProvider implements Provider {
    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
