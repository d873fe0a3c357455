// Stand-in for Play Billing's BillingResults constants.
package A0;

public final class v_2 {
    public static final g k = new g(0, "");
    public static final g b = new g(-2, "Client does not support acknowledging purchases.");
    public static final g j = new g(-1, "Service connection is disconnected.");
    public static final g l = new g(-3, "Timeout communicating with service.");
    public static final g e = new g(5, "Invalid product type.");
    public static final g g_2 = new g(5, "Invalid purchase token.");

    private v_2() {
    }
}
