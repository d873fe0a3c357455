/*
 * An immutable pair of context and kind. RemoveAdWindowViewMvc receives one and keeps it in its
 * config field.
 */
package app.advertising;

import android.content.Context;

/**
 * The host context the view factory's views are made for; kind tells which factory made it.
 */
public final class AdViewConfig {
    public final Context context;
    public final int kind;

    public AdViewConfig(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
