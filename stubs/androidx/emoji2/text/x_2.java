// Stand-in for emoji2's TypefaceEmojiRasterizer: the index-th item of the repo's metadata list.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import G.F_2;
import O.b_2;
import app.billing.NoAdsBuyer;

public final class x_2 {
    public final NoAdsBuyer repo;
    public final int index;

    public x_2(NoAdsBuyer repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: element index of the list's vector at slot 6. */
    public F_2 c() {
        b_2 list = (b_2) repo.clockPreviewFactory;
        ByteBuffer bb = (ByteBuffer) list.d;
        int offset = list.a(6);
        F_2 item = new F_2();
        if (offset != 0) {
            int vector = offset + list.a;
            vector += bb.getInt(vector) + 4;
            int element = vector + index * 4;
            item.a = element + bb.getInt(element);
            item.d = bb;
        }
        return item;
    }

    /** Number of code points (vector at slot 16). */
    public int b() {
        F_2 item = c();
        int offset = item.d == null ? 0 : item.a(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer bb = (ByteBuffer) item.d;
        int vector = offset + item.a;
        return bb.getInt(vector + bb.getInt(vector));
    }

    /** The i-th code point. */
    public int a(int i) {
        F_2 item = c();
        ByteBuffer bb = (ByteBuffer) item.d;
        int vector = item.a(16) + item.a;
        vector += bb.getInt(vector) + 4;
        return bb.getInt(vector + i * 4);
    }
}
