/*
 * Singleton whose getVersion returns whatever ViewUtils.getVersion reports.
 */
package app.platform;

import views.ViewUtils;

public final class PlatformInfo {
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    public final int getVersion() {
        return ViewUtils.getVersion();
    }
}
