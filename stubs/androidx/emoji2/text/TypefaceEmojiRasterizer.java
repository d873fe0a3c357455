// Stand-in for emoji2's TypefaceEmojiRasterizer: the index-th item of the repo's metadata list.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;
import app.billing.NoAdsBuyer;

public final class TypefaceEmojiRasterizer {
    public final NoAdsBuyer repo;
    public final int index;

    public TypefaceEmojiRasterizer(NoAdsBuyer repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: element index of the list's vector at slot 6. */
    public MetadataItem getMetadataItem() {
        MetadataList list = (MetadataList) repo.clockPreviewFactory;
        ByteBuffer bb = list.bb;
        int offset = list.__offset(6);
        MetadataItem item = new MetadataItem();
        if (offset != 0) {
            int vector = offset + list.bb_pos;
            vector += bb.getInt(vector) + 4;
            int element = vector + index * 4;
            item.bb_pos = element + bb.getInt(element);
            item.bb = bb;
        }
        return item;
    }

    /** Number of code points (vector at slot 16). */
    public int getCodepointsLength() {
        MetadataItem item = getMetadataItem();
        int offset = item.bb == null ? 0 : item.__offset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer bb = item.bb;
        int vector = offset + item.bb_pos;
        return bb.getInt(vector + bb.getInt(vector));
    }

    /** The i-th code point. */
    public int getCodepointAt(int i) {
        MetadataItem item = getMetadataItem();
        ByteBuffer bb = item.bb;
        // Reads slot 16 without checking for a zero offset, whereas emoji2 answers 0 when the
        // codepoints field is absent.
        int vector = item.__offset(16) + item.bb_pos;
        vector += bb.getInt(vector) + 4;
        return bb.getInt(vector + i * 4);
    }
}
