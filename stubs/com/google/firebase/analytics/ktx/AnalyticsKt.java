// Stand-in for the Firebase Analytics KTX holder: the shared analytics instance and its lock.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsKt {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();
}
