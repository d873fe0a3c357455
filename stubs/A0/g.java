// Stand-in for Play Billing's BillingResult: b is the response code (0 OK), a the debug message.
package A0;

public final class g {
    public final int b;
    public final String a;

    public g(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.a = debugMessage;
    }
}
