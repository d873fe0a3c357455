// Stand-in for Play Billing's empty purchase list constant.
package com.google.android.gms.internal.play_billing;

public final class h_2 {
    public static final c_2 p = new c_2();
}
