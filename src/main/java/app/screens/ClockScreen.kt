/*
 * Builds the clock-format settings tab as a row of preview tiles in portrait, or a column in
 * landscape, with one tile per number format showing that style's background image. buildPreviews
 * fills two maps keyed by format name from ClockPreviewFactory. It then wraps a LinearLayout in a
 * scroll view sized for the orientation, attaches it to the screen's container and inflates a tile
 * for each key. Tapping a tile saves its key under current_number_format, calls updateMainClock
 * and moves the selection overlay to that tile. At build time the overlay is shown on the saved
 * format.
 */
package app.screens

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.clock.ClockViewHolder
import app.ui.main.StopwatchViewModel
import com.velvanex.xtop.R
import preview.ClockPreviewFactory
import settings.SettingsFragment
import tabs.Screen
import util.Utils

class ClockScreen(settings: SettingsFragment) : Screen(
    "clock",
    R.drawable.ic_clock,
    null,
    settings
) {

    private val appSettings =
        settings.viewModelLazy.getViewModel() as StopwatchViewModel
    private val userSettings = settings.userSettings

    /**
     * Maps each format key to the drawable resource id shown in its tile, filled in buildPreviews.
     */
    private val clockIcons = HashMap<String, Int>()
    /**
     * Maps each format key to the holder from the preview factory, and its key set decides which
     * tiles are built.
     */
    private val numberFormats = HashMap<String, ClockViewHolder>()

    /**
     * Holds the tiles, and buildPreviews sets its orientation from the screen orientation before
     * any tile is added.
     */
    private val clocksContainer = LinearLayout(settings.context)

    /**
     * Created at construction from the activity's inflater, so activity() must already return an
     * activity when this screen is constructed.
     */
    private val previewFactory =
        ClockPreviewFactory.newInstance(activity().layoutInflater)

    /**
     * Assigned in buildPreviews as either a ScrollView or a HorizontalScrollView, and reading it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var clocksScrollContainer: FrameLayout

    /**
     * Crops the header image so it fills its view.
     */
    override fun styleHeader() {
        rootView().findViewById<ImageView>(R.id.screen_header_image_view)!!.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun buildPreviews() {
        numberFormats["default"] = previewFactory.create("default")
        numberFormats["square"] = previewFactory.create("square")
        numberFormats["big_minute"] = previewFactory.create("big_minute")
        numberFormats["analog"] = previewFactory.create("analog")

        // The icons come from a further create call per key rather than from the holders stored
        // just above.
        clockIcons["default"] = previewFactory.create("default").backgroundRes
        clockIcons["square"] = previewFactory.create("square").backgroundRes
        clockIcons["big_minute"] = previewFactory.create("big_minute").backgroundRes
        clockIcons["analog"] = previewFactory.create("analog").backgroundRes

        // In landscape this is a vertical ScrollView with wrap width, full height and 15dp padding
        // on the left, top and right. In portrait it is a HorizontalScrollView with full width,
        // wrap height, 25dp side padding and 15dp top padding; bottom padding is 0 in both.
        if (tabbedFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            clocksScrollContainer = ScrollView(tabbedFragment.context).apply {
                // This sets the inner LinearLayout's orientation, not the scroll view's, even
                // though it sits inside the scroll view's apply block.
                clocksContainer.orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setPadding(Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15), 0)
            }
        } else {
            clocksScrollContainer = HorizontalScrollView(tabbedFragment.context).apply {
                clocksContainer.orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(Utils.dpToPx(25), Utils.dpToPx(15), Utils.dpToPx(25), 0)
            }
        }
        // Hides both scrollbars and turns off their fading.
        clocksScrollContainer.isHorizontalScrollBarEnabled = false
        clocksScrollContainer.isVerticalScrollBarEnabled = false
        clocksScrollContainer.isScrollbarFadingEnabled = false

        clocksContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The inner id lets the lookup below find the tile container through
        // tabbedFragment.viewGroup.
        clocksScrollContainer.id = R.id.settings_clock_scroll_container
        clocksContainer.id = R.id.settings_clocks_linear_container

        clocksScrollContainer.addView(clocksContainer)

        val container = container()
        container.addView(clocksScrollContainer)

        // Found by id instead of using clocksContainer directly, and the !! throws unless
        // container() is already inside tabbedFragment.viewGroup.
        val clockContainer =
            tabbedFragment.viewGroup.findViewById<LinearLayout>(R.id.settings_clocks_linear_container)!!

        if (tabbedFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            clockContainer.orientation = LinearLayout.VERTICAL
        else
            clockContainer.orientation = LinearLayout.HORIZONTAL

        // HashMap iteration order is unspecified, so the tiles are not guaranteed to appear in the
        // order their keys were inserted.
        for ((key, _) in numberFormats) {
            val inflater = LayoutInflater.from(tabbedFragment.context)
            // Inflated with attachToRoot false so it takes layout params from clockContainer, and
            // it is added explicitly at the end of the loop.
            val previewLayout = inflater.inflate(R.layout.number_format_preview, clockContainer, false) as ViewGroup
            // The tag lets the click listener match each child to its key when it moves the
            // selection overlay.
            previewLayout.tag = key
            val numberFormatImageView = inflater.inflate(R.layout.number_format_preview_image_view, previewLayout, false) as ImageView

            val imageView = numberFormatImageView

            // Only big_minute overrides the layout's scale type, so its image fits inside the view
            // without cropping.
            when (key) {
                "big_minute" -> imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            // A key with no icon leaves the image view empty.
            clockIcons[key]?.let { imageView.setImageResource(it) }

            previewLayout.addView(imageView)
            // If preferences is null, the safe calls skip saving, but the clock update and overlay
            // change still run. The overlay alpha becomes 1 on the tapped tile and 0 on every
            // other, so exactly one tile appears selected.
            previewLayout.setOnClickListener {
                userSettings.preferences?.edit()
                    ?.putString("current_number_format", key)
                    ?.apply()
                // The main clock is rebuilt in the chosen style.
                updateMainClock()
                for (i in 0 until clockContainer.childCount) {
                    val child = clockContainer.getChildAt(i)
                    child.findViewById<View>(R.id.number_format_selection_overlay)!!.alpha =
                        if (child.tag == key) 1f else 0f
                }
            }

            // A missing preference falls back to "default", and unlike in the listener, this read
            // needs preferences to be non-null.
            val drawableType = userSettings.preferences!!.getString("current_number_format", "default")
            if (key == drawableType) {
                previewLayout.findViewById<View>(R.id.number_format_selection_overlay)!!.alpha = 1f
            }

            clockContainer?.addView(previewLayout)
        }
    }
}
