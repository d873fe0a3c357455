/*
 * Shows an analog clock by running the mode 2 digit path and then rotating the second and minute
 * hand images from the same millisecond value.
 */
package app.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.velvanex.xtop.R;

public final class AnalogClockHolder extends ClockViewHolder {
    public AnalogClockHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // With mode 2 the superclass inflates getLayoutRes(), which already resolves to the analog
        // layout here; the inflation below then replaces that itemView.
        super(layoutInflater, parent, 2);
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View view = layoutInflater.inflate(getLayoutRes(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(layout, parent, false)");
        itemView = view;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.clock_analog;
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.clock_preview_analog;
    }

    @Override
    public final void setTime(long millis) {
        super.setTime(millis);
        long millisPerSecond = 1000;
        long sixty = 60;
        float seconds = (int) ((millis / millisPerSecond) % sixty);
        // Adds hundredths so the second hand moves between whole seconds: 12,340 ms gives 12.34
        // seconds and a 74.04 degree angle.
        float fractionalSeconds = seconds + (((int) ((millis / 10) % 100)) / 100.0f);
        // A hand turns 6 degrees per second or per minute.
        float secondAngle = fractionalSeconds * 6.0f;
        ImageView imageView = (ImageView) findView(R.id.analog_second_hand);
        // Each hand is null-checked on its own, so a layout lacking one hand still rotates the
        // other.
        if (imageView != null) {
            imageView.setRotation(secondAngle);
        }
        // The minute hand adds only whole seconds over 60: 90,000 ms gives 1 + 30/60 = 1.5
        // minutes, or 9 degrees.
        float minuteAngle = (((int) ((millis / (millisPerSecond * sixty)) % sixty)) + (seconds / sixty)) * 6.0f;
        ImageView imageView2 = (ImageView) findView(R.id.analog_minute_hand);
        if (imageView2 != null) {
            imageView2.setRotation(minuteAngle);
        }
    }
}
