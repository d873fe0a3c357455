// Stand-in for the Mobile Ads SDK's full-screen content callback holder of a loaded ad.
package nativeads;

public final class CallbackHolder {
    public Object callback;
}
