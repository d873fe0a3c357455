/*
 * Shares the current lap list through the system chooser when a view is clicked. Each click reads
 * MainViewModel's elapsedTime value from the owner tab's store, turns it into text with LapsText
 * and starts an ACTION_SEND intent from the tab's window.
 */
package app.laps.ui;

import android.content.Intent;
import android.view.View;

import app.ads.DependencyContainer;
import app.laps.model.LapsText;
import app.ui.main.LapList;
import app.ui.main.MainViewModel;

/**
 * Kind 0 shares the lap list as text/csv and any other kind as text/plain. Both send the same text
 * from LapsText(list).buildText().
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsTab owner;

    public ShareClickListener(SettingsTab settingsTab, int i) {
        this.kind = i;
        this.owner = settingsTab;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsTab settingsTab = this.owner;
                // Throws if the owner tab is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsTab, "this$0");
                // The list is read at click time, so the shared text reflects the latest value;
                // with no value posted yet, the click does nothing.
                LapList lapList = (LapList) ((MainViewModel) ((DependencyContainer) settingsTab.store).getViewModel()).elapsedTime.getValue();
                if (lapList != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The lap text travels as EXTRA_TEXT; only the MIME type set below differs
                    // between the kinds.
                    intent.putExtra("android.intent.extra.TEXT", new LapsText(lapList).buildText());
                    intent.setType("text/csv");
                    Intent createChooser = Intent.createChooser(intent, null);
                    // Started from the tab's window, so the chooser opens over that window's
                    // activity.
                    settingsTab.window.startActivity(createChooser);
                    return;
                }
                return;
            default:
                SettingsTab settingsTab2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsTab2, "this$0");
                LapList lapList2 = (LapList) ((MainViewModel) ((DependencyContainer) settingsTab2.store).getViewModel()).elapsedTime.getValue();
                if (lapList2 != null) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.TEXT", new LapsText(lapList2).buildText());
                    intent2.setType("text/plain");
                    Intent createChooser2 = Intent.createChooser(intent2, null);
                    settingsTab2.window.startActivity(createChooser2);
                    return;
                }
                return;
        }
    }
}
