package app.laps.ui;

import android.content.Intent;
import android.view.View;

import app.shared.ActivityGestureListener;
import app.ui.main.LapList;
import app.ui.main.MainViewModel;

/**
 * Kind 0 shares the lap list as text/csv and any other kind as text/plain. Both send the same text
 * from ActivityGestureListener(4, list).buildText().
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
                i3.e_2.e(settingsTab, "this$0");
                LapList lapList = (LapList) ((MainViewModel) ((D.c_2) settingsTab.store).g()).elapsedTime.d();
                // Nothing is shared while no lap list exists.
                if (lapList != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", new ActivityGestureListener(4, lapList).buildText());
                    intent.setType("text/csv");
                    // The chooser has no title and lets the user pick the receiving app on each
                    // click.
                    Intent createChooser = Intent.createChooser(intent, null);
                    settingsTab.window.M(createChooser);
                    return;
                }
                return;
            default:
                SettingsTab settingsTab2 = this.owner;
                i3.e_2.e(settingsTab2, "this$0");
                LapList lapList2 = (LapList) ((MainViewModel) ((D.c_2) settingsTab2.store).g()).elapsedTime.d();
                if (lapList2 != null) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.TEXT", new ActivityGestureListener(4, lapList2).buildText());
                    intent2.setType("text/plain");
                    Intent createChooser2 = Intent.createChooser(intent2, null);
                    settingsTab2.window.M(createChooser2);
                    return;
                }
                return;
        }
    }
}
