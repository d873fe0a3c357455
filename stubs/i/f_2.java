// Stand-in for appcompat's SupportActionModeWrapper; b is the wrapped action mode.
package i;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public final class f_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public f_2(Context context, ActionMode mode) {
        super(context, mode);
        this.b = mode;
    }
}
