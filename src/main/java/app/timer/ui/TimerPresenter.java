package app.timer.ui;

import compat.NotificationChannelHelper;

import app.ads.DependencyContainer;

import app.clock.ClockViewHolder;

import app.ui.main.SettingsStore;
import app.ui.main.TimerListener;

import adapters.PresenterAdapter;

import platform.AppContext;

import buttonbar.TimerButtonBarView;

import gesturebar.TimerGestureBarView;

import presets.TimerPreset;
import presets.TimerPresetListener;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

import json.JsonMapper;

import checks.NullCheckHelper;

import errors.UnimplementedOperationError;

import java.util.ArrayList;
import java.util.Iterator;

import model.StopwatchClockModel;

import data.TimerData;

/**
 * Keeps the clock display, button bar, gesture bar and the saved "timer_data" JSON in step with
 * timerClockModel.
 */
public final class TimerPresenter implements TimerPresetListener {
  public final PresenterAdapter clockListener;
  public final StopwatchClockModel timerClockModel;
  public final DependencyContainer view;
  public ClockViewHolder clockViewMvc;
  public final TimerButtonBarView buttonBarViewMvc;
  public final TimerGestureBarView gestureBarViewMvc;
  public final SettingsStore timerStorage;
  public final AppContext appContext;

  public TimerPresenter(
      StopwatchClockModel timerClockModel,
      DependencyContainer view,
      ClockViewHolder clockViewMvc,
      TimerButtonBarView timerButtonBarViewMvc,
      TimerGestureBarView timerGestureBarViewMvc,
      SettingsStore timerStorage,
      AppContext appContext) {
    // Only these four arguments are checked, so view, timerStorage and appContext are used without
    // a null check.
    NullCheckHelper.checkParameter(timerClockModel, "timerClockModel");
    NullCheckHelper.checkParameter(clockViewMvc, "clockViewMvc");
    NullCheckHelper.checkParameter(timerButtonBarViewMvc, "timerButtonBarViewMvc");
    NullCheckHelper.checkParameter(timerGestureBarViewMvc, "timerGestureBarViewMvc");
    this.timerClockModel = timerClockModel;
    this.view = view;
    this.clockViewMvc = clockViewMvc;
    this.buttonBarViewMvc = timerButtonBarViewMvc;
    this.gestureBarViewMvc = timerGestureBarViewMvc;
    this.timerStorage = timerStorage;
    this.appContext = appContext;
    // Fields are assigned before this point because restoreTimerState reads them during
    // construction. The listener is added first, so it is already present when the restored state
    // is shown.
    this.clockListener = new PresenterAdapter(1, this);
    ((ArrayList) view.listeners).add(clockListener);
    // As a result, a new presenter shows the saved state immediately.
    restoreTimerState();
  }

  @Override
  public void added(TimerPreset timerPreset) {
  }

  @Override
  public void updated(TimerPreset timerPreset) {
    throw new UnimplementedOperationError("An operation is not implemented: Not yet implemented");
  }

  @Override
  public void removed(TimerPreset timerPreset) {
  }

  @Override
  public void applied(TimerPreset timerPreset) {
    TimerData timerData = (TimerData) timerClockModel.timerData;
    // The preset value is converted from seconds to milliseconds with long arithmetic. For
    // example, 90 becomes 90000 ms.
    timerData.duration = timerPreset.value * 1000L;
    // The new duration is saved before the display is updated.
    timerStorage.preferences.edit().putString("timer_data", new JsonMapper().toJson(timerData)).apply();
    clockViewMvc.updateTime(((TimerData) timerClockModel.timerData).duration);
  }

