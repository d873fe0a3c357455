/*
 * Rebuilds one of two parcelable value types from a parcel, the choice made by kind. Both paths
 * read a length-prefixed object header, then loop over tagged fields until the recorded end. Known
 * field ids are read, and unknown ones are skipped. The read must land exactly on the end.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.SdkVersion;
import app.laps.model.StringTriple;

import serialization.ParcelReader;

/**
 * Creates parcelables from parcels; kind 6 reads a {@link StringTriple}, kind 7 an
 * {@link SdkVersion}.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once. 6 selects StringTriple; any other value falls through to the SdkVersion branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's fields stop; both loops stop there.
        int end = ParcelReader.validateObjectHeader(parcel);
        if (this.kind == 6) {
            // String fields 1, 2 and 3, as StringTriple writes them.
            String first = null;
            String second = null;
            String third = null;
            // Fields may come in any order. A field that does not appear keeps its initial value
            // (null, 0 or false).
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.fieldId(header)) {
                    case 1:
                        first = ParcelReader.readString(parcel, header);
                        break;
                    case 2:
                        second = ParcelReader.readString(parcel, header);
                        break;
                    case 3:
                        third = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        // Skipping an unknown field keeps the loop aligned on the next header, so
                        // a newer writer's extra fields do no harm.
                        ParcelReader.skip(parcel, header);
                        break;
                }
            }
            // If the last field ran past the end, the data is inconsistent, so this throws instead
            // of returning a partial object.
            if (parcel.dataPosition() != end) {
                throw new IllegalArgumentException("Overread allowed size end=" + end);
            }
            return new StringTriple(first, second, third);
        }
        // Any kind other than 6 reaches here, not only kind 7.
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
                    // Booleans travel as ints: any nonzero value counts as true, and 0 counts as
                    // false.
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
        // Must match the type createFromParcel returns for the same kind, or storing elements
        // fails.
        return this.kind == 6 ? new StringTriple[size] : new SdkVersion[size];
    }
}
