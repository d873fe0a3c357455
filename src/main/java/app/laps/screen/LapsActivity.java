package app.laps.screen;

import android.os.Bundle;

import app.laps.ui.LapsListTab;
import app.laps.ui.SettingsTab;

import java.util.ArrayList;

import tabs.TabbedFragment;

/**
 * Both tabs are added before super.onCreate(bundle) runs, so the base class gets the full list, with the
 * laps list tab first.
 */
public final class LapsActivity extends TabbedFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        this.tabs = new ArrayList<>();
        getTabs().add(new LapsListTab(this));
        getTabs().add(new SettingsTab(this));
        super.onCreate(bundle);
    }
}
