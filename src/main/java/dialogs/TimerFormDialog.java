/*
 * Dialog that shows a TimerForm for one timer preset, with a duration and, when editing, a preset
 * id. The constructors put the id and duration into the fragment arguments. onCreateView reads
 * them back, so they survive a rebuild. The preset store passed in is lost on a rebuild, so it is
 * fetched again from the hosting MainActivity.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.velvanex.xtop.MainActivity;

import form.TimerForm;
import presets.TimerPresetStore;
import values.FormValues;

/** Adds a timer preset, or edits the one whose id the form values carry. */
public final class TimerFormDialog extends DialogFragment {
    public TimerPresetStore presetStore;

    public TimerFormDialog(TimerPresetStore presetStore) {
        // No id with a zero duration is a new preset that starts at 0 seconds.
        this(presetStore, new FormValues(null, 0L));
    }

    public TimerFormDialog(TimerPresetStore presetStore, FormValues values) {
        this.presetStore = presetStore;
        // Kept in the arguments, so a dialog rebuilt after rotation still edits the same preset.
        Bundle arguments = new Bundle();
        // The id is left out when it is null, because a Bundle int cannot hold null. onCreateView
        // turns a missing key back into null.
        if (values.id != null) {
            arguments.putInt("id", values.id);
        }
        arguments.putLong("value", values.value);
        setArguments(arguments);
    }

    /** Used when the system rebuilds the dialog; the store then comes from the activity. */
    public TimerFormDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null only after a rebuild through the no-argument constructor. The cast needs the host
        // to be a MainActivity.
        if (this.presetStore == null) {
            this.presetStore = ((MainActivity) requireActivity()).getActivityCompositionRoot().getPresetStore();
        }
        Bundle arguments = requireArguments();
        // The check must come first, because getInt returns 0 for a missing key, and 0 would look
        // like a real id.
        Integer id = arguments.containsKey("id") ? arguments.getInt("id") : null;
        TimerForm form = new TimerForm(requireContext(), new FormValues(id, arguments.getLong("value")));
        // The dialog registers itself so that it hears the form's save.
        form.getListeners().add(this);
        return form;
    }
}
