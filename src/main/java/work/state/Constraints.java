/*
 * Value-style wrapper around a raw, mutable set. equals requires the exact same class, and
 * hashCode follows the set, so changing triggers while an instance sits in a hash collection
 * leaves it under a stale hash.
 */
package work.state;

import java.util.HashSet;

/**
 * The triggers of a work item. Equal when the trigger sets are equal.
 */
public final class Constraints {
    public final HashSet triggers = new HashSet();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && getClass() == o.getClass() && triggers.equals(((Constraints) o).triggers);
    }

    @Override
    public int hashCode() {
        return triggers.hashCode();
    }
}
