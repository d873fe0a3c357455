package events;

import java.util.LinkedHashSet;

/** Holds the preset listeners; they are told in the order they were added. */
public final class TimerPresetEventBus {
    public final Object subscribers;

    public TimerPresetEventBus(int initialCapacity) {
        this.subscribers = new LinkedHashSet(initialCapacity);
    }

    public final void addPresetEventListener(presets.TimerPresetListener listener) {
        ((LinkedHashSet) this.subscribers).add(listener);
    }
}
