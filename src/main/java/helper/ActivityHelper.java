/*
 * Gives lazy access to the activity's ViewModelStore through the Kotlin Function0 interface.
 */
package helper;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a part of an activity on demand; kind 2 is the activity's ViewModelStore.
 */
public final class ActivityHelper implements Function0 {
    public final Activity activity;
    public final int kind;

    public ActivityHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The result ignores kind. The cast throws unless the activity is a ComponentActivity.
        return ((ComponentActivity) activity).getViewModelStore();
    }
}
