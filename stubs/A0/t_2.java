// Stand-in for Play Billing's log-event factory.
package A0;

import com.google.android.gms.internal.play_billing.B0_2;

public final class t_2 {
    private t_2() {
    }

    public static B0_2 a(int reason, int operation, g result) {
        return new B0_2(reason, operation, result.b);
    }
}
