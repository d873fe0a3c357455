// Stand-in for the Mobile Ads SDK's ping settings.
package ads;

public final class PingSettings {
}
