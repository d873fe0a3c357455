// Stand-in for the transport runtime's EncodedPayload.
package delivery;

import events.PayloadEncoding;

public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        // Accepts null arguments, unlike EncodedPayload, which throws NullPointerException.
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
