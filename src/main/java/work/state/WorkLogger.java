/*
 * Level-filtered logger over android.util.Log, with a helper for building tags. getInstance lazily
 * creates one shared logger at debug level. debug, info, warning and error each log only when the
 * configured level is at or below that method's Log priority, attaching the first throwable if one
 * is given. getLoggingLevel returns the configured level for any tag, and getStatus always returns
 * 0.
 */
package work.state;

import android.content.Context;
import android.util.Log;

import logging.LevelProvider;

public final class WorkLogger implements LevelProvider {

    public static WorkLogger INSTANCE;
    public final int level;

    public WorkLogger(final int level) {
        this.level = level;
    }

    public static synchronized WorkLogger getInstance() {
        if (WorkLogger.INSTANCE == null) {
            // At Log.DEBUG all four methods print; a logger built with Log.ERROR would print only
            // errors.
            WorkLogger.INSTANCE = new WorkLogger(Log.DEBUG);
        }
        return WorkLogger.INSTANCE;
    }

    public static String tagFor(final String name) {
        // For example, a 25-character name keeps its first 20 characters, giving "WM-" plus 20,
        // which is 23 characters and matches the builder capacity. Shorter names are kept whole.
        return new StringBuilder(23).append("WM-").append((name.length() >= 20) ? name.substring(0, 20) : name).toString();
    }

    @Override
    public int getLoggingLevel(final Context context, final String tag) {
        return this.level;
    }

    @Override
    public int getStatus(final Context context, final String tag, final boolean flag) {
        return 0;
    }

    public void debug(final String tag, final String message, final Throwable... throwables) {
        if (this.level <= Log.DEBUG) {
            // Only the first throwable reaches Log; any others are dropped.
            if (throwables.length > 0) {
                Log.d(tag, message, throwables[0]);
            }
            else {
                Log.d(tag, message);
            }
        }
    }

    public void info(final String tag, final String message, final Throwable... throwables) {
        if (this.level <= Log.INFO) {
            if (throwables.length > 0) {
                Log.i(tag, message, throwables[0]);
            }
            else {
                Log.i(tag, message);
            }
        }
    }

    public void warning(final String tag, final String message, final Throwable... throwables) {
        if (this.level <= Log.WARN) {
            if (throwables.length > 0) {
                Log.w(tag, message, throwables[0]);
            }
            else {
                Log.w(tag, message);
            }
        }
    }

    public void error(final String tag, final String message, final Throwable... throwables) {
        if (this.level <= Log.ERROR) {
            if (throwables.length > 0) {
                Log.e(tag, message, throwables[0]);
            }
            else {
                Log.e(tag, message);
            }
        }
    }
}
