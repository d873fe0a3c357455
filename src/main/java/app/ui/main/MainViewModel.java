package app.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.StopwatchClockModel;

public final class MainViewModel extends ViewModel {
   public StopwatchClockModel stopwatchClockModel;
   public boolean settingsOpen;
   /**
    * windowOpen starts as false, clockType starts as "stopwatch" and fullScreen as false, while
    * elapsedTime has no initial value.
    */
   public final MutableLiveData windowOpen = new MutableLiveData(false);
   public final MutableLiveData elapsedTime = new MutableLiveData();
   public final MutableLiveData clockType = new MutableLiveData("stopwatch");
   public final MutableLiveData fullScreen = new MutableLiveData(false);
}
