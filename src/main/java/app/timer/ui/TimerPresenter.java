/*
 * Drives a countdown timer screen from a StopwatchClockModel whose data is a TimerData holding
 * duration, start and pause times, paused time and an active flag. Each action (start, pause,
 * reset, done, applying a preset) edits that data, starts or stops the timer service and saves the
 * data as JSON under timer_data. It then calls restoreTimerState, which reloads the saved copy and
 * sets the clock and both bars from it. Because restoreTimerState rereads preferences, the JSON
 * must be written before it is called, or the model reverts to the older saved state. The
 * constructor registers a TickCallback with the runner and restores the saved state at once.
 */
package app.timer.ui;

import androidx.core.content.ContextCompat;

import app.ads.DependencyContainer;

import app.clock.ClockViewHolder;

import app.ui.main.SettingsStore;
import app.ui.main.TimerListener;

import callbacks.TickCallback;

import ads.ContextTask;

import timerbar.TimerButtonBarViewMvc;

import timergesture.TimerGestureBarViewMvc;

import presets.TimerPreset;
import presets.TimerPresetListener;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velvanex.xtop.common.notifications.services.TimerAlarmPlayerService;
import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import model.StopwatchClockModel;

import timermodel.TimerData;

import stopwatch.RunnerListener;

import com.velvanex.xtop.R;

/**
 * Keeps the clock display, button bar, gesture bar and the saved "timer_data" JSON in step with
 * model.
 */
public final class TimerPresenter implements TimerPresetListener {
  /**
   * The constructor adds this to the runner's listener list; no method here removes it.
   */
  public final RunnerListener runnerListener;
  public final StopwatchClockModel model;
  /**
   * scheduleRefresh is called on it while the timer runs, and onResume when the timer pauses,
   * resets or expires.
   */
  public final DependencyContainer runner;
  public ClockViewHolder clockView;
  public final TimerButtonBarViewMvc buttonBarViewMvc;
  public final TimerGestureBarViewMvc gestureBarViewMvc;
  public final SettingsStore timerStorage;
  public final ContextTask appContext;

  public TimerPresenter(
      StopwatchClockModel timerClockModel,
      DependencyContainer view,
      ClockViewHolder clockViewMvc,
      TimerButtonBarViewMvc timerButtonBarViewMvc,
      TimerGestureBarViewMvc timerGestureBarViewMvc,
      SettingsStore timerStorage,
      ContextTask appContext) {
    Intrinsics.checkNotNullParameter(timerClockModel, "timerClockModel");
    Intrinsics.checkNotNullParameter(clockViewMvc, "clockViewMvc");
    Intrinsics.checkNotNullParameter(timerButtonBarViewMvc, "timerButtonBarViewMvc");
    Intrinsics.checkNotNullParameter(timerGestureBarViewMvc, "timerGestureBarViewMvc");
    this.model = timerClockModel;
    this.runner = view;
    this.clockView = clockViewMvc;
    this.buttonBarViewMvc = timerButtonBarViewMvc;
    this.gestureBarViewMvc = timerGestureBarViewMvc;
    this.timerStorage = timerStorage;
    this.appContext = appContext;
    this.runnerListener = new TickCallback(1, this);
    ((ArrayList) view.runnerListeners).add(runnerListener);
    // The first restore loads any saved timer and sets the clock and both bars before the
    // presenter is used.
    restoreTimerState();
  }

  @Override
  public void added(TimerPreset timerPreset) {
  }

  @Override
  public void updated(TimerPreset timerPreset) {
  }

  @Override
  public void removed(TimerPreset timerPreset) {
  }

  @Override
  public void applied(TimerPreset timerPreset) {
    TimerData timerData = (TimerData) model.data;
    // Preset values are seconds: a value of 90 becomes a duration of 90000 ms. Start, pause and
    // paused times are left as they are.
    timerData.duration = timerPreset.value * 1000L;
    timerStorage.preferences.edit().putString("timer_data", new JsonSerializer().toJson(timerData)).apply();
    // The clock shows the new full duration whatever the model's current run state.
    clockView.setTime(((TimerData) model.data).duration);
  }

