// Stand-in for a Play services internal value made by NetworkAnalyticsHelper.createInstance: holds one flag.
package progress;

public final class ScrollToPositionHandler {
    public final boolean enabled;

    public ScrollToPositionHandler(boolean enabled) {
        this.enabled = enabled;
    }
}
