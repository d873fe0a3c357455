package app.ui.main;

import androidx.lifecycle.S_2;
import androidx.lifecycle.z_2;

import app.clock.StopwatchClockModel;

public final class MainViewModel extends S_2 {
   public StopwatchClockModel timer;
   public boolean running;
   /**
    * runningState starts as false and mode starts as "stopwatch", while elapsedTime has no initial
    * value.
    */
   public final z_2 runningState = new z_2(false);
   public final z_2 elapsedTime = new z_2();
   public final z_2 mode = new z_2("stopwatch");
}
