// Stand-in for the Mobile Ads SDK's MuteThisAdReason wrapper.
package support;

import binders.MuteReasonBinder;

public final class MuteReasonInfo {
    public final MuteReasonBinder reason;

    public MuteReasonInfo(MuteReasonBinder reason) {
        this.reason = reason;
    }
}
