/*
 * Runs a main-activity task chosen by index. Indexes 0 to 3 change the view model's settingsOpen
 * flag and windowOpen LiveData. Any other index inflates the mode-selection stub and slides it in.
 * The two close tasks require a view model and throw through checkNotNull without one, while the
 * two open tasks do nothing when it is null.
 */
package app.ui.main;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityTask implements Runnable {
   public final MainActivity activity;
   public final int index;

   @Override
   public void run() {
      int runningSet = 0;
      int action = this.index;
      MainActivity mainActivity = this.activity;
      switch(action) {
      case 0:
         MainViewModel stoppedModel = mainActivity.mainViewModel;
         Intrinsics.checkNotNull(stoppedModel);
         // settingsOpen is cleared before windowOpen is set to false, so observers of windowOpen
         // already see the flag reset.
         stoppedModel.settingsOpen = false;
         stoppedModel = mainActivity.mainViewModel;
         Intrinsics.checkNotNull(stoppedModel);
         stoppedModel.windowOpen.setValue(false);
         break;
      case 1:
         MainViewModel pausedModel = mainActivity.mainViewModel;
         Intrinsics.checkNotNull(pausedModel);
         // Only the window state closes here, and settingsOpen keeps its value.
         pausedModel.windowOpen.setValue(false);
         break;
      case 2:
         MainViewModel startedModel = mainActivity.mainViewModel;
         if (startedModel != null) {
            startedModel.settingsOpen = true;
            // runningSet records that the model existed and settingsOpen was set. windowOpen is
            // set to true only in that case.
            runningSet = 1;
         }

         if (startedModel != null) {
            androidx.lifecycle.MutableLiveData startedState;
            if (runningSet != 0) {
               startedState = startedModel.windowOpen;
            } else {
               startedState = null;
            }

            if (startedState != null) {
               startedState.setValue(true);
            }
         }
         break;
      case 3:
         MainViewModel resumedModel = mainActivity.mainViewModel;
         if (resumedModel != null) {
            // This opens the window without touching settingsOpen, unlike index 2.
            androidx.lifecycle.MutableLiveData resumedState = resumedModel.windowOpen;
            boolean hasState;
            if (resumedState != null) {
               hasState = true;
            } else {
               hasState = false;
            }

            if (hasState) {
               resumedState.setValue(true);
            }
         }
         break;
      default:
         // ViewStub.inflate replaces the stub in the layout, so this branch expects to run once
         // per layout. The title is made visible and the animation is started on the inflated
         // view.
         View inflatedView = ((ViewStub)mainActivity.findViewById(R.id.mode_selection)).inflate();
         mainActivity.findViewById(R.id.mode_selection_title).setVisibility(0);
         Animation animation = AnimationUtils.loadAnimation(mainActivity.mainClockListener.context, R.anim.slide_up);
         animation.setAnimationListener(new ShowAnimationListener(inflatedView));
         inflatedView.startAnimation(animation);
      }
   }

   public MainActivityTask(MainActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }
}
