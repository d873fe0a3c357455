/*
 * readFlag returns an untyped Object, which the caller must cast.
 */
package app.analytics;

/**
 * Reads one measurement flag; NetworkAnalyticsHelper picks the flag by its kind.
 */
public interface FlagReader {
    Object readFlag();
}
