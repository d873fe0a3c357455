package app.installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {

    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();

        // Sixteen bytes hold the UUID; the seventeenth keeps the original first byte before it is
        // overwritten.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());

        byte[] arrayBytes = buffer.array();

        // Copy the original first byte into the spare last slot, then force its high bits to 0111.
        arrayBytes[16] = arrayBytes[0];

        arrayBytes[0] = (byte) ((arrayBytes[0] & versionMask) | versionBits);

        // Flags 11: URL-safe, no wrap, no padding.
        String stringFid = new String(Base64.encode(arrayBytes, 11), Charset.defaultCharset());

        // Seventeen bytes encode to 23 characters; the first 22 carry 132 bits: all 16 UUID bytes
        // plus four bits of the copied byte.
        return stringFid.substring(0, 22);
    }

}
