package providers;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Creates its value on first use through the initializer and keeps it. */
public final class NotificationManagerProvider implements Lazy<Object> {
    private Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public NotificationManagerProvider(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!this.initialized) {
            this.value = this.initializer.invoke();
            this.initialized = true;
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return this.initialized;
    }

    public Object get() {
        return getValue();
    }
}
