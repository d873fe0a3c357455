/*
 * Builds a bottom toolbar with one button per tab and shows one tab's content at a time above it.
 * Subclasses must fill tabs with at least one entry before onCreateView runs, since the first tab
 * is selected there. selectTab creates a tab's content view on its first selection, adds it to the
 * shared content container and keeps it. Later selections only toggle visibility and replay the
 * indicator animation.
 */
package tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.main.StopwatchFragment
import com.velvanex.xtop.R
import presets.ClickHandler

abstract class TabbedFragment : StopwatchFragment() {

    /**
     * Read by onCreateView, selectTab and onDestroyView, so it must be set before the view is
     * created.
     */
    lateinit var tabs: ArrayList<Screen>

    lateinit var viewGroup: ViewGroup
    private val tabItems = ArrayList<Any>()
    
    /**
     * Releases every tab before the base onDestroyView; final so subclasses cannot skip it.
     */
    final override fun onDestroyView() {
      for( tab in tabs) {
          tab.release()
      }
      super.onDestroyView()
    }
    
    fun selectTab(tab: Screen) {
        // Tabs whose content was never created are skipped; their slot was already hidden in
        // onCreateView.
        for (it in tabs) {
            if (it.content != null) {
                it.getIndicator().visibility = View.GONE
                it.itemView.findViewById<View>(R.id.tab_slot)!!.visibility = View.GONE
            }
        }

        if (tab.content != null) {
            tab.getIndicator().visibility = View.VISIBLE
        } else {
            // Without a layout resource the tab gets an empty FrameLayout that fills its parent.
            val layout = tab.layoutRes
            val content: ViewGroup
            if(layout != null) {

                content = LayoutInflater.from(
                    context
                ).inflate(layout, null) as ViewGroup
            } else {
                content = FrameLayout(requireContext())
                content.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
            viewGroup.findViewById<ViewGroup>(R.id.tab_content)!!.addView(
                content
            )
            // Content is set before inflateContent is called. A non-null content makes later
            // selections of this tab take the first branch instead of inflating again.
            tab.content = content
            tab.inflateContent()
        }

        tab.itemView.findViewById<View>(R.id.tab_slot)!!.visibility = View.VISIBLE
        animateTab(tab)
    }

    open fun animateTab(tab: Screen) {
        // Fades the indicator from half to full opacity over 300 ms while sliding it 50 pixels
        // down to rest over 150 ms.
        tab.getIndicator().alpha = 0.5f
        tab.getIndicator().animate().alpha(1f).setDuration(300).start()
        // Slide effect
        tab.getIndicator().translationY = -50f
        tab.getIndicator().animate()
            .translationY(0f)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Requires the fragment to be attached; a null activity throws here.
        val sharedPref = activity?.getSharedPreferences("com.example.xtop.settings", Context.MODE_PRIVATE)!!
        val gestureMap = HashMap<Int, Int>()
        val reverseGestureMap = HashMap<Int, Int>()
        
        gestureMap[1] = sharedPref.getInt("pause_start", 1) + 1
        gestureMap[3] = sharedPref.getInt("lap", 0) + 1
        gestureMap[2] = sharedPref.getInt("reset", 2) + 1

        reverseGestureMap[sharedPref.getInt("pause_start", 1) + 1] = 1
        reverseGestureMap[sharedPref.getInt("lap", 0) + 1] = 3
        reverseGestureMap[sharedPref.getInt("reset", 2) + 1] = 2
        
        viewGroup = inflater.inflate(R.layout.bottom_toolbar_host,container, false) as ViewGroup
        
        for (tab in tabs) {
            val button = LayoutInflater.from(
                context
            ).inflate(
                R.layout.bottom_tab_item,
                viewGroup.findViewById(R.id.tab_toolbar),
                false
            )
            // Each button is tagged with the tab id followed by _button.
            button.tag = "${tab.getId()}_button"
            button.findViewById<ImageView>(R.id.tab_icon)!!.setImageDrawable(
                ResourcesCompat.getDrawable(resources, tab.getIconRes(), context?.theme)
            )
            // Each tab's name is the string "tab_" + its id.
            button.findViewById<TextView>(R.id.tab_label)!!.text = getString(resources.getIdentifier("tab_${tab.getId()}", "string", requireContext().packageName))
            tab.button = button
            tab.itemView.findViewById<View>(R.id.tab_slot)!!.visibility = View.GONE
            viewGroup.findViewById<LinearLayout>(R.id.tab_toolbar)!!.addView(button)
            // Called after the button is stored on the tab and added to the toolbar.
            tab.onButtonCreated()
        }
        if( tabs.size < 4) {
            val spaceView = 4 - tabs.size
            // The range is inclusive, so 4 - size + 1 spacers are added: two tabs give three. Each
            // spacer has zero width and weight 1.
            for (i in 0..spaceView) {
                var space = View(requireContext())
                space.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
                viewGroup.findViewById<LinearLayout>(R.id.tab_toolbar)!!.addView(space)
            }
        }
        selectTab(tabs.first())
        for (it in tabs) {
            it.itemView.setOnClickListener(TabClickListener(this, it))
        }
        viewGroup.findViewById<ImageView>(R.id.add_tab)!!.setOnClickListener(ClickHandler(4, this))
        return viewGroup
    }
}
