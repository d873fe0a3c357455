/*
 * Shows the stored timer presets in a RecyclerView and turns list gestures, the add button and
 * long presses into preset actions. Construction registers the controller for preset events and
 * adapter long presses. It then picks a vertical list and LandscapeCallback in landscape, or a
 * horizontal list and PortraitCallback otherwise. refreshPresets reads every preset from the store
 * reached through the composition root, sorts them and hands PresetPreview copies to the adapter,
 * and added and updated events run it again. Delete and move are launched as coroutines on the
 * main-thread scope.
 */
package presets

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import main.AccessibilityApi
import com.velvanex.xtop.MainActivity
import com.velvanex.xtop.R
import dialogs.TimerFormDialog
import events.TimerPresetEventBus
import gesture.ActivityGestureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PresetPreview
import presets.adapter.LandscapeCallback
import presets.adapter.PortraitCallback
import presets.adapter.PresetAdapter
import values.FormValues

class TimerPresetController(
    private val activity: AccessibilityApi, 
    @JvmField val eventBus: TimerPresetEventBus
) : TimerPresetListener{
    private val adapter: PresetAdapter
    private lateinit var controllerCompositionRoot: ActivityGestureListener
    private var presets: ArrayList<PresetPreview> = ArrayList()
    // Delete and move run on the main thread, at once when called from it.
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    init {
        eventBus.addPresetEventListener(this)
        // The composition root is built lazily, on the first call of getCompositionRoot.
        adapter = PresetAdapter()
        adapter.addLongPressListener(this)
        val recyclerView = activity.findViewById<RecyclerView>(R.id.timer_presets_recycler_view)!!
        val layoutManager = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) else LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // Runs before the adapter is attached, so the list starts filled. It needs the composition
        // root, which requires the activity to be a MainActivity.
        refreshPresets()
        recyclerView.adapter = adapter
        ItemTouchHelper(
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LandscapeCallback(adapter) else PortraitCallback(adapter)
        ).attachToRecyclerView(recyclerView)
        val addButton: View = activity.findViewById<View>(R.id.timer_preset_add_button)!!
        addButton.setOnClickListener(ClickHandler(0, this))
    }

    /**
     * Additions and updates reload the list; removed and applied leave the display unchanged (a
     * swipe has already taken the preset out of the adapter).
     */
    override fun added(preset: TimerPreset) {
        refreshPresets()
    }

    override fun updated(preset: TimerPreset) {
        refreshPresets()
    }

    override fun removed(preset: TimerPreset) {
    }
    override fun applied(preset: TimerPreset) {
    }


    fun getCompositionRoot(): ActivityGestureListener {
        // Built once; every later call returns the same instance.
        if (!::controllerCompositionRoot.isInitialized) {
            controllerCompositionRoot =
                ActivityGestureListener(
                    14, 
                    (activity as MainActivity).getActivityCompositionRoot()
                )
        }
        return controllerCompositionRoot
    }

    private fun refreshPresets() {
        var presetsList = getCompositionRoot().presetStore().getAll()
        // A new list each time, so the list handed to the adapter earlier is never modified here.
        presets = ArrayList()
        // Lists of zero or one preset are already in order, so sorting is skipped.
        if (presetsList.size > 1) presetsList.sortWith(PresetComparator(0))

        for (preset in presetsList) {
            presets.add(
                PresetPreview(preset.id!!, preset.value)
            )
        }
        adapter.setPresets(presets)
    }

    /** Opens the form for the preset, so saving it updates that preset. */
    fun editTimer(preview: PresetPreview) {
        TimerFormDialog(getCompositionRoot().presetStore(), FormValues(preview.id, preview.value))
            .show(activity.supportFragmentManager, "TIMER_EDIT_FORM_DIALOG")
    }

    fun deleteTimer(preview: PresetPreview) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = DeleteTimerAction(this, preview, null) as suspend CoroutineScope.() -> Unit)
    }

    fun moveTimer(index: Int, to: Int) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = MoveTimerAction(this, index, to, null) as suspend CoroutineScope.() -> Unit)
    }
}
