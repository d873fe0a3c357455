/*
 * Shows one preset as centred text giving its duration, and forwards taps to the ApplyListeners
 * that PresetAdapter adds. setPreview also keeps the bound preset in timerPresetPreview.
 */
package preview;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import listeners.ApplyListener;
import model.PresetPreview;
import presets.ClickHandler;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** One preset in the preset list; a tap applies it through the listeners. */
public final class PresetPreviewView extends AppCompatTextView {
    public Object timerPresetPreview;
    /**
     * A LinkedHashSet, so adding the same listener twice keeps one entry and iteration follows
     * insertion order.
     */
    private final LinkedHashSet<ApplyListener> listeners = new LinkedHashSet<>();

    public PresetPreviewView(Context context) {
        super(context);
        // 12 dp of padding converted to pixels; at density 2.0 that is 24 px on each side.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(20f);
        setOnClickListener(new ClickHandler(2, this));
    }

    public final Set<ApplyListener> getListeners() {
        return this.listeners;
    }

    /** Shows the duration as h:mm:ss, or mm:ss under an hour. */
    public final void setPreview(PresetPreview preview) {
        this.timerPresetPreview = preview;
        // value counts seconds: 3725 gives 1 h, 2 min and 5 s, shown as 1:02:05, while 125 gives 0
        // h and is shown as 02:05.
        long hours = preview.value / 3600;
        long minutes = preview.value / 60 % 60;
        long seconds = preview.value % 60;
        // Locale.US keeps ASCII digits whatever the device locale is.
        setText(hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds));
    }
}
