// Stand-in for emoji2's flatbuffer MetadataList table: bb is its ByteBuffer, bb_pos its position.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class MetadataList {
    public int bb_pos;
    public ByteBuffer bb;

    /** Offset of the field at vtable slot vtableOffset, or 0 when absent. */
    public int __offset(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
