/*
 * Brings one stored installation up to date. It reads the entry, registers it when its status is 3
 * or 5, and otherwise refreshes its token when forced or near expiry. It then writes the result
 * back and reports to the owning InstallationClient. Reads and writes run under
 * InstallationClient.LOCK plus a lock from ClockPreviewFactory.acquire, so the register or refresh
 * work between them holds neither lock.
 */
package app.installations;

import preview.ClockPreviewFactory;

import casts.TypeChecks;

import local.InstallationEntry;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class TokenRefreshTask implements Runnable {
    public final InstallationClient owner;
    public final boolean forceRefresh;

    /**
     * Always leaves forceRefresh false, so a refresh happens only for a missing or near-expiry
     * token.
     */
    public TokenRefreshTask(InstallationClient owner) {
        this.owner = owner;
        forceRefresh = false;
    }

    @Override
    public final void run() {
        boolean result;
        InstallationEntry installation;
        InstallationClient owner = this.owner;
        boolean forceRefresh = this.forceRefresh;

        // Both the read and the later write check the app is active first, and the acquired lock
        // may be null, hence the guarded release in finally.
        synchronized (InstallationClient.LOCK) {
            owner.app.ensureActive();
            ClockPreviewFactory lock = ClockPreviewFactory.acquire(owner.app.context);
            try {
                installation = owner.store.read();
            } finally {
                if (lock != null) {
                    lock.release();
                }
            }
        }

        InstallationEntry validatedInstallation;
        try {
            // Statuses 3 and 5 go to register whatever the token state is. Any other status goes
            // to refreshToken when forced or stale.
            if (installation.status == 5 || installation.status == 3) {
                validatedInstallation = owner.register(installation);
            } else {
                if (forceRefresh) {
                    validatedInstallation = owner.refreshToken(installation);
                } else {
                    // a token that is still valid past the buffer needs no work at all
                    if (TextUtils.isEmpty(installation.authToken)) {
                        result = true;
                    } else {
                        // Times are in seconds. A token created at 1000 with expiresIn 3600
                        // expires at 4600. If now plus the buffer is 4601, the token is refreshed.
                        // At 4600 or less, the task returns without writing anything.
                        long expiresAt = installation.tokenCreationTime + installation.expiresIn;
                        long refreshDeadline = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TokenUtils.EXPIRATION_BUFFER;
                        result = expiresAt < refreshDeadline;
                    }

                    if (!result) {
                        return;
                    }
                    validatedInstallation = owner.refreshToken(installation);
                }
            }
        } catch (InstallationException ex) {
            owner.onFailure();
            return;
        }

        synchronized (InstallationClient.LOCK) {
            owner.app.ensureActive();
            ClockPreviewFactory lock = ClockPreviewFactory.acquire(owner.app.context);
            try {
                owner.store.write(validatedInstallation);
            } finally {
                if (lock != null) {
                    lock.release();
                }
            }
        }

        synchronized (owner) {
            if (!owner.listeners.isEmpty() && !installation.id.equals(validatedInstallation.id)) {
                Iterator iterator = owner.listeners.iterator();
                if (iterator.hasNext()) {
                    TypeChecks.check(iterator.next());
                    throw null;
                }
            }
        }

        // Caches the id under the owner's monitor, the same one guarding listeners.
        if (validatedInstallation.status == 4) {
            String authToken = validatedInstallation.id;
            synchronized (owner) {
                owner.cachedId = authToken;
            }
        }

        // Statuses 5, 2 and 1 end in onFailure. Any other status is passed to onUpdated.
        if (validatedInstallation.status == 5) {
            new InstallationException();
        } else if (validatedInstallation.status == 2 || validatedInstallation.status == 1) {
            new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
        } else {
            owner.onUpdated(validatedInstallation);
            return;
        }

        owner.onFailure();
    }
}
