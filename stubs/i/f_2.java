// Stand-in for appcompat's SupportActionModeWrapper; b is the wrapped action mode.
package i;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public final class f_2 extends SupportActionModeWrapper {
    public final b_2 b;

    public f_2(Context context, b_2 mode) {
        super(context, mode);
        this.b = mode;
    }
}
