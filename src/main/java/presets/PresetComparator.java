package presets;

import layout.LayoutEntry;

import prefetch.PrefetchTask;

import java.util.Comparator;

/**
 * type selects which kind of objects are compared. Passing other kinds throws ClassCastException.
 */
public final class PresetComparator implements Comparator {
    public final int type;

    public PresetComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // Integer == only short-cuts on identical boxes. compareTo gives ascending order.
                Comparable comparable = ((TimerPreset) obj).order;
                Integer num = ((TimerPreset) obj2).order;
                return comparable == num ? 0 : comparable.compareTo(num);
            }
            case 1: {
                PrefetchTask item1 = (PrefetchTask) obj;
                PrefetchTask item2 = (PrefetchTask) obj2;
                // Tasks without a recyclerView sort last. Then immediate tasks come first, then
                // higher priority, then smaller distance.
                if ((item1.recyclerView == null) != (item2.recyclerView == null)) {
                    return item1.recyclerView == null ? 1 : -1;
                }
                if (item1.immediate == item2.immediate) {
                    // Plain int subtraction assumes the difference fits in an int.
                    int heightDeficit = item2.priority - item1.priority;
                    return heightDeficit != 0 ? heightDeficit : item1.distance - item2.distance;
                }
                return !item1.immediate ? 1 : -1;
            }
            case 2: {
                return ((Comparable) obj).compareTo((Comparable) obj2);
            }
            case 3: {
                LayoutEntry view1 = (LayoutEntry) obj;
                LayoutEntry view2 = (LayoutEntry) obj2;
                // Ascending by index. This subtraction also assumes no int overflow.
                return view1.index - view2.index;
            }
            default: {
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                // Ascending numeric order. A null element throws on unboxing.
                return Long.compare(l, l2.longValue());
            }
        }
    }
}