  public void restoreTimerState() {
    String savedJson = timerStorage.preferences.getString("timer_data", null);
    TimerData savedData =
        savedJson != null ? (TimerData) new JsonSerializer().fromJson(TimerData.class, savedJson) : null;
    // If no JSON is saved or it parses to null, model.data keeps its current object.
    if (savedData != null) {
      String storedJson = timerStorage.preferences.getString("timer_data", null);
      TimerData restoredData;
      if (storedJson != null) {
        restoredData = (TimerData) new JsonSerializer().fromJson(TimerData.class, storedJson);
      } else {
        restoredData = null;
      }
      model.data = restoredData;
    }
    // A timer that ran out is reset, but its finished state is still shown.
    boolean finished;
    // finished takes the active flag before model.reset, so only a timer still marked active when
    // it reaches zero shows the Done layout.
    if (model.getRemainingTime(null) == 0L) {
      finished = ((TimerData) model.data).active;
      model.reset();
    } else {
      finished = false;
    }
    // A running timer gets ticks scheduled. A stopped one shows the remaining time if paused (both
    // start and pause set), or the full duration if never started.
    if (model.isRunning()) {
      runner.scheduleRefresh();
    } else {
      TimerData timerData = (TimerData) model.data;
      if (timerData.startTime != null && timerData.pauseTime != null) {
        clockView.setTime(model.getRemainingTime(null));
      } else {
        clockView.setTime(timerData.duration);
      }
    }
    // Finished: only Done and the secondary gesture are shown.
    if (finished) {
      buttonBarViewMvc.startPauseButton.setVisibility(View.GONE);
      buttonBarViewMvc.resetButton.setVisibility(View.GONE);
      buttonBarViewMvc.doneButton.setVisibility(View.VISIBLE);
      gestureBarViewMvc.primaryGesture.setVisibility(View.GONE);
      gestureBarViewMvc.secondaryGesture.setVisibility(View.VISIBLE);
    } else if (model.isRunning()) {
      buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
      View resetButton = buttonBarViewMvc.resetButton;
      resetButton.setVisibility(View.VISIBLE);
      buttonBarViewMvc.doneButton.setVisibility(View.GONE);
      Context context = buttonBarViewMvc.getRootView().getContext();
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
      buttonBarViewMvc.startPauseButton.startAnimation(animation);
      ((ImageView) buttonBarViewMvc.findViewById(R.id.timer_start_pause_icon)).setImageResource(R.drawable.ic_pause);
      buttonBarViewMvc.paused = false;
      resetButton.setAlpha(1.0F);
      gestureBarViewMvc.showRunning();
    } else {
      TimerData timerData = (TimerData) model.data;
      Long startTime = timerData.startTime;
      // Never started: play icon with reset dimmed to 0.6 alpha. A stopped timer with a start time
      // but no pause time matches neither branch, and its views stay as they were.
      if (startTime == null) {
        buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
        View resetButton = buttonBarViewMvc.resetButton;
        resetButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.doneButton.setVisibility(View.GONE);
        ((ImageView) buttonBarViewMvc.findViewById(R.id.timer_start_pause_icon)).setImageResource(R.drawable.ic_play);
        buttonBarViewMvc.paused = true;
        resetButton.setAlpha(0.6F);
        gestureBarViewMvc.showIdle();
      } else if (startTime != null && timerData.pauseTime != null) {
        buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.resetButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.doneButton.setVisibility(View.GONE);
        Context context = buttonBarViewMvc.getRootView().getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
        buttonBarViewMvc.startPauseButton.startAnimation(animation);
        ((ImageView) buttonBarViewMvc.findViewById(R.id.timer_start_pause_icon)).setImageResource(R.drawable.ic_play);
        buttonBarViewMvc.paused = true;
        gestureBarViewMvc.primaryGesture.setVisibility(View.VISIBLE);
        gestureBarViewMvc.secondaryGesture.setVisibility(View.VISIBLE);
        ((ImageView) gestureBarViewMvc.findViewById(R.id.timer_gesture_start_pause_icon)).setImageResource(R.drawable.ic_play);
      }
    }
  }

