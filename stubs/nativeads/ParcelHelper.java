// Stand-in for Play services' parcel helper: the class loader used to read parcels.
package nativeads;

public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
}
