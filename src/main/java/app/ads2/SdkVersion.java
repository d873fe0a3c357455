/*
 * Immutable parcelable record of an SDK version string, its major and minor numbers and two flags.
 * It is written to a Parcel as numbered fields inside one object header.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelWriter;

public final class SdkVersion extends base.ParcelableBase {

    public static final Parcelable.Creator<SdkVersion> CREATOR = new creators.ParcelCreator(7);

    public final String version;

    public final int major;

    public final int minor;

    public final boolean sandboxed;

    public final boolean experimental;

    public SdkVersion(
            String version,
            int major,
            int minor,
            boolean sandboxed,
            boolean experimental) {
        this.version = version;
        this.major = major;
        this.minor = minor;
        this.sandboxed = sandboxed;
        this.experimental = experimental;
    }

    public SdkVersion(int major, int minor) {
        // Example: major 21, minor 3 gives "afma-sdk-a-v21.3.0", with sandboxed true and
        // experimental false.
        this("afma-sdk-a-v" + major + "." + minor + ".0", major, minor, true, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.version);
        // Each int field is preceded by a header holding its field number and a size of 4 bytes.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeHeader(parcel, 5, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(this.sandboxed ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.experimental ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerStart);
    }
}
