/*
 * Key for a dependency, based on value identity, so that keys work in hash-based maps.
 */
package inject;

/**
 * Identifies a dependency by the class it stands for. Two keys are equal when their classes are.
 */
public final class Key<T> {
    public final Class<T> type;

    private Key(Class<T> type) {
        this.type = type;
    }

    public static <T> Key<T> of(Class<T> type) {
        return new Key<>(type);
    }

    @Override
    public boolean equals(Object o) {
        // A null or a non-Key argument fails the instanceof check and gives false.
        return o instanceof Key && type.equals(((Key<?>) o).type);
    }

    @Override
    public int hashCode() {
        // Uses the same class as equals, so equal keys land in the same hash bucket.
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
