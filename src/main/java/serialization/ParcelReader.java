/*
 * Decodes the header-plus-size field format. readHeader gets the header, fieldId and readSize
 * split it, and the typed readers or skip consume the field's body. validateObjectHeader opens an
 * object and returns its end position for the caller to read fields up to.
 */
package serialization;

import android.os.Parcel;

/**
 * Reads what {@link ParcelWriter} writes.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int fieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // A high half of 0xFFFF means the size follows in the next int; otherwise the high half is
        // the size itself. For example, header 0x00080003 gives field id 3 and size 8.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // start is taken after readSize, so it points past the extended size int when one was
        // present.
        int start = parcel.dataPosition();
        if (fieldId(header) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative or overflowing size, and end > dataSize catches a size
        // larger than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start + size lands exactly at the field's end, however many bytes readString
        // consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is read only to move past an extended size int; the int itself follows
        // directly.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static void skip(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
