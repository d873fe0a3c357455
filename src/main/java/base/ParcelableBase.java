/*
 * Subclasses still have to write their own fields to the parcel and supply a CREATOR.
 */
package base;

import android.os.Parcelable;

/**
 * Parcelable whose parcel holds no file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
