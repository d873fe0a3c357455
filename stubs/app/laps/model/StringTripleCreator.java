// Stand-in for a Google Play services safe-parcel Creator; kind 6 reads the StringTriple that
// SafeParcelWriter wrote: string fields 1, 2 and 3 inside one object header.
package app.laps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleCreator implements Parcelable.Creator<StringTriple> {
    public final int kind;

    public StringTripleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public StringTriple createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldEnd = parcel.readInt() + parcel.dataPosition();
            switch (fieldHeader & 0xFFFF) {
                case 1:
                    first = parcel.readString();
                    break;
                case 2:
                    second = parcel.readString();
                    break;
                case 3:
                    third = parcel.readString();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new StringTriple(first, second, third);
    }

    @Override
    public StringTriple[] newArray(int size) {
        return new StringTriple[size];
    }
}