  public void restoreTimerState() {
    String savedJson = timerStorage.preferences.getString("timer_data", null);
    TimerData savedData =
        savedJson != null ? (TimerData) new JsonMapper().fromJson(TimerData.class, savedJson) : null;
    // When nothing is saved, or the JSON parses to null, the model keeps the timerData it already
    // had.
    if (savedData != null) {
      String storedJson = timerStorage.preferences.getString("timer_data", null);
      TimerData restoredData;
      if (storedJson != null) {
        restoredData = (TimerData) new JsonMapper().fromJson(TimerData.class, storedJson);
      } else {
        restoredData = null;
      }
      timerClockModel.timerData = restoredData;
    }
    // A timer that ran out is reset, but its finished state is still shown.
    boolean finished;
    if (timerClockModel.getRemainingTime(null) == 0L) {
      // The active flag is read before reset so that the finished state is not lost.
      finished = ((TimerData) timerClockModel.timerData).active;
      timerClockModel.reset();
    } else {
      finished = false;
    }
    // A running timer is redrawn by the scheduled refresh. A paused one shows its remaining time,
    // and one that was never started shows its full duration.
    if (timerClockModel.isRunning()) {
      view.scheduleRefresh();
    } else {
      TimerData timerData = (TimerData) timerClockModel.timerData;
      if (timerData.startTime != null && timerData.pauseTime != null) {
        clockViewMvc.updateTime(timerClockModel.getRemainingTime(null));
      } else {
        clockViewMvc.updateTime(timerData.duration);
      }
    }
    // The branches give four layouts: finished shows only Done, then running, never started
    // (startTime null) and paused.
    if (finished) {
      buttonBarViewMvc.startPauseButton.setVisibility(View.GONE);
      buttonBarViewMvc.resetButton.setVisibility(View.GONE);
      buttonBarViewMvc.doneButton.setVisibility(View.VISIBLE);
      gestureBarViewMvc.primaryGesture.setVisibility(View.GONE);
      gestureBarViewMvc.secondaryGesture.setVisibility(View.VISIBLE);
    } else if (timerClockModel.isRunning()) {
      buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
      View resetButton = buttonBarViewMvc.resetButton;
      resetButton.setVisibility(View.VISIBLE);
      buttonBarViewMvc.doneButton.setVisibility(View.GONE);
      Context context = buttonBarViewMvc.getRootView().getContext();
      Animation animation = AnimationUtils.loadAnimation(context, 2130771993);
      buttonBarViewMvc.startPauseButton.startAnimation(animation);
      ((ImageView) buttonBarViewMvc.findViewById(2131231019)).setImageResource(2131165299);
      buttonBarViewMvc.paused = false;
      resetButton.setAlpha(1.0F);
      gestureBarViewMvc.showRunning();
    } else {
      TimerData timerData = (TimerData) timerClockModel.timerData;
      Long startTime = timerData.startTime;
      if (startTime == null) {
        buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
        View resetButton = buttonBarViewMvc.resetButton;
        resetButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.doneButton.setVisibility(View.GONE);
        ((ImageView) buttonBarViewMvc.findViewById(2131231019)).setImageResource(2131165300);
        buttonBarViewMvc.paused = true;
        resetButton.setAlpha(0.6F);
        gestureBarViewMvc.showIdle();
      } else if (startTime != null && timerData.pauseTime != null) {
        buttonBarViewMvc.startPauseButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.resetButton.setVisibility(View.VISIBLE);
        buttonBarViewMvc.doneButton.setVisibility(View.GONE);
        Context context = buttonBarViewMvc.getRootView().getContext();
        Animation animation = AnimationUtils.loadAnimation(context, 2130771993);
        buttonBarViewMvc.startPauseButton.startAnimation(animation);
        ((ImageView) buttonBarViewMvc.findViewById(2131231019)).setImageResource(2131165300);
        buttonBarViewMvc.paused = true;
        gestureBarViewMvc.primaryGesture.setVisibility(View.VISIBLE);
        gestureBarViewMvc.secondaryGesture.setVisibility(View.VISIBLE);
        ((ImageView) gestureBarViewMvc.findViewById(2131231021)).setImageResource(2131165300);
      }
    }
  }

  public void pauseTimer(Long timestamp) {
    view.onResume();
    // pauseTime is only set while running, so pausing twice keeps the first pause time. A null
    // timestamp means the current clock.
    if (timerClockModel.isRunning()) {
      ((TimerData) timerClockModel.timerData).pauseTime =
              timestamp != null ? timestamp : Long.valueOf(System.currentTimeMillis());
    }
    Iterator it = ((ArrayList) timerClockModel.listeners).iterator();
    while (it.hasNext()) {
      ((TimerListener) it.next()).getClass();
    }
    appContext.stopTimerService();
    clockViewMvc.updateTime(timerClockModel.getRemainingTime(null));
    TimerData timerData = (TimerData) timerClockModel.timerData;
    timerStorage.preferences.edit().putString("timer_data", new JsonMapper().toJson(timerData)).apply();
  }

  public void resetTimer() {
    view.onResume();
    timerClockModel.reset();
    clockViewMvc.updateTime(((TimerData) timerClockModel.timerData).duration);
    appContext.stopTimerService();
    ((TimerData) timerClockModel.timerData).active = false;
    TimerData timerData = (TimerData) timerClockModel.timerData;
    timerStorage.preferences.edit().putString("timer_data", new JsonMapper().toJson(timerData)).apply();
  }

  /**
   * The state is saved at the end, after the service has been started.
   */
  public void startTimer(Long timestamp) {
    view.scheduleRefresh();
    TimerData current = (TimerData) timerClockModel.timerData;
    // A first start records startTime and clears pauseTime, which skips the resume adjustment
    // below.
    if (current.startTime == null) {
      current.startTime = timestamp != null ? timestamp : Long.valueOf(System.currentTimeMillis());
      ((TimerData) timerClockModel.timerData).pauseTime = null;
    }
    TimerData resumed = (TimerData) timerClockModel.timerData;
    if (resumed.startTime != null && resumed.pauseTime != null) {
      // On resume, the length of the pause is added. For example, a pause at 10000 and a resume at
      // 25000 add 15000 ms to pausedDuration.
      resumed.pausedDuration =
              resumed.pausedDuration + (timestamp != null
                      ? timestamp.longValue()
                      : System.currentTimeMillis()) - ((TimerData) timerClockModel.timerData).pauseTime;
      ((TimerData) timerClockModel.timerData).pauseTime = null;
    }
    Iterator it = ((ArrayList) timerClockModel.listeners).iterator();
    while (it.hasNext()) {
      ((TimerListener) it.next()).getClass();
    }
    long o = timerClockModel.getRemainingTime(null);
    AppContext appContext = this.appContext;
    Intent localIntent = new Intent(appContext.context, TimerForegroundService.class);
    // The service receives the remaining time in milliseconds, computed after the pause
    // adjustment.
    localIntent.putExtra("timeValue", o);
    // From API 26 onward the service is started through the foreground-service path, and older
    // versions use startService.
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationChannelHelper.startForegroundService(appContext.context, localIntent);
    } else {
      appContext.context.startService(localIntent);
    }
    ((TimerData) timerClockModel.timerData).active = true;
    TimerData timerData = (TimerData) timerClockModel.timerData;
    timerStorage.preferences.edit().putString("timer_data", new JsonMapper().toJson(timerData)).apply();
  }
}
