/*
 * Looks up a logging level and a status for a tag in a context.
 */
package logging;

import android.content.Context;

/**
 * Answers the logging level and status for a tag.
 */
public interface LevelProvider {
    int getLoggingLevel(Context context, String tag);

    int getStatus(Context context, String tag, boolean flag);
}
