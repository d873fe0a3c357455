// Stand-in for the Mobile Ads SDK's IMuteThisAdReason binder interface.
package binders;

public interface MuteReasonBinder {
}
