// Stand-in for the Firebase Installations client (vendor code no registry serves). There is no
// installations server here: register and refreshToken always fail, and results are only recorded.
package app.installations;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import local.InstallationEntry;

public final class InstallationClient {
    public static final Object LOCK = new Object();

    public final App app;
    public final Store store;
    public final List<Object> listeners = new ArrayList<>();
    public String cachedId;
    public InstallationEntry lastUpdate;
    public int failures;

    public InstallationClient(Context context, InstallationEntry stored) {
        this.app = new App(context);
        this.store = new Store(stored);
    }

    public InstallationEntry register(InstallationEntry entry) throws InstallationException {
        throw new InstallationException("No installations server in this build");
    }

    public InstallationEntry refreshToken(InstallationEntry entry) throws InstallationException {
        throw new InstallationException("No installations server in this build");
    }

    public void onFailure() {
        failures++;
    }

    public void onUpdated(InstallationEntry entry) {
        lastUpdate = entry;
    }

    public static final class App {
        public final Context context;

        public App(Context context) {
            this.context = context;
        }

        public void ensureActive() {
        }
    }

    /**
     * Keeps the entry only in memory, so nothing written outlives the process; the Firebase SDK
     * persists installation entries to a file.
     */
    public static final class Store {
        private InstallationEntry entry;

        public Store(InstallationEntry entry) {
            this.entry = entry;
        }

        public InstallationEntry read() {
            return entry;
        }

        public void write(InstallationEntry entry) {
            this.entry = entry;
        }
    }
}