  /** Redraws the remaining time; the runner calls it on every tick. At zero the finished state is shown. */
  public void refresh() {
    // restoreTimerState then finds zero remaining with active set by start, so it resets the model
    // and shows the Done layout instead of drawing 0.
    if (model.isRunning() && model.getRemainingTime(null) == 0L) {
      runner.onResume();
      restoreTimerState();
      return;
    }
    clockView.setTime(model.getRemainingTime(null));
  }

  /** Done on a finished timer: back to its full duration, and the alarm stops. */
  public void done() {
    // The alarm service is stopped first. reset then clears active and saves, so a later restore
    // does not bring the finished layout back.
    appContext.context.stopService(new Intent(appContext.context, TimerAlarmPlayerService.class));
    reset();
  }

  public void pause(Long timestamp) {
    runner.onResume();
    // pauseTime is set only while running, so pausing an already paused timer keeps the first
    // pause time.
    if (model.isRunning()) {
      ((TimerData) model.data).pauseTime =
              timestamp != null ? timestamp : Long.valueOf(System.currentTimeMillis());
    }
    Iterator it = ((ArrayList) model.listeners).iterator();
    while (it.hasNext()) {
      ((TimerListener) it.next()).getClass();
    }
    // The service is stopped and the clock frozen at the remaining time before saving, so the
    // saved JSON already holds pauseTime.
    appContext.stopTimerService();
    clockView.setTime(model.getRemainingTime(null));
    TimerData timerData = (TimerData) model.data;
    timerStorage.preferences.edit().putString("timer_data", new JsonSerializer().toJson(timerData)).apply();
    restoreTimerState();
  }

  public void reset() {
    runner.onResume();
    // model.reset runs first; active is cleared after it and before saving, so the stored JSON has
    // active false.
    model.reset();
    clockView.setTime(((TimerData) model.data).duration);
    appContext.stopTimerService();
    ((TimerData) model.data).active = false;
    TimerData timerData = (TimerData) model.data;
    timerStorage.preferences.edit().putString("timer_data", new JsonSerializer().toJson(timerData)).apply();
    restoreTimerState();
  }

  public void start(Long timestamp) {
    runner.scheduleRefresh();
    TimerData current = (TimerData) model.data;
    // First start: startTime comes from timestamp or the current clock, and pauseTime is cleared
    // so the resume step below is skipped.
    if (current.startTime == null) {
      current.startTime = timestamp != null ? timestamp : Long.valueOf(System.currentTimeMillis());
      ((TimerData) model.data).pauseTime = null;
    }
    TimerData resumed = (TimerData) model.data;
    // Resume adds the time spent paused to pausedDuration: paused at 10000 and resumed at 13000
    // with 2000 already paused gives 5000. pauseTime is then cleared.
    if (resumed.startTime != null && resumed.pauseTime != null) {
      resumed.pausedDuration =
              resumed.pausedDuration + (timestamp != null
                      ? timestamp.longValue()
                      : System.currentTimeMillis()) - ((TimerData) model.data).pauseTime;
      ((TimerData) model.data).pauseTime = null;
    }
    Iterator it = ((ArrayList) model.listeners).iterator();
    while (it.hasNext()) {
      ((TimerListener) it.next()).getClass();
    }
    // The remaining milliseconds go to the foreground service as the timeValue extra.
    long o = model.getRemainingTime(null);
    ContextTask appContext = this.appContext;
    Intent localIntent = new Intent(appContext.context, TimerForegroundService.class);
    localIntent.putExtra("timeValue", o);
    // From API 26 the service is started through startForegroundService, and such a service must
    // call startForeground soon after starting.
    if (Build.VERSION.SDK_INT >= 26) {
      ContextCompat.startForegroundService(appContext.context, localIntent);
    } else {
      appContext.context.startService(localIntent);
    }
    ((TimerData) model.data).active = true;
    TimerData timerData = (TimerData) model.data;
    timerStorage.preferences.edit().putString("timer_data", new JsonSerializer().toJson(timerData)).apply();
    restoreTimerState();
  }
}
