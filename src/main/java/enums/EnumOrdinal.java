package enums;

/**
 * Enum constants stored as ints: 0 stands for null and value n for the constant with ordinal n - 1.
 */
public final class EnumOrdinal {
    private EnumOrdinal() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
