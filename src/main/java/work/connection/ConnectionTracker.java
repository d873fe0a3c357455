/*
 * Process-wide wrapper around Context.bindService and unbindService that records the
 * ServiceConnection objects it binds. getInstance lazily creates one shared tracker. bindService
 * refuses a package flagged as stopped, records the connection before binding, and drops the
 * record if binding returns false or throws. unbindService unbinds the recorded connection and
 * forgets it. UntrackedConnection instances bypass the map in both directions.
 */
package work.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import preconditions.UntrackedConnection;
import app.common.ValueUtils;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrappers.PackageWrappers;

public final class ConnectionTracker {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built tracker to
     * other threads.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock;
    /**
     * Maps each tracked connection to itself. The concurrent map lets bind and unbind run from
     * different threads.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections;

    static {
        lock = new Object();
    }

    public ConnectionTracker() {
        this.connections = new ConcurrentHashMap<>();
    }

    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a tracker.
            synchronized (ConnectionTracker.lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        final ConnectionTracker instance = ConnectionTracker.instance;
        ValueUtils.checkNotNull(instance);
        return instance;
    }

    public final void unbindService(final Context context, final ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // Untracked connections, and connections with no record, fall through to the plain
            // unbind at the end.
            if (this.connections.containsKey(serviceConnection)) {
                try {
                    final ServiceConnection tracked = this.connections.get(serviceConnection);
                    try {
                        // IllegalArgumentException, IllegalStateException and
                        // NoSuchElementException from the unbind are swallowed, for example when
                        // the connection is no longer bound.
                        context.unbindService(tracked);
                    }
                    catch (final IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {}
                }
                finally {
                    // The finally removes the record even if the unbind throws an exception that
                    // is not caught here.
                    this.connections.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            context.unbindService(serviceConnection);
        }
        catch (final IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {}
    }

    public final boolean bindService(final Context context, final String str, final Intent intent, final ServiceConnection serviceConnection, final int flags, final Executor executor) {
        final ComponentName component = intent.getComponent();
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package with FLAG_STOPPED set is refused with a warning before any bind is
                // attempted. NameNotFoundException is ignored, and binding goes ahead.
                if ((PackageWrappers.of(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0x0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            }
            catch (final PackageManager.NameNotFoundException ex) {}
        }
        boolean bound;
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // putIfAbsent returns the entry already present, or null for a new key. The warning
            // fires only when an equal but distinct object is already recorded, and binding still
            // proceeds.
            final ServiceConnection existing = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            try {
                // The executor overload exists from API 29 (Q). On older systems, or with no
                // executor, the flags form is used, and its callbacks arrive on the main thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                }
                else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            }
            catch (final Throwable t) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection. The throwable is then rethrown unchanged.
                this.connections.remove(serviceConnection, serviceConnection);
                throw t;
            }
            // False means nothing was bound. The record is dropped, so a later unbindService takes
            // the plain path and does not treat the connection as bound.
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            }
            else {
                bound = context.bindService(intent, serviceConnection, flags);
            }
        }
        return bound;
    }
}
