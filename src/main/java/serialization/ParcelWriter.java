/*
 * Produces the field format that ParcelReader reads. Fixed-size fields use writeHeader. Variable
 * fields call beginObject, write their content and then call finishObject, which goes back and
 * fills in the placeholder size.
 */
package serialization;

import android.os.Parcel;

/**
 * Writes objects as a sequence of fields, each led by a header int: the field id in the low 16
 * bits and the field size in the high 16 bits, or 0xFFFF there and the size in the next int.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes of 0xFFFF and above do not fit in 16 bits, and 0xFFFF itself marks the extended
        // form, so both use the two-int form.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a header with the size left open and returns where the content starts. */
    public static int beginObject(Parcel parcel, int id) {
        // Always uses the extended form, so the size slot is a full int that finishObject can fill
        // in later.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size int sits just before start, because beginObject returned the position right
        // after writing it.
        parcel.setDataPosition(start - 4);
        // The size counts only the content: a string whose content took 20 bytes records 20.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes nothing, so the field is absent. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        finishObject(parcel, start);
    }
}
