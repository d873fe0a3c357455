// Stand-in for the Mobile Ads SDK's IMuteThisAdReason stub class.
package binders;

public final class MuteReasonStub {
    public static final int code = 0;
}
