// Stand-in for the Mobile Ads SDK's INativeAdImage interface.
package nativeads;

public interface ImageBinder {
}
