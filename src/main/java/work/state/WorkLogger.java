package work.state;

import android.content.Context;
import android.util.Log;

import logging.LevelProvider;

/**
 * Writes to android.util.Log only when the configured level is at or below the call's severity:
 * debug 3, info 4, warn 5, error 6.
 */
public final class WorkLogger implements LevelProvider {

    public static WorkLogger INSTANCE;
    public final int level;

    public WorkLogger(final int level) {
        this.level = level;
    }

    /**
     * Created lazily with level 3, so all four methods log by default. The method is synchronized
     * so only one instance is ever made.
     */
    public static synchronized WorkLogger getInstance() {
        if (WorkLogger.INSTANCE == null) {
            WorkLogger.INSTANCE = new WorkLogger(3);
        }
        return WorkLogger.INSTANCE;
    }

    public static String tagFor(final String str) {
        // The tag is "WM-" plus at most 20 characters of the name. A 25-character name gives a
        // 23-character tag, which matches the builder capacity.
        return new StringBuilder(23).append("WM-").append((str.length() >= 20) ? str.substring(0, 20) : str).toString();
    }

    @Override
    public int getLoggingLevel(final Context context, final String s) {
        return this.level;
    }

    @Override
    public int getStatus(final Context context, final String str, final boolean boolean1) {
        return 0;
    }

    public void debug(final String str, final String str2, final Throwable... array) {
        // Only the first Throwable is logged, and any extra ones are ignored.
        if (this.level <= 3) {
            if (array.length > 0) {
                final Throwable t = array[0];
                Log.d(str, str2, t);
            }
            else {
                Log.d(str, str2);
            }
        }
    }

    public void info(final String str, final String str2, final Throwable... array) {
        if (this.level <= 4) {
            if (array.length > 0) {
                final Throwable t = array[0];
                Log.i(str, str2, t);
            }
            else {
                Log.i(str, str2);
            }
        }
    }

    public void warning(final String str, final String str2, final Throwable... array) {
        if (this.level <= 5) {
            if (array.length > 0) {
                final Throwable t = array[0];
                Log.w(str, str2, t);
            }
            else {
                Log.w(str, str2);
            }
        }
    }

    public void error(final String str, final String str2, final Throwable... array) {
        if (this.level <= 6) {
            if (array.length > 0) {
                final Throwable t = array[0];
                Log.e(str, str2, t);
            }
            else {
                Log.e(str, str2);
            }
        }
    }
}
