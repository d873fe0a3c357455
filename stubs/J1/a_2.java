// Stand-in for the Firebase Analytics KTX holder: the shared analytics instance (a) and its lock (b).
package J1;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();
}
