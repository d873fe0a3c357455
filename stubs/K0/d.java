// Stand-in for the transport runtime's work scheduler, built from its context, store and config.
package K0;

import android.content.Context;

public final class d {
    public final Context context;
    public final L0.d eventStore;
    public final b_2 config;

    public d(Context context, L0.d eventStore, b_2 config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
