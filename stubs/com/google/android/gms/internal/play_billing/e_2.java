// Stand-in for Play Billing's empty ImmutableList constant.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
    public static final c_2 m = new c_2();
}
