package app.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvanex.xtop.NumberView;

import recycler.BaseViewHolder;
import runtime.NullCheckHelper;

public class ClockViewHolder extends BaseViewHolder {
    public final int mode;

    /**
     * Inflates the layout for the mode and sets itemView. layoutInflater must not be null.
     */
    public ClockViewHolder(LayoutInflater inflater, ViewGroup parent, int mode) {
        // Set before the switch because getLayoutRes() in the mode 2 branch reads it.
        this.mode = mode;
        switch (mode) {
            case 1:
                NullCheckHelper.checkNotNullParameter(inflater, "layoutInflater");
                View view1 = inflater.inflate(2131427402, parent, false);
                NullCheckHelper.checkNotNullValue(view1, "layoutInflater.inflate(layout, parent, false)");
                itemView = view1;
                return;
            case 2:
                NullCheckHelper.checkNotNullParameter(inflater, "layoutInflater");
                View view2 = inflater.inflate(getLayoutRes(), parent, false);
                NullCheckHelper.checkNotNullValue(view2, "layoutInflater.inflate(layout, parent, false)");
                itemView = view2;
                return;
            // Mode 0 and every mode other than 1 or 2 inflate this layout.
            default:
                NullCheckHelper.checkNotNullParameter(inflater, "layoutInflater");
                View view0 = inflater.inflate(2131427400, parent, false);
                NullCheckHelper.checkNotNullValue(view0, "layoutInflater.inflate(layout, parent, false)");
                itemView = view0;
                return;
        }
    }

    /**
     * True only for mode 0.
     */
    public boolean fitsWithoutOffset() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * True for every mode except 0 and 1.
     */
    public boolean needsLandscapeOffset() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    public View getRootView() {
        return itemView;
    }

    public int getLayoutRes() {
        switch (this.mode) {
            case 0:
                return 2131427400;
            case 1:
                return 2131427402;
            default:
                return 2131427404;
        }
    }

    public int getBackgroundRes() {
        switch (this.mode) {
            case 0:
                return 2131165330;
            case 1:
                return 2131165331;
            default:
                return 2131165332;
        }
    }

    public void setTime(long millis) {
        switch (this.mode) {
            case 0:
                updateDigits(millis);
                int visibility;
                // Below one hour, 8 (View.GONE) hides the hour views; otherwise 0 (View.VISIBLE)
                // shows them. The cast truncates toward zero, so -3599999 ms also counts as zero
                // hours.
                if ((int) ((millis / 1000) / 60 / 60) == 0) {
                    visibility = 8;
                    View timerView = findView(2131231111);
                    if (timerView != null) {
                        timerView.setVisibility(visibility);
                    }
                } else {
                    visibility = 0;
                    View timerView = findView(2131231111);
                    if (timerView != null) {
                        timerView.setVisibility(visibility);
                    }
                }
                findView(2131231112).setVisibility(visibility);
                findView(2131231113).setVisibility(visibility);
                return;
            case 1:
                updateDigits(millis);
                int hours = (int) ((millis / 1000) / 60 / 60);
                // Shown only while millis is negative. Checking visibility first means
                // setVisibility runs only when the sign changes.
                if (millis < 0 && findView(2131231116).getVisibility() == 8) {
                    findView(2131231116).setVisibility(0);
                } else if (millis >= 0 && findView(2131231116).getVisibility() == 0) {
                    findView(2131231116).setVisibility(8);
                }
                if (hours == 0) {
                    findView(2131231112).setVisibility(8);
                    findView(2131231113).setVisibility(8);
                    // This view may be absent from the inflated layout, hence the null check.
                    if (findView(2131231108) != null) {
                        findView(2131231108).setVisibility(8);
                    }
                } else {
                    findView(2131231112).setVisibility(0);
                    findView(2131231113).setVisibility(0);
                    if (findView(2131231108) != null) {
                        findView(2131231108).setVisibility(0);
                    }
                }
                return;
            // Other modes, including 2, only refresh the digits.
            default:
                updateDigits(millis);
                return;
        }
    }

    // Shows hours, minutes, seconds and hundredths as two digits each, touching only changed digits.
    public final void updateDigits(long millis) {
        // Example: 3723450 ms gives hours 1, minutes 2, seconds 3, hundredths 45. Java's % keeps
        // the sign, so the time is made positive first: -1500 ms gives seconds 1 and hundredths 50.
        millis = Math.abs(millis);
        int hundredths = (int) ((millis / 10) % 100);
        int seconds = (int) ((millis / 1000) % 60);
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        // Hours do not wrap at 24. From 100 hours on, hoursTens exceeds 9.
        int hours = (int) ((millis / 1000) / 60 / 60);
        int hoursTens = hours / 10;
        int hoursOnes = hours % 10;
        if (((NumberView) findView(2131231112)).getNumber() != hoursTens) {
            ((NumberView) findView(2131231112)).setNumber(hoursTens);
        }
        if (((NumberView) findView(2131231113)).getNumber() != hoursOnes) {
            ((NumberView) findView(2131231113)).setNumber(hoursOnes);
        }
        int minutesTens = minutes / 10;
        int minutesOnes = minutes % 10;
        if (((NumberView) findView(2131231114)).getNumber() != minutesTens) {
            ((NumberView) findView(2131231114)).setNumber(minutesTens);
        }
        if (((NumberView) findView(2131231115)).getNumber() != minutesOnes) {
            ((NumberView) findView(2131231115)).setNumber(minutesOnes);
        }
        int secondsTens = seconds / 10;
        int secondsOnes = seconds % 10;
        if (((NumberView) findView(2131231117)).getNumber() != secondsTens) {
            ((NumberView) findView(2131231117)).setNumber(secondsTens);
        }
        if (((NumberView) findView(2131231118)).getNumber() != secondsOnes) {
            ((NumberView) findView(2131231118)).setNumber(secondsOnes);
        }
        int hundredthsTens = hundredths / 10;
        int hundredthsOnes = hundredths % 10;
        if (((NumberView) findView(2131231106)).getNumber() != hundredthsTens) {
            ((NumberView) findView(2131231106)).setNumber(hundredthsTens);
        }
        if (((NumberView) findView(2131231107)).getNumber() != hundredthsOnes) {
            ((NumberView) findView(2131231107)).setNumber(hundredthsOnes);
        }
    }
}
