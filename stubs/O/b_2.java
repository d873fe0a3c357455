// Stand-in for emoji2's flatbuffer MetadataList table: d is its ByteBuffer, a its position.
package O;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public Object d;

    /** Offset of the field at vtable slot vtableOffset, or 0 when absent. */
    public int a(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) d;
        int vtable = a - bb.getInt(a);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
