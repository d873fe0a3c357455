// Stand-in for emoji2's MetadataRepo.Node: a code point tree whose leaves hold rasterizers.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class MetadataRepoNode {
    public final SparseArray<MetadataRepoNode> children;
    public TypefaceEmojiRasterizer data;

    public MetadataRepoNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public void put(TypefaceEmojiRasterizer rasterizer, int start, int end) {
        int codepoint = rasterizer.getCodepointAt(start);
        MetadataRepoNode node = children.get(codepoint);
        if (node == null) {
            node = new MetadataRepoNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(rasterizer, start + 1, end);
        } else {
            node.data = rasterizer;
        }
    }
}
