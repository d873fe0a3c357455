// Stand-in for the Mobile Ads SDK's MediaContent wrapper.
package nativeads;

public final class AdMedia {
    public final Object media;
    public final int kind;

    public AdMedia(Object media, int kind) {
        this.media = media;
        this.kind = kind;
    }
}
