/*
 * A settings Screen built with the key "info", the info icon and a null third argument. It centres
 * the header image and inflates the info layout straight into the screen's container.
 */
package app.screens;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import settings.SettingsFragment;
import tabs.Screen;

/**
 * Settings tab with the app info and the privacy policy link, which MainActivity opens.
 */
public final class InfoScreen extends Screen {

    public InfoScreen(SettingsFragment settings) {
        super("info", R.drawable.ic_info, null, settings);
    }

    @Override
    public void styleHeader() {
        ((ImageView) rootView().findViewById(R.id.screen_header_image_view)).setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void buildPreviews() {
        LayoutInflater.from(window.requireContext()).inflate(R.layout.info_screen, container(), true);
        // The listener can be set only after inflation, because the link exists once the layout is
        // attached to container(). The click goes on to the activity.
        container().findViewById(R.id.privacy_policy_link).setOnClickListener(
                view -> ((MainActivity) activity()).openPrivacyPolicy(view));
    }
}
