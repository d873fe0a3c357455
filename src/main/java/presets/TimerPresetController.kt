package presets

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.AccessibilityApi
import com.velvanex.xtop.MainActivity
import com.velvanex.xtop.R
import common.ActivityGestureListener
import events.TimerPresetEventBus
import presets.adapter.LandscapeCallback
import presets.adapter.PortraitCallback
import presets.adapter.PresetAdapter
import presets.model.PresetItem

class TimerPresetController(
    private val activity: AccessibilityApi, 
    private val timerPresetEventBus: TimerPresetEventBus
) : TimerPresetListener{
    private val adapter: PresetAdapter
    private lateinit var controllerCompositionRoot: ActivityGestureListener
    private var presets: ArrayList<PresetItem> = ArrayList()
    init {
        timerPresetEventBus.addPresetEventListener(this)
        // Builds the composition root lazily, so the adapter's dependency exists before anything
        // else runs.
        adapter = PresetAdapter(
            getCompositionRoot().preferencesEditText()
        )
        adapter.addLongPressListener(this)
        val recyclerView = activity.findViewById<RecyclerView>(R.id.timer_presets_recycler_view)
        // Landscape lists presets vertically and portrait horizontally; the ItemTouchHelper
        // callback below follows the same orientation check.
        val layoutManager = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) else LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // Presets are loaded before the adapter is attached to the RecyclerView.
        refreshPresets()
        recyclerView.adapter = adapter
        ItemTouchHelper(
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LandscapeCallback(adapter) else PortraitCallback(adapter)
        ).attachToRecyclerView(recyclerView)
        val addButton: View = activity.findViewById(R.id.timer_preset_add_button)
        addButton.setOnClickListener(ClickHandler(0, this))
    }

    /**
     * Only additions reload the list; updated, removed and applied leave the display unchanged.
     */
    override fun added(preset: TimerPreset) {
        refreshPresets()
    }

    override fun updated(preset: TimerPreset) {
    }

    override fun removed(preset: TimerPreset) {
    }
    override fun applied(preset: TimerPreset) {
    }


    /**
     * Created once on first call and reused. The activity must be a MainActivity or the cast
     * throws ClassCastException.
     */
    fun getCompositionRoot(): ActivityGestureListener {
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
        // A new list is built each time, so the list previously given to the adapter is never
        // mutated.
        presets = ArrayList()
        // Sorting is skipped for zero or one preset. Every preset needs a non-null id, or the !!
        // below throws.
        if (presetsList.size > 1) presetsList.sortWith(PresetComparator())

        for (preset in presetsList) {
            presets.add(
                PresetItem(preset.id!!, preset.value)
            )
        }
        adapter.setPresets(presets)
    }
}
