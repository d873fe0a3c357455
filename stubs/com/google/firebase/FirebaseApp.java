// Stand-in for FirebaseApp: the default app, holding the application Context.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context applicationContext;
    public boolean deleted;

    /**
     * Holds only the Context; Firebase's FirebaseApp also carries an app name and FirebaseOptions,
     * absent here.
     */
    public FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    /** The default app; the real one is set up at process start, here on first use from the running application. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Context application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
