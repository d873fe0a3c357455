package common;

import android.view.View;

/** A panel (first) with two more views; third takes the focus when the panel is shown. */
public final class Holder {
    public final Object first;
    public final Object second;
    public final Object third;

    public Holder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void hide() {
        ((View) this.first).setVisibility(View.GONE);
    }
}
