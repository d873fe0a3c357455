/*
 * Supplies a flag configuration, typed only as a plain Object.
 */
package flags;

public interface FlagSupplier {
    Object getFlagConfiguration();
}
