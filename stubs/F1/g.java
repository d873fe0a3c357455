// Stand-in for FirebaseApp: the default app, holding the application Context (field a).
package F1;

import android.app.ActivityThread;
import android.content.Context;

public final class g {
    private static g defaultApp;

    public final Context a;
    public boolean deleted;

    public g(Context context) {
        this.a = context;
    }

    /** The default app; the real one is set up at process start, here on first use from the running application. */
    public static synchronized g b() {
        if (defaultApp == null) {
            Context application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new g(application);
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
