/*
 * Comparator whose rule is fixed by the type code. Code 0 sorts timer presets by ascending order,
 * 1 ranks prefetch tasks, 2 uses natural ordering, 3 sorts layout entries by index, and any other
 * code compares Long values.
 */
package presets;

import layout.LayoutEntry;

import prefetch.PrefetchTask;

import java.util.Comparator;

public final class PresetComparator implements Comparator {
    public final int type;

    public PresetComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                Comparable firstOrder = ((TimerPreset) first).order;
                Integer secondOrder = ((TimerPreset) second).order;
                return firstOrder == secondOrder ? 0 : firstOrder.compareTo(secondOrder);
            }
            case 1: {
                PrefetchTask item1 = (PrefetchTask) first;
                PrefetchTask item2 = (PrefetchTask) second;
                // Tasks with a recyclerView come before those without. Among the rest, immediate
                // tasks come first, then higher priority, then smaller distance.
                if ((item1.recyclerView == null) != (item2.recyclerView == null)) {
                    return item1.recyclerView == null ? 1 : -1;
                }
                if (item1.immediate == item2.immediate) {
                    // Subtracting in reverse sorts by descending priority: priorities 5 and 3 give
                    // 3 - 5 = -2, so the priority-5 task comes first.
                    int priorityDifference = item2.priority - item1.priority;
                    return priorityDifference != 0 ? priorityDifference : item1.distance - item2.distance;
                }
                return !item1.immediate ? 1 : -1;
            }
            case 2: {
                return ((Comparable) first).compareTo((Comparable) second);
            }
            case 3: {
                LayoutEntry view1 = (LayoutEntry) first;
                LayoutEntry view2 = (LayoutEntry) second;
                // Subtraction gives ascending index order, e.g. indexes 4 and 9 give -5, so index
                // 4 comes first.
                return view1.index - view2.index;
            }
            default: {
                Long firstValue = (Long) first;
                Long secondValue = (Long) second;
                return Long.compare(firstValue, secondValue.longValue());
            }
        }
    }
}
