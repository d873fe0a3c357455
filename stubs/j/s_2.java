// Stand-in for appcompat's MenuItemWrapperICS.
package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public final class s_2 extends MenuItemWrapperICS {
    public s_2(Context context, B.a_2 item) {
        super(context, item);
    }
}
