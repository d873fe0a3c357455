// Stand-in for a Play services internal marker interface implemented by NetworkAnalyticsHelper.
package progress;

public interface SetProgressHandler {
}
