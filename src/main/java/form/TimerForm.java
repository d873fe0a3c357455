/*
 * Vertical layout with three NumberPickers in one centred row, then a save button. The constructor
 * splits the duration in seconds across the pickers and connects the button to a ClickHandler that
 * uses this form. The form keeps the listeners that its save reports to, in the order they were
 * added.
 */
package form;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import presets.ClickHandler;
import values.FormValues;

import java.util.LinkedHashSet;
import java.util.Set;

/** Hour, minute and second pickers and a save button; saving tells the listeners (the dialogs). */
public final class TimerForm extends LinearLayout {
    public final Object hoursPicker;
    public final Object minutesPicker;
    public final Object secondsPicker;
    /**
     * Holds the FormValues the form was opened with.
     */
    public Object values;
    /**
     * A LinkedHashSet, so adding the same listener twice stores it once, and the set keeps
     * insertion order.
     */
    private final LinkedHashSet listeners = new LinkedHashSet();

    public TimerForm(Context context, FormValues values) {
        super(context);
        this.values = values;
        setOrientation(VERTICAL);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        // The pickers start at the form's duration: 3723 s shows 1, 2 and 3.
        this.hoursPicker = picker(context, pickers, 99, values.value / 3600);
        // Minutes and seconds take the remainder mod 60, so they never exceed the 59 maximum.
        this.minutesPicker = picker(context, pickers, 59, values.value / 60 % 60);
        this.secondsPicker = picker(context, pickers, 59, values.value % 60);
        addView(pickers);
        Button save = new Button(context);
        save.setText(android.R.string.ok);
        // Kind 1 of ClickHandler, given this form, handles the save.
        save.setOnClickListener(new ClickHandler(1, this));
        addView(save);
    }

    /**
     * Adds the new picker to parent and also returns it, so the caller can keep a reference.
     */
    private static NumberPicker picker(Context context, LinearLayout parent, int max, long value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Clamps before the int cast. A duration of 360000 s gives 100 hours, and the picker shows
        // 99.
        picker.setValue((int) Math.min(value, max));
        parent.addView(picker);
        return picker;
    }

    public final Set getListeners() {
        return this.listeners;
    }
}
