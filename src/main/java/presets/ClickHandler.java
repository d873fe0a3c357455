/*
 * Runs one of seven click actions, chosen by the which code, on a target cast to the type that
 * action expects. The codes are: 0 opens the add-preset dialog, 1 saves the timer form as a
 * preset, 2 broadcasts a previewed preset as applied, 3 performs a button's action, 4 notifies
 * stopwatch action listeners, and 5 toggles a panel. Any other code starts the no-ads purchase.
 * Preset saves rewrite the whole list as JSON under the timers key in SharedPreferences, then
 * notify the store's event bus subscribers.
 */
package presets;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvanex.xtop.MainActivity;

import app.billing.NoAdsBuyer;
import app.laps.ui.SettingsTab;
import app.ui.main.StopwatchFragment;
import events.TimerPresetEventBus;
import kotlin.collections.CollectionsKt;
import common.Holder;
import controls.ControlButton;
import dialogs.TimerFormDialog;
import form.TimerForm;
import json.JsonSerializer;
import kotlin.jvm.internal.Intrinsics;
import listeners.ApplyListener;
import main.AccessibilityApi;
import model.PresetPreview;
import preview.PresetPreviewView;
import tabs.TabbedFragment;
import ui.ActionListener;
import values.FormValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/** Click listener shared by several views; {@link #which} selects the action run on {@link #target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Must match the runtime type of target; a mismatched pair fails with ClassCastException only
     * when the view is clicked.
     */
    public final int which;
    public final Object target;

    public ClickHandler(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                // Open the dialog for adding a timer preset.
                TimerPresetController controller = (TimerPresetController) this.target;
                // The composition root's target supplies both the host, whose fragment manager
                // shows the dialog, and the preset store the dialog will save into.
                NoAdsBuyer services = (NoAdsBuyer) controller.getCompositionRoot().target;
                FragmentManager fragmentManager = ((AccessibilityApi) services.host).getSupportFragmentManager();
                TimerPresetStore presetStore = services.getPresetStore();
                DialogFragment fragmentDialog = new TimerFormDialog(presetStore);
                fragmentDialog.show(fragmentManager, "TIMER_ADD_FORM_DIALOG");
                return;
            }
            case 1: {
                // Submit the form: update the preset with the same id, or add a new one.
                TimerForm form = (TimerForm) this.target;
                Integer previousId = ((FormValues) form.values).id;
                // The total is in seconds: pickers at 1 hour, 2 minutes and 3 seconds give 3600 +
                // 120 + 3 = 3723.
                long hours = ((NumberPicker) form.hoursPicker).getValue() * 3600L;
                long seconds = ((NumberPicker) form.minutesPicker).getValue() * 60L + hours
                        + ((NumberPicker) form.secondsPicker).getValue();
                // Keeps the id the form was opened with, so editing an existing preset updates it,
                // while a null id leads to a new preset.
                form.values = new FormValues(previousId, seconds);
                // Each listening dialog saves into its own store and is dismissed once its save
                // and notifications are done.
                for (TimerFormDialog dialog : (Set<TimerFormDialog>) form.getListeners()) {
                    FormValues formValues = (FormValues) form.values;
                    TimerPresetStore presetStore = dialog.presetStore;
                    Iterator iterator = CollectionsKt.toMutableList((Collection) presetStore.getPresets()).iterator();
                    Object found;
                    // Linear search for the first stored preset whose id equals the form id;
                    // Objects.equals makes a null form id match only a preset whose id is also
                    // null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Objects.equals(((TimerPreset) found).id, formValues.id));
                    TimerPreset existing = (TimerPreset) found;
                    long value = formValues.value;
                    TimerPresetEventBus eventBus = (TimerPresetEventBus) presetStore.third;
                    JsonSerializer serializer = (JsonSerializer) presetStore.first;
                    SharedPreferences preferences = (SharedPreferences) presetStore.second;
                    if (existing != null) {
                        existing.value = value;
                        // The preset's position is looked up again by id in a fresh copy of the
                        // list, and that entry is replaced before the whole copy is serialized.
                        ArrayList presets = (ArrayList) CollectionsKt.toMutableList((Collection) presetStore.getPresets());
                        Iterator presetIterator = presets.iterator();
                        int index = 0;
                        while (true) {
                            if (!presetIterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Objects.equals(((TimerPreset) presetIterator.next()).id, existing.id)) {
                                break;
                            }
                            index++;
                        }
                        presets.set(index, existing);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("timers", serializer.toJson(presets));
                        // SharedPreferences apply() updates memory at once and writes to disk in
                        // the background, so subscribers are notified without waiting for the
                        // write.
                        editor.apply();
                        Iterator listenerIterator = ((LinkedHashSet) eventBus.subscribers).iterator();
                        while (listenerIterator.hasNext()) {
                            ((TimerPresetListener) listenerIterator.next()).updated(existing);
                        }
                    } else {
                        TimerPreset created = new TimerPreset(null, value);
                        ArrayList presets = (ArrayList) CollectionsKt.toMutableList((Collection) presetStore.getPresets());
                        boolean empty = presets.isEmpty();
                        // New ids continue from the last preset in list order. If the last preset
                        // has id 7, the new one gets 8; an empty list starts at 1.
                        int newId = 1;
                        if (!empty) {
                            Integer lastId = ((TimerPreset) CollectionsKt.last(presets)).id;
                            // The last stored preset must already have an id, otherwise a
                            // NullPointerException is thrown before anything is saved.
                            Objects.requireNonNull(lastId);
                            newId = 1 + lastId.intValue();
                        }
                        created.id = newId;
                        presets.add(created);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("timers", serializer.toJson(presets));
                        editor.apply();
                        Iterator listenerIterator = ((LinkedHashSet) eventBus.subscribers).iterator();
                        while (listenerIterator.hasNext()) {
                            ((TimerPresetListener) listenerIterator.next()).added(created);
                        }
                    }
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                // Apply the previewed preset on every controller.
                PresetPreviewView previewView = (PresetPreviewView) this.target;
                for (ApplyListener listener : (Set<ApplyListener>) previewView.getListeners()) {
                    PresetPreview preview = (PresetPreview) previewView.timerPresetPreview;
                    // The preview must be set before the click, otherwise Kotlin's
                    // uninitialized-property exception is thrown.
                    if (preview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timerPresetPreview");
                        throw null;
                    }
                    // Each controller's bus gets its own new preset built from the preview's id
                    // and duration. Its order is 0 because the constructor always sets it.
                    for (TimerPresetController controller : (ArrayList<TimerPresetController>) listener.controllers) {
                        Integer id = preview.id;
                        long value = preview.value;
                        TimerPreset preset = new TimerPreset(id, value);
                        TimerPresetEventBus eventBus = controller.eventBus;
                        Iterator iterator = ((LinkedHashSet) eventBus.subscribers).iterator();
                        while (iterator.hasNext()) {
                            ((TimerPresetListener) iterator.next()).applied(preset);
                        }
                    }
                }
                return;
            }
            case 3: {
                ControlButton button = (ControlButton) this.target;
                button.action.perform();
                return;
            }
            case 4: {
                StopwatchFragment controls = (StopwatchFragment) this.target;
                for (ActionListener listener : (ArrayList<ActionListener>) controls.listeners) {
                    listener.onAction();
                }
                return;
            }
            case 5: {
                // Show the hidden panel, or hide it when it is visible.
                Holder holder = (Holder) this.target;
                View panel = (View) holder.first;
                // Only GONE counts as hidden, so a panel that is INVISIBLE goes through hide()
                // instead of being shown.
                if (panel.getVisibility() == View.GONE) {
                    // After the panel is shown, focus moves to the view group held in third.
                    panel.setVisibility(View.VISIBLE);
                    ((ViewGroup) holder.third).requestFocus();
                } else {
                    holder.hide();
                }
                return;
            }
            default: {
                SettingsTab banner = (SettingsTab) this.target;
                TabbedFragment holder = banner.window;
                // A missing window or activity makes the click do nothing, whereas an unset
                // nonAdsBuyer on the activity throws.
                if (holder != null) {
                    FragmentActivity callback = holder.getActivity();
                    if (callback != null) {
                        NoAdsBuyer nonAdsBuyer = ((MainActivity) callback).nonAdsBuyer;
                        if (nonAdsBuyer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nonAdsBuyer");
                            throw null;
                        }
                        nonAdsBuyer.purchase();
                    }
                }
                return;
            }
        }
    }
}
