// Stand-in for Play Billing's PendingPurchasesParams.
package H1;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
