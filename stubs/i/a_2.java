// Stand-in for appcompat's ActionMode.Callback as the decompiler inlined it (short method names).
package i;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    boolean a(b_2 mode, MenuItem item);

    boolean b(b_2 mode, j.l_2 menu);

    boolean c(b_2 mode, Menu menu);

    void e(b_2 mode);
}
