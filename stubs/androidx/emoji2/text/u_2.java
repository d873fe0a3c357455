// Stand-in for emoji2's MetadataRepo.Node: a code point tree whose leaves hold rasterizers.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class u_2 {
    public final SparseArray<u_2> children;
    public x_2 data;

    public u_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public void a(x_2 rasterizer, int start, int end) {
        int codepoint = rasterizer.a(start);
        u_2 node = children.get(codepoint);
        if (node == null) {
            node = new u_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(rasterizer, start + 1, end);
        } else {
            node.data = rasterizer;
        }
    }
}
