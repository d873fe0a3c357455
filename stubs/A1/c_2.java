// Stand-in for a Google Play services safe-parcel Creator (A1.c_2); kind 6 reads the StringTriple
// that q1.h_2 wrote: string fields 1, 2 and 3 inside one object header.
package A1;

import android.os.Parcel;
import android.os.Parcelable;

import app.laps.model.StringTriple;

public final class c_2 implements Parcelable.Creator<StringTriple> {
    public final int kind;

    public c_2(int kind) {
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
