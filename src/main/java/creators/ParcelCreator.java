package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.SdkVersion;

import serialization.ParcelReader;

/**
 * Creates parcelables from parcels; kind 7 reads an {@link SdkVersion}.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String version = null;
        int major = 0;
        int minor = 0;
        boolean sandboxed = false;
        boolean experimental = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                case 2:
                    version = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    sandboxed = ParcelReader.readInt(parcel, header) != 0;
                    break;
                case 6:
                    experimental = ParcelReader.readInt(parcel, header) != 0;
                    break;
                default:
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return new SdkVersion(version, major, minor, sandboxed, experimental);
    }

    @Override
    public Object[] newArray(int size) {
        return new SdkVersion[size];
    }
}
