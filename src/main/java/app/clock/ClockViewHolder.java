/*
 * Builds a digital clock view and renders a millisecond value into it, with the layout, preview
 * drawable, offset flags and rendering chosen by an integer mode fixed at construction. Most
 * switches treat modes 0 and 1 specially and let any other value, 2 included, take the default,
 * while the constructor special-cases 1 and 2. setTime first passes the value to updateDigits,
 * which splits it into two-digit hours, minutes, seconds and hundredths, and then, for modes 0 and
 * 1, shows or hides the hour and sign views. Subclasses can override getLayoutRes, which the mode
 * 2 constructor path calls.
 */
package app.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvanex.xtop.NumberView;
import com.velvanex.xtop.R;

import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class ClockViewHolder extends BaseViewHolder {
    /**
     * Selects every per-mode branch below; being final, a holder keeps one layout and behaviour
     * for its whole life.
     */
    public final int mode;

    public ClockViewHolder(LayoutInflater inflater, ViewGroup parent, int mode) {
        this.mode = mode;
        // Mode 0 and unknown modes inflate clock_big_minute, matching getLayoutRes for mode 0;
        // mode 2 calls getLayoutRes, so the base class gets clock_square and a subclass its own
        // layout. That virtual call runs before the subclass constructor body, so an override must
        // not rely on subclass fields.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
                View view1 = inflater.inflate(R.layout.clock_default, parent, false);
                Intrinsics.checkNotNullExpressionValue(view1, "layoutInflater.inflate(layout, parent, false)");
                itemView = view1;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
                View view2 = inflater.inflate(getLayoutRes(), parent, false);
                Intrinsics.checkNotNullExpressionValue(view2, "layoutInflater.inflate(layout, parent, false)");
                itemView = view2;
                return;
            default:
                Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
                View view0 = inflater.inflate(R.layout.clock_big_minute, parent, false);
                Intrinsics.checkNotNullExpressionValue(view0, "layoutInflater.inflate(layout, parent, false)");
                itemView = view0;
                return;
        }
    }

    /**
     * True only for mode 0; mode 1 returns false here and in needsLandscapeOffset, so neither flag
     * is set for it.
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
     * Modes 0 and 1 return false; mode 2 and any other value return true.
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

    /**
     * Mode 2 and any unknown mode map to clock_square; AnalogClockHolder overrides this, so its
     * mode 2 gets clock_analog instead.
     */
    public int getLayoutRes() {
        switch (this.mode) {
            case 0:
                return R.layout.clock_big_minute;
            case 1:
                return R.layout.clock_default;
            default:
                return R.layout.clock_square;
        }
    }

    /**
     * Uses the same mode mapping as getLayoutRes, giving the preview drawable that goes with each
     * layout.
     */
    public int getBackgroundRes() {
        switch (this.mode) {
            case 0:
                return R.drawable.clock_preview_big_minute;
            case 1:
                return R.drawable.clock_preview_default;
            default:
                return R.drawable.clock_preview_square;
        }
    }

    public void setTime(long millis) {
        // Every mode renders the digits first; modes 0 and 1 then adjust visibility, where 0 is
        // View.VISIBLE and 8 is View.GONE.
        switch (this.mode) {
            case 0:
                updateDigits(millis);
                int visibility;
                // Hours come from the signed value, so anything from -3,599,999 to 3,599,999 ms
                // gives 0 and hides the hours; 125,000 ms, for example, shows only minutes and
                // seconds.
                if ((int) ((millis / 1000) / 60 / 60) == 0) {
                    visibility = 8;
                    View timerView = findView(R.id.clock_hours_group);
                    if (timerView != null) {
                        timerView.setVisibility(visibility);
                    }
                } else {
                    visibility = 0;
                    View timerView = findView(R.id.clock_hours_group);
                    if (timerView != null) {
                        timerView.setVisibility(visibility);
                    }
                }
                // The mode 0 layout must contain both hour digit views, since they are not
                // null-checked; both take the visibility chosen above.
                findView(R.id.clock_hours_tens).setVisibility(visibility);
                findView(R.id.clock_hours_ones).setVisibility(visibility);
                return;
            case 1:
                updateDigits(millis);
                int hours = (int) ((millis / 1000) / 60 / 60);
                // The minus sign is switched only from GONE to VISIBLE or back, so a negative
                // value shows it and zero or more hides it; any other visibility is left alone.
                if (millis < 0 && findView(R.id.clock_minus_sign).getVisibility() == 8) {
                    findView(R.id.clock_minus_sign).setVisibility(0);
                } else if (millis >= 0 && findView(R.id.clock_minus_sign).getVisibility() == 0) {
                    findView(R.id.clock_minus_sign).setVisibility(8);
                }
                // A zero hour count, such as 59 minutes, hides both hour digits and the separator,
                // which the layout may omit.
                if (hours == 0) {
                    findView(R.id.clock_hours_tens).setVisibility(8);
                    findView(R.id.clock_hours_ones).setVisibility(8);
                    if (findView(R.id.clock_hours_separator) != null) {
                        findView(R.id.clock_hours_separator).setVisibility(8);
                    }
                } else {
                    findView(R.id.clock_hours_tens).setVisibility(0);
                    findView(R.id.clock_hours_ones).setVisibility(0);
                    if (findView(R.id.clock_hours_separator) != null) {
                        findView(R.id.clock_hours_separator).setVisibility(0);
                    }
                }
                return;
            default:
                // Mode 2 and unknown modes only update the digits; AnalogClockHolder adds hand
                // rotation after calling this.
                updateDigits(millis);
                return;
        }
    }

    // Shows hours, minutes, seconds and hundredths as two digits each, touching only changed digits.
    public final void updateDigits(long millis) {
        // Example: 3723450 ms gives hours 1, minutes 2, seconds 3, hundredths 45. Java's % keeps
        // the sign, so the time is made positive first: -1500 ms gives seconds 1 and hundredths 50.
        millis = Math.abs(millis);
        // Dividing by 10 first drops the single milliseconds, so 1,239 ms gives 23 hundredths
        // rather than rounding up.
        int hundredths = (int) ((millis / 10) % 100);
        int seconds = (int) ((millis / 1000) % 60);
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        // Hours are not wrapped, so 100 hours or more make hoursTens 10 or above.
        int hours = (int) ((millis / 1000) / 60 / 60);
        int hoursTens = hours / 10;
        int hoursOnes = hours % 10;
        if (((NumberView) findView(R.id.clock_hours_tens)).getNumber() != hoursTens) {
            ((NumberView) findView(R.id.clock_hours_tens)).setNumber(hoursTens);
        }
        if (((NumberView) findView(R.id.clock_hours_ones)).getNumber() != hoursOnes) {
            ((NumberView) findView(R.id.clock_hours_ones)).setNumber(hoursOnes);
        }
        int minutesTens = minutes / 10;
        int minutesOnes = minutes % 10;
        if (((NumberView) findView(R.id.clock_minutes_tens)).getNumber() != minutesTens) {
            ((NumberView) findView(R.id.clock_minutes_tens)).setNumber(minutesTens);
        }
        if (((NumberView) findView(R.id.clock_minutes_ones)).getNumber() != minutesOnes) {
            ((NumberView) findView(R.id.clock_minutes_ones)).setNumber(minutesOnes);
        }
        int secondsTens = seconds / 10;
        int secondsOnes = seconds % 10;
        if (((NumberView) findView(R.id.clock_seconds_tens)).getNumber() != secondsTens) {
            ((NumberView) findView(R.id.clock_seconds_tens)).setNumber(secondsTens);
        }
        if (((NumberView) findView(R.id.clock_seconds_ones)).getNumber() != secondsOnes) {
            ((NumberView) findView(R.id.clock_seconds_ones)).setNumber(secondsOnes);
        }
        int hundredthsTens = hundredths / 10;
        int hundredthsOnes = hundredths % 10;
        if (((NumberView) findView(R.id.clock_hundredths_tens)).getNumber() != hundredthsTens) {
            ((NumberView) findView(R.id.clock_hundredths_tens)).setNumber(hundredthsTens);
        }
        if (((NumberView) findView(R.id.clock_hundredths_ones)).getNumber() != hundredthsOnes) {
            ((NumberView) findView(R.id.clock_hundredths_ones)).setNumber(hundredthsOnes);
        }
    }
}
