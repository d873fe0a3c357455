// Stand-in for Google Play services' SafeParcelWriter (q1.h_2): each field is an int header
// (id in the low 16 bits, 0xFFFF and then the length in the next int) followed by its data.
package q1;

import android.os.Parcel;

public final class h_2 {
    private h_2() {
    }

    /** Begins an object (header id 20293); returns the position where its data starts. */
    public static int B(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the data length into the header that B (or a field) began. */
    public static void G(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a string field; a null string writes nothing. */
    public static void x(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = B(parcel, id);
        parcel.writeString(value);
        G(parcel, start);
    }
}
