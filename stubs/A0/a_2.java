// Stand-in for Play Billing's AcknowledgePurchaseParams: m is the purchase token.
package A0;

public final class a_2 {
    public String m;
}
