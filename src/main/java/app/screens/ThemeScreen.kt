/*
 * Builds the theme settings tab with one preview tile per entry in Themes.themes, each tinted with
 * that theme's colour drawable and placed in an inflated scroll container on the screen's
 * container. Tiles are gathered in a map keyed by each theme's order and then added in ascending
 * order. Tapping a tile saves current_theme and a theme_changed flag, moves the selection overlay,
 * and recreates the activity when the theme differs from the saved one. Once the tiles are in
 * place, a layout change listener is attached to the scroll container.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.main.StopwatchViewModel
import app.ui.main.Themes
import com.velvanex.xtop.R
import java.util.TreeMap
import settings.SettingsFragment
import tabs.Screen

class ThemeScreen(settings: SettingsFragment) : Screen(
    "theme",
    R.drawable.ic_palette,
    null,
    settings
) {
    private val appSettings =
        settings.viewModelLazy.getViewModel() as StopwatchViewModel
    private val userSettings = settings.userSettings

    /**
     * Both are set at the start of buildPreviews and stay uninitialized until it runs.
     */
    private lateinit var themePreviewScrollContainer: ViewGroup
    private lateinit var themePreviewsContainer: LinearLayout

    /**
     * Enlarges the header image by 25% on both axes and centres it without fitting it to the view.
     */
    override fun styleHeader() {
        rootView().findViewById<ImageView>(R.id.screen_header_image_view)!!.run {
            scaleX = 1.25f
            scaleY = 1.25f
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    override fun buildPreviews() {
        // container() is passed only to supply layout params, and the view is attached explicitly
        // a few lines below.
        themePreviewScrollContainer = tabbedFragment.layoutInflater.inflate(
            R.layout.theme_preview_scroll_container,
            container(), false
        ) as ViewGroup
        themePreviewsContainer =
            themePreviewScrollContainer.findViewById<LinearLayout>(R.id.settings_themes_linear_container)!!

        val screenContainer = container()
        screenContainer.addView(themePreviewScrollContainer)

        val map = mutableMapOf<Int, View>()

        Themes.themes.forEach { (themeName, themeInfo) ->
            val themePreviewContainer = LayoutInflater.from(
                tabbedFragment.context
            ).inflate(
                R.layout.theme_preview, themePreviewsContainer, false
            ) as ViewGroup
            // The tag lets the click listener find which child belongs to the tapped theme.
            themePreviewContainer.tag = themeName

            val themePreview = themePreviewContainer.findViewById<View>(R.id.inner)!!
            // This is null when the fragment has no context, which leaves the tile without a
            // foreground.
            themePreview.foreground = tabbedFragment.context?.let {
                ContextCompat.getDrawable(it, themeInfo.colorResId)
            }

            themePreviewContainer.setOnClickListener {
                // Compared with the saved value, which falls back to "black", before anything is
                // written, so tapping the current theme gives false.
                val changed = themeInfo.name != userSettings.preferences?.getString("current_theme", "black")
                // commit writes synchronously, so the new theme is saved before recreate below
                // rebuilds the activity.
                userSettings.preferences?.edit()
                    ?.putString("current_theme", themeInfo.name)
                    ?.putBoolean("theme_changed", changed)
                    ?.commit()
                for (i in 0 until themePreviewsContainer.childCount) {
                    val child = themePreviewsContainer.getChildAt(i)
                    child.findViewById<View>(R.id.selection_overlay)!!.alpha =
                        if (child.tag == themeName) 1f else 0f
                }
                // A new theme rebuilds the activity in its colours.
                if (changed) {
                    activity().recreate()
                }
            }
            val preferences = userSettings.preferences
            // Marks the saved theme at build time with "black" as the default, and this read needs
            // preferences to be non-null.
            if (themeInfo.name == preferences!!.getString("current_theme", "black").toString()) {
                themePreviewContainer.findViewById<View>(R.id.selection_overlay)!!.alpha = 1f
            }

            // Previews with the same order overwrite each other here, so only the last one is
            // added.
            map[themeInfo.order] = themePreviewContainer
        }
        // TreeMap sorts the previews by their order key before adding them
        TreeMap(map).forEach { (_, v) ->
            themePreviewsContainer.addView(v)
        }

        // Added only after every tile is in the container, and the listener is given this screen.
        themePreviewScrollContainer.addOnLayoutChangeListener(ThemePreviewLayoutListener(this))
    }
}
