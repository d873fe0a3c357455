// Stand-in for the Mobile Ads SDK's shared client singleton (zzay): holds the ping settings.
package handlers;

import ads.PingSettings;

public final class MoveWindowHandler {
    public static final MoveWindowHandler shared = new MoveWindowHandler();

    public final PingSettings pingSettings = new PingSettings();
}
