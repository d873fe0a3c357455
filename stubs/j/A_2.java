// Stand-in for appcompat's MenuWrapperICS.
package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public final class A_2 extends MenuWrapperICS {
    public A_2(Context context, l_2 menu) {
        super(context, menu);
    }
}
