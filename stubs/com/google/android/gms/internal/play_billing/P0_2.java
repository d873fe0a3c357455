// Stand-in for Play Billing's internal protobuf message (zzhb-like): b() gives its serialized bytes.
package com.google.android.gms.internal.play_billing;

public class P0_2 {
    public final byte[] bytes;

    public P0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] b() {
        return bytes.clone();
    }
}
