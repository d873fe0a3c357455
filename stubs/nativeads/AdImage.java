// Stand-in for the Mobile Ads SDK's NativeAd.Image wrapper.
package nativeads;

public final class AdImage {
    public final ImageBinder image;

    public AdImage(ImageBinder image) {
        this.image = image;
    }
}
