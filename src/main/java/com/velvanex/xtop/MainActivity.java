/*
 * Runs the main screen of a stopwatch-and-timer app. One activity holds a stopwatch model and a
 * timer model for its whole life, and wraps whichever clock type is current in a freshly built
 * presenter; on each switch it unhooks the other presenter from the shared clock runner and the
 * preset event bus. onCreate inflates the bottom bars, laps bar and quick menu once, restores the
 * clock type, builds the clock view with updateMainClock, calls showStopwatchMode or
 * showTimerMode, and then wires the shared purchase and rewarded-ad objects. The bottom container
 * shows either the button bar or the gesture bar for the current clock type, and handleSwipe lends
 * the touch-down time to handleGesture through timeMillis. The laps and settings windows are
 * fragments in their own containers, and opening one closes the other. Shared objects from the
 * dependency container outlive the activity, so onDestroy removes the listeners and subscriptions
 * it added to them.
 */
package com.velvanex.xtop;

import actions.QuickMenuAction;
import actions.WindowAction;

import ads.AdManager;
import ads.ContextTask;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.M1_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import main.AccessibilityApi;
import app.ui.main.AdClickListener;
import app.ui.main.ActionRunner;
import app.ui.main.AdInitCoroutine;
import main.ContextCallback;
import app.ui.main.HapticTouchListener;
import main.HideCallback;
import app.ui.main.MainActivityObserver;
import app.ui.main.MainActivityTask;
import app.ui.main.MainViewModel;
import app.ui.main.ProgressBarController;
import app.ui.main.PurchaseStatusListener;
import app.ui.main.SettingsChangeHandler;
import app.ui.main.SettingsStore;
import app.ui.main.StopwatchFragment;
import app.ui.main.StopwatchViewModel;

import app.billing.NoAdsBuyer;
import app.clock.AnalogClockHolder;
import app.clock.ClockViewHolder;
import compat.CutoutCompat;
import app.ads.DependencyContainer;
import events.TimerPresetEventBus;
import gesture.ActivityGestureListener;
import app.laps.screen.LapsActivity;
import lapsbar.LapsBarViewMvc;
import app.stopwatch.LapsController;
import menu.QuickMenu;
import model.StopwatchClockModel;
import model.StopwatchTimes;
import app.laps.ui.FunctionObserver;
import presets.TimerPresetController;
import preview.ClockPreviewFactory;
import purchase.PurchaseController;
import rewards.RewardedAdListener;
import settings.SettingsFragment;
import settings.SettingsListener;
import stopwatch.RunnerListener;
import stopwatch.StopwatchPresenter;
import stopwatchbar.StopwatchButtonsBarViewMvc;
import stopwatchgesture.StopwatchGestureBarViewMvc;
import app.timer.ui.TimerPresenter;
import timerbar.TimerButtonBarViewMvc;
import timergesture.TimerGestureBarViewMvc;
import timermodel.TimerData;
import ui.QuickMenuItem;

/**
 * Receives settings callbacks through SettingsListener and rewarded-ad callbacks through
 * RewardedAdListener. It adds itself to the rewarded ad manager's callback list in onCreate and
 * removes itself in onDestroy.
 */
public final class MainActivity extends AccessibilityApi implements SettingsListener, RewardedAdListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Touch-down time that handleGesture hands to the presenters and the laps controller.
     * handleSwipe sets it only around its own call to handleGesture and clears it afterwards, so
     * any other caller of handleGesture sees whatever value is left, normally null.
     */
    public Long timeMillis;
    /** Set by GesturedMainLayout on every touch-down. */
    public long lastTouchTime;
    public StopwatchButtonsBarViewMvc stopwatchButtonsBarMvc;
    public StopwatchGestureBarViewMvc stopwatchGestureBarViewMvc;
    /**
     * Presenter for the stopwatch. showStopwatchMode builds it and showTimerMode sets it to null,
     * so it is non-null only while stopwatch mode was the last mode shown.
     */
    public StopwatchPresenter stopwatchRunner;
    public ViewGroup lapsBarContainer;
    public TimerButtonBarViewMvc timerButtonBarMvc;
    public TimerGestureBarViewMvc timerGestureBarViewMvc;
    /**
     * Presenter for the timer. showTimerMode builds it and showStopwatchMode sets it to null after
     * unhooking it from the runner and the preset bus.
     */
    public TimerPresenter timerRunner;
    /**
     * Built on the first updateBottomBarVisibility call in timer mode and kept afterwards, even
     * across later mode switches.
     */
    public TimerPresetController timerPresetController;
    public FrameLayout bottomContainer;
    public LapsController lapsBarController;
    public NoAdsBuyer nonAdsBuyer;
    /**
     * Result text of a purchase, acted on and cleared in the next onResume. Only "purchased",
     * "pending", "product not found" and "unknown error" change the screen.
     */
    public String pendingPurchaseMessage;
    public PurchaseController purchaseController;
    /**
     * Shared rewarded-ad state taken from the dependency container in onCreate. Its
     * isRewardActive, together with the no_ads_purchased preference, decides whether ads show.
     */
    public DependencyContainer rewardedAdManager;
    public QuickMenu quickMenu;
    public GesturedMainLayout gesturedLayout;
    /**
     * Null whenever the progress bar is hidden, because hideProgressBar drops it.
     * showStopwatchMode builds a new one when the progress_bar preference allows.
     */
    public ProgressBarController progressBarController;
    public MainViewModel mainViewModel;
    public StopwatchViewModel stopwatchViewModel;
    public SharedPreferences preferences;
    public ViewGroup clockContainer;
    public SettingsFragment settingsWindow;
    public LapsActivity lapsWindow;
    public AdManager adManager;
    public TimerPresetEventBus timerPresetEventBus;
    public ClockViewHolder mainClockView;
    public final PurchaseStatusListener purchaseStatusListener = new PurchaseStatusListener(this);
    /**
     * Name of this activity's own preferences file, held in preferences. It stores
     * mode_selection_closed and is read for clock_type. Button mode, number format and the gesture
     * indices are read from getAppState().preferences instead, and the presenters use the "XTOP"
     * file.
     */
    public final String preferencesFile = "com.example.xtop.preferences";
    /**
     * Used by closeModeSelection to hide the mode selection view.
     */
    public final ContextTask mainClockListener = new ContextTask(this, 2);
    /**
     * The two clock models are created once per activity and survive mode switches; only the
     * presenters around them are rebuilt.
     */
    public final StopwatchClockModel stopwatchState;
    public final StopwatchClockModel timerState;
    /**
     * Registered in the constructor because an ActivityResultLauncher has to be registered before
     * the activity is started.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Gives the stopwatch model (type 0) a new StopwatchTimes and the timer model (type 1) a
     * TimerData built with false and 60000L.
     */
    public MainActivity() {
        StopwatchClockModel stopwatchClockModel = new StopwatchClockModel(0);
        stopwatchClockModel.data = new StopwatchTimes();
        this.stopwatchState = stopwatchClockModel;
        StopwatchClockModel stopwatchClockModel2 = new StopwatchClockModel(1);
        stopwatchClockModel2.data = new TimerData(false, 60000L);
        this.timerState = stopwatchClockModel2;
        // The answer to the notification permission request needs no handling here.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }

    /**
     * Runs the action that the stopwatch view model maps to a gesture position. For the three
     * known actions it then passes the action name to logGestureAction; an unmapped position or
     * any other action name returns with nothing done. The branch taken depends on the current
     * clockType and on whether the matching model is running, and every timed call passes
     * timeMillis.
     */
    public static final void handleGesture(MainActivity activity, int position) {
        StopwatchViewModel stopwatchViewModel = activity.stopwatchViewModel;
        if (stopwatchViewModel.getAction(position) == null) {
            return;
        }
        String action = activity.stopwatchViewModel.getAction(position);
        if (action == null) {
            return;
        }
        StopwatchClockModel stopwatchState = activity.stopwatchState;
        String reportedAction;
        switch (action) {
            case "lap":
                reportedAction = "lap";
                // A lap is taken only while the stopwatch model is running, and the clock type is
                // not checked here. With the stopwatch stopped, the gesture does nothing apart
                // from the log call.
                if (stopwatchState.isRunning()) {
                    activity.lapsBarController.lap(activity.timeMillis);
                }
                break;
            case "reset":
                reportedAction = "reset";
                // In timer mode the timer is reset and its gesture bar shows the stopped look. Any
                // other clock type resets the stopwatch, clears the laps bar and puts the play
                // icon back.
                if (Objects.equals(activity.mainViewModel.clockType.getValue(), "timer")) {
                    TimerPresenter timerPresenter = activity.timerRunner;
                    if (timerPresenter != null) {
                        timerPresenter.reset();
                    }
                    activity.timerGestureBarViewMvc.showStopped();
                } else {
                    StopwatchPresenter stopwatchPresenter = activity.stopwatchRunner;
                    if (stopwatchPresenter != null) {
                        stopwatchPresenter.reset();
                    }
                    activity.lapsBarController.reset();
                    ((ImageView) activity.stopwatchGestureBarViewMvc.findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
                }
                break;
            case "pause_start":
                reportedAction = "pause_start";
                // Timer and stopwatch are checked in two separate ifs. A clock type that is
                // neither runs no branch but still reaches the log call.
                if (Objects.equals(activity.mainViewModel.clockType.getValue(), "timer")) {
                    // Worked case: in timer mode with the timer running, a pause_start gesture
                    // pauses it at timeMillis, reveals the reset label and icon, and shows the
                    // play icon. The next such gesture finds it stopped, starts it and calls
                    // showRunning.
                    if (activity.timerState.isRunning()) {
                        TimerPresenter timerPresenter = activity.timerRunner;
                        if (timerPresenter != null) {
                            timerPresenter.pause(activity.timeMillis);
                        }
                        TimerGestureBarViewMvc timerGestureBar = activity.timerGestureBarViewMvc;
                        timerGestureBar.resetLabel.setVisibility(View.VISIBLE);
                        timerGestureBar.resetIcon.setVisibility(View.VISIBLE);
                        ((ImageView) timerGestureBar.findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
                    } else {
                        TimerPresenter timerPresenter = activity.timerRunner;
                        if (timerPresenter != null) {
                            timerPresenter.start(activity.timeMillis);
                        }
                        activity.timerGestureBarViewMvc.showRunning();
                    }
                }
                if (Objects.equals(activity.mainViewModel.clockType.getValue(), "stopwatch")) {
                    if (!stopwatchState.isRunning()) {
                        StopwatchPresenter stopwatchPresenter = activity.stopwatchRunner;
                        if (stopwatchPresenter != null) {
                            stopwatchPresenter.start(activity.timeMillis);
                        }
                        ((ImageView) activity.stopwatchGestureBarViewMvc.findViewById(R.id.icon)).setImageResource(R.drawable.ic_pause);
                        // The laps controller is told of the start with a null argument, after the
                        // presenter has started the model.
                        activity.lapsBarController.start(null);
                    } else {
                        StopwatchPresenter stopwatchPresenter = activity.stopwatchRunner;
                        if (stopwatchPresenter != null) {
                            stopwatchPresenter.pause(activity.timeMillis);
                        }
                        ((ImageView) activity.stopwatchGestureBarViewMvc.findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
                    }
                }
                break;
            default:
                return;
        }
        // Only lap, reset and pause_start reach this call, because the default case returns
        // earlier.
        logGestureAction(reportedAction);
    }

    /**
     * A fling in direction 1 (up), 2 (down), 3 (left) or 4 (right) runs the action mapped to that
     * position. The action is timed from the touch-down, not from the end of the fling; with no
     * touch-down recorded it is timed now.
     */
    public static final void handleSwipe(MainActivity activity, int direction) {
        // Example: a touch-down recorded at 5000 lends 5000L to the gesture, while a lastTouchTime
        // of 0 lends null.
        activity.timeMillis = activity.lastTouchTime != 0L ? Long.valueOf(activity.lastTouchTime) : null;
        handleGesture(activity, direction);
        // Cleared so that a later handleGesture call which does not come through here cannot reuse
        // this touch time.
        activity.timeMillis = null;
    }

    /** The quick menu's timer item: timer mode from stopwatch mode, stopwatch mode from timer mode. */
    public final void switchMainClock() {
        // Any value other than "timer", null included, switches to timer mode.
        if (Objects.equals(this.mainViewModel.clockType.getValue(), "timer")) {
            showStopwatchMode();
        } else {
            showTimerMode();
        }
    }

    /** Hides the status bar; only the exit item is offered while full screen lasts. */
    public final void fullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.quickMenu.findItem("full_screen").view.setVisibility(View.GONE);
        this.quickMenu.findItem("exit_full_screen").view.setVisibility(View.VISIBLE);
        // The fullScreen LiveData is observed by a SettingsChangeHandler registered in onCreate.
        this.mainViewModel.fullScreen.setValue(Boolean.TRUE);
    }

    /**
     * Undoes fullScreen in the same three places: the window flag, the pair of menu items and the
     * fullScreen LiveData.
     */
    public final void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.quickMenu.findItem("exit_full_screen").view.setVisibility(View.GONE);
        this.quickMenu.findItem("full_screen").view.setVisibility(View.VISIBLE);
        this.mainViewModel.fullScreen.setValue(Boolean.FALSE);
    }

    public static void logGestureAction(String action) {
        // The parameters are assembled here but not sent anywhere.
        BaseBundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("mode", "gesture");
    }

    /**
     * Removes the fragment tagged LapsWindow, if present, and runs MainActivityTask(this, 1) once
     * the transaction commits. commit is asynchronous, so the task runs later, while the container
     * is hidden at once whether or not a fragment was found.
     */
    public final void closeLapsWindow() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LapsWindow");
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction().remove(fragment)
                    .runOnCommit(new MainActivityTask(this, 1))
                    .commit();
        }
        findViewById(R.id.laps_window_container).setVisibility(View.GONE);
    }

    /**
     * Stores mode_selection_closed so that later onCreate calls no longer post the delayed mode
     * selection task. apply writes in the background, while the title is hidden at once and the
     * selection panel is hidden through mainClockListener.
     */
    public final void closeModeSelection(View view) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("mode_selection_closed", true);
        editor.apply();
        findViewById(R.id.mode_selection_title).setVisibility(View.GONE);
        View modeSelection = findViewById(R.id.mode_selection);
        this.mainClockListener.hideView(modeSelection, HideCallback.INSTANCE);
    }

    /**
     * Same steps as closeLapsWindow for the SettingsWindow fragment, with MainActivityTask(this,
     * 0) run after the commit and the settings container hidden.
     */
    public final void closeSettingsWindow() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SettingsWindow");
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction().remove(fragment)
                    .runOnCommit(new MainActivityTask(this, 0))
                    .commit();
        }
        findViewById(R.id.settings_window_container).setVisibility(View.GONE);
    }

    /**
     * Called through the rewarded ad manager's callbacks list when an ad is ready. It relabels the
     * rewarded ad button and then gives it AdClickListener(this, 1).
     */
    @Override
    public final void onRewardedAdLoaded() {
        ((TextView) findViewById(R.id.rewarded_ad_button)).setText(getString(R.string.watch_ad_to_remove_ads));
        View view = findViewById(R.id.rewarded_ad_button);
        if (view != null) {
            view.setOnClickListener(new AdClickListener(this, 1));
        }
    }

    /**
     * Returns at once. AdInitCoroutine runs later on the main dispatcher in a new coroutine scope
     * that is not bound to this activity's lifecycle.
     */
    @Override
    public final void loadPurchaseState() {
        // The ads are refreshed on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new AdInitCoroutine(this, null));
    }

    /**
     * Closes the settings window first, so only one window is shown. With no LapsWindow fragment,
     * the stored lapsWindow fragment is added and MainActivityTask(this, 3) runs after the commit.
     * With one already present, windowOpen is set to true; updateBottomBarVisibility and
     * updateGuideline read that value and a SettingsChangeHandler observes it. The quick menu is
     * closed in both cases.
     */
    public final void openLapsWindow() {
        closeSettingsWindow();
        findViewById(R.id.laps_window_container).setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().findFragmentByTag("LapsWindow") == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            LapsActivity lapsActivity = this.lapsWindow;
            supportFragmentManager.beginTransaction().add(R.id.laps_window_container, lapsActivity, "LapsWindow")
                    .runOnCommit(new MainActivityTask(this, 3))
                    .commit();
        } else {
            MainViewModel mainViewModel = this.mainViewModel;
            MutableLiveData windowOpen = mainViewModel != null ? mainViewModel.windowOpen : null;
            if (windowOpen != null) {
                windowOpen.setValue(Boolean.TRUE);
            }
        }
        this.quickMenu.close();
    }

    /**
     * Opens the privacy policy page in whichever app handles ACTION_VIEW for this URI.
     */
    public final void openPrivacyPolicy(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app-maker.example/xtop-privacy-policy"));
        startActivity(intent);
    }

    /**
     * Mirror of openLapsWindow for the settings fragment. When the fragment already exists, it
     * also sets settingsOpen, which onResume uses to open settings again.
     */
    public final void openSettings() {
        closeLapsWindow();
        findViewById(R.id.settings_window_container).setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().findFragmentByTag("SettingsWindow") == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            SettingsFragment settingsFragment = this.settingsWindow;
            supportFragmentManager.beginTransaction().add(R.id.settings_window_container, settingsFragment, "SettingsWindow")
                    .runOnCommit(new MainActivityTask(this, 2))
                    .commit();
        } else {
            MainViewModel mainViewModel = this.mainViewModel;
            if (mainViewModel != null) {
                mainViewModel.settingsOpen = true;
            }
            MutableLiveData windowOpen = mainViewModel != null ? mainViewModel.windowOpen : null;
            if (windowOpen != null) {
                windowOpen.setValue(Boolean.TRUE);
            }
        }
        this.quickMenu.close();
    }

    /**
     * Replaces the bottom container's content with the timer button bar in timer mode, and with
     * the stopwatch button bar for any other clock type. Both bars are inflated once in onCreate
     * and only attached and detached here.
     */
    public final void showButtonBar() {
        ViewGroup viewGroup = this.bottomContainer;
        viewGroup.removeAllViews();
        MainViewModel mainViewModel = this.mainViewModel;
        if (Objects.equals(mainViewModel.clockType.getValue(), "timer")) {
            ViewGroup viewGroup2 = this.bottomContainer;
            TimerButtonBarViewMvc timerButtonBarViewMvc = this.timerButtonBarMvc;
            viewGroup2.addView(timerButtonBarViewMvc.getRootView());
            return;
        }
        ViewGroup viewGroup3 = this.bottomContainer;
        StopwatchButtonsBarViewMvc stopwatchButtonsBarViewMvc = this.stopwatchButtonsBarMvc;
        viewGroup3.addView(stopwatchButtonsBarViewMvc.getRootView());
    }

    /**
     * When the show_instructions preference is false, the bottom container is left empty.
     * Otherwise the gesture bar for the current clock type is attached, and its state follows
     * whether that clock's model is running: pause icon or showRunning while running, play icon or
     * showStopped when not.
     */
    public final void showGestureBar() {
        ViewGroup viewGroup = this.bottomContainer;
        viewGroup.removeAllViews();
        SharedPreferences sharedPreferences = getAppState().preferences;
        if (sharedPreferences.getBoolean("show_instructions", true)) {
            MainViewModel mainViewModel = this.mainViewModel;
            if (Objects.equals(mainViewModel.clockType.getValue(), "timer")) {
                ViewGroup viewGroup2 = this.bottomContainer;
                TimerGestureBarViewMvc timerGestureBar = this.timerGestureBarViewMvc;
                viewGroup2.addView(timerGestureBar.getRootView());
                if (this.timerState.isRunning()) {
                    this.timerGestureBarViewMvc.showRunning();
                    return;
                }
                this.timerGestureBarViewMvc.showStopped();
                return;
            }
            ViewGroup viewGroup3 = this.bottomContainer;
            StopwatchGestureBarViewMvc stopwatchGestureBar = this.stopwatchGestureBarViewMvc;
            viewGroup3.addView(stopwatchGestureBar.getRootView());
            if (this.stopwatchState.isRunning()) {
                ((ImageView) this.stopwatchGestureBarViewMvc.findViewById(R.id.icon)).setImageResource(R.drawable.ic_pause);
                return;
            }
            ((ImageView) this.stopwatchGestureBarViewMvc.findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
        }
    }

    public final void showLapsDetailsWindow(View view) {
        openLapsWindow();
    }

    /**
     * Sets clockType first, because updateBottomBarVisibility, showButtonBar and showGestureBar
     * all read it. The new StopwatchPresenter is built on the shared clock runner and the current
     * mainClockView. The timer presenter is removed from the runner's listeners and from the
     * preset event bus, so it receives nothing more. The progress bar follows the progress_bar
     * preference, which is on by default.
     */
    public final void showStopwatchMode() {
        MainViewModel mainViewModel = this.mainViewModel;
        mainViewModel.clockType.setValue("stopwatch");
        updateBottomBarVisibility();
        // The laps window item is shown only in stopwatch mode; a missing item or view is skipped.
        QuickMenuItem lapsItem = this.quickMenu.findItem("laps_window");
        if (lapsItem != null) {
            View view = lapsItem.view;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup viewGroup = this.bottomContainer;
        viewGroup.removeAllViews();
        if (getAppState().isButtonMode()) {
            showButtonBar();
        } else {
            showGestureBar();
        }
        DependencyContainer clockRunner = getDependencyContainer().getClockRunner();
        ClockViewHolder clockViewHolder = this.mainClockView;
        StopwatchButtonsBarViewMvc stopwatchButtonsBarViewMvc = this.stopwatchButtonsBarMvc;
        SharedPreferences sharedPreferences = ((AccessibilityApi) getDependencyContainer().host).getSharedPreferences("XTOP", MODE_PRIVATE);
        // The presenter keeps the clock view it is given, so updateMainClock has to repoint it
        // whenever the clock view is replaced.
        this.stopwatchRunner = new StopwatchPresenter(this.stopwatchState, clockRunner, clockViewHolder, stopwatchButtonsBarViewMvc, new SettingsStore(sharedPreferences, false), new ContextCallback((AccessibilityApi) getDependencyContainer().host, 1));
        TimerPresenter timerPresenter = this.timerRunner;
        if (timerPresenter != null) {
            DependencyContainer timerClockRunner = timerPresenter.runner;
            RunnerListener runnerListener = timerPresenter.runnerListener;
            ((ArrayList) timerClockRunner.runnerListeners).remove(runnerListener);
            ((LinkedHashSet) this.timerPresetEventBus.subscribers).remove(timerPresenter);
        }
        this.timerRunner = null;
        SharedPreferences appPreferences = getAppState().preferences;
        if (appPreferences.getBoolean("progress_bar", true)) {
            ((ViewGroup) findViewById(R.id.progress_bar_container)).setVisibility(View.VISIBLE);
            DependencyContainer progressRunner = getDependencyContainer().getClockRunner();
            this.progressBarController = new ProgressBarController(this, progressRunner, this.stopwatchState);
        } else {
            hideProgressBar();
        }
    }

    /**
     * Mirror of showStopwatchMode for the timer. The new TimerPresenter also subscribes to the
     * preset event bus and becomes the timer button bar's listener. The stopwatch presenter is
     * removed from the runner's listeners, the laps window is closed and the progress bar is
     * hidden. timerPresetEventBus must already be set, as onCreate does before its first call.
     */
    public final void showTimerMode() {
        MainViewModel mainViewModel = this.mainViewModel;
        mainViewModel.clockType.setValue("timer");
        QuickMenuItem lapsItem = this.quickMenu.findItem("laps_window");
        if (lapsItem != null) {
            View view = lapsItem.view;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        ViewGroup viewGroup = this.bottomContainer;
        viewGroup.removeAllViews();
        if (getAppState().isButtonMode()) {
            showButtonBar();
        } else {
            showGestureBar();
        }
        DependencyContainer clockRunner = getDependencyContainer().getClockRunner();
        ClockViewHolder clockViewHolder = this.mainClockView;
        TimerButtonBarViewMvc timerButtonBarViewMvc = this.timerButtonBarMvc;
        TimerGestureBarViewMvc timerGestureBar = this.timerGestureBarViewMvc;
        SharedPreferences sharedPreferences = ((AccessibilityApi) getDependencyContainer().host).getSharedPreferences("XTOP", MODE_PRIVATE);
        this.timerRunner = new TimerPresenter(this.timerState, clockRunner, clockViewHolder, timerButtonBarViewMvc, timerGestureBar, new SettingsStore(sharedPreferences, false), new ContextTask((AccessibilityApi) getDependencyContainer().host, 6));
        TimerPresetEventBus eventBus = this.timerPresetEventBus;
        ((LinkedHashSet) eventBus.subscribers).add(this.timerRunner);
        TimerButtonBarViewMvc timerButtonBarViewMvc2 = this.timerButtonBarMvc;
        TimerPresenter timerPresenter = this.timerRunner;
        timerButtonBarViewMvc2.setListener(timerPresenter);
        StopwatchPresenter stopwatchPresenter = this.stopwatchRunner;
        if (stopwatchPresenter != null) {
            DependencyContainer stopwatchClockRunner = stopwatchPresenter.runner;
            RunnerListener runnerListener = stopwatchPresenter.runnerListener;
            ((ArrayList) stopwatchClockRunner.runnerListeners).remove(runnerListener);
        }
        this.stopwatchRunner = null;
        closeLapsWindow();
        hideProgressBar();
        // The permission is requested only while it is not granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Runs after the bar swap, so the laps bar is hidden, the presets row is shown and the
        // guideline is placed for timer mode.
        updateBottomBarVisibility();
    }

    /**
     * Clears the bars through the controller's activity and drops the controller. The container is
     * hidden even when no controller existed.
     */
    public final void hideProgressBar() {
        ProgressBarController progressBarController = this.progressBarController;
        if (progressBarController != null) {
            View view = progressBarController.activity.findViewById(R.id.progress_bar_container);
            ((LinearLayout) view).removeAllViews();
            this.progressBarController = null;
        }
        findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Logs the saved state when the activity is recreated; a first launch passes null.
        if (bundle != null) {
            Log.v("MainActivityTag", bundle.toString());
        }
        super.onCreate(bundle);
        // The cutout mode is applied only from API 28 (Android P), the level where display cutout
        // settings exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutCompat.applyCutoutMode(getWindow().getAttributes());
        }
        this.preferences = getSharedPreferences(this.preferencesFile, MODE_PRIVATE);
        this.mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.stopwatchViewModel = new ViewModelProvider(this).get(StopwatchViewModel.class);
        // The gesture LiveData values are seeded from app preferences with 1 added, so a stored 0
        // becomes position 1. With nothing stored, pause_start 1 gives 2, lap 0 gives 1 and reset
        // 2 gives 3. pause_start feeds two LiveData values.
        MutableLiveData pauseStartIndex = (MutableLiveData) this.stopwatchViewModel.pauseStartIndex.getValue();
        SharedPreferences sharedPreferences2 = getAppState().preferences;
        pauseStartIndex.setValue(sharedPreferences2.getInt("pause_start", 1) + 1);
        MutableLiveData pauseStartGesture = (MutableLiveData) this.stopwatchViewModel.pauseStartGesture.getValue();
        SharedPreferences sharedPreferences3 = getAppState().preferences;
        pauseStartGesture.setValue(sharedPreferences3.getInt("pause_start", 1) + 1);
        MutableLiveData lapGesture = (MutableLiveData) this.stopwatchViewModel.lapGesture.getValue();
        SharedPreferences sharedPreferences4 = getAppState().preferences;
        lapGesture.setValue(sharedPreferences4.getInt("lap", 0) + 1);
        MutableLiveData resetGesture = (MutableLiveData) this.stopwatchViewModel.resetGesture.getValue();
        SharedPreferences sharedPreferences5 = getAppState().preferences;
        resetGesture.setValue(sharedPreferences5.getInt("reset", 2) + 1);
        // The layout has to be set before any findViewById call below.
        setContentView(R.layout.main_activity);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The main container is cast to GesturedMainLayout; updateGestureListener later sets or
        // clears its gesture listener.
        GesturedMainLayout gesturedMainLayout = (GesturedMainLayout) findViewById(R.id.main_container);
        this.gesturedLayout = gesturedMainLayout;
        if (gesturedMainLayout != null) {
            gesturedMainLayout.setOnTouchListener(new HapticTouchListener(this));
        }
        this.clockContainer = (ViewGroup) findViewById(R.id.mainClockContainer);
        this.bottomContainer = findViewById(R.id.bottom_container);
        M1_2 viewFactory = getDependencyContainer().getViewFactory();
        FrameLayout frameLayout = this.bottomContainer;
        // The two gesture bars and the two button bars are inflated against bottomContainer, but
        // showButtonBar and showGestureBar are what attach them.
        this.stopwatchGestureBarViewMvc = new StopwatchGestureBarViewMvc((LayoutInflater) viewFactory.l_3, frameLayout);
        M1_2 viewFactory2 = getDependencyContainer().getViewFactory();
        FrameLayout frameLayout2 = this.bottomContainer;
        this.timerGestureBarViewMvc = new TimerGestureBarViewMvc((LayoutInflater) viewFactory2.l_3, frameLayout2);
        M1_2 viewFactory3 = getDependencyContainer().getViewFactory();
        FrameLayout frameLayout3 = this.bottomContainer;
        this.timerButtonBarMvc = new TimerButtonBarViewMvc((LayoutInflater) viewFactory3.l_3, frameLayout3);
        M1_2 viewFactory4 = getDependencyContainer().getViewFactory();
        FrameLayout frameLayout4 = this.bottomContainer;
        // The stopwatch button bar starts as "running" while the model runs. Otherwise it is
        // "paused" when startedAt and pausedAt are both set, "stopped" when startedAt is null, and
        // "Unknown" when there is a start time but no pause time.
        String buttonsState = "running";
        if (!this.stopwatchState.isRunning()) {
            StopwatchTimes stopwatchTimes = (StopwatchTimes) this.stopwatchState.data;
            Long startedAt = stopwatchTimes.startedAt;
            buttonsState = (startedAt != null && stopwatchTimes.pausedAt != null) ? "paused" : startedAt == null ? "stopped" : "Unknown";
        }
        this.stopwatchButtonsBarMvc = new StopwatchButtonsBarViewMvc((LayoutInflater) viewFactory4.l_3, frameLayout4, buttonsState);
        this.lapsBarContainer = findViewById(R.id.laps_bar_container);
        LayoutInflater layoutInflater = (LayoutInflater) getDependencyContainer().getViewFactory().l_3;
        LapsBarViewMvc lapsBarViewMvc = new LapsBarViewMvc();
        // Inflated with no parent and not attached; it is added to lapsBarContainer below.
        lapsBarViewMvc.rootView = layoutInflater.inflate(R.layout.layout_bar_view, null, false);
        RecyclerView recyclerView = (RecyclerView) lapsBarViewMvc.findViewById(R.id.lap_bar_recyclerview);
        lapsBarViewMvc.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The laps controller also listens to the stopwatch button bar, so button presses go
        // through it.
        LapsController lapsController = this.lapsBarController = new LapsController(lapsBarViewMvc, this.mainViewModel, this.stopwatchState, this);
        this.stopwatchButtonsBarMvc.setListener(lapsController);
        this.lapsBarContainer.addView(lapsBarViewMvc.getRootView());
        // The laps controller sets elapsedTime on every lap and on the start that clears the laps,
        // so the laps bar shows with the first lap and hides once the laps are cleared.
        this.mainViewModel.elapsedTime.observe(this, laps -> updateBottomBarVisibility());
        ((MutableLiveData) this.stopwatchViewModel.selectedGesture.getValue()).observe(this, new MainActivityObserver(this, 6));
        // Double-checked locking creates the FirebaseAnalytics instance once per process and
        // shares it through AnalyticsKt.instance.
        if (AnalyticsKt.instance == null) {
            synchronized (AnalyticsKt.lock) {
                if (AnalyticsKt.instance == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.checkNotDeleted();
                    AnalyticsKt.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.instance;
        // The five lambdas wrap activity methods as Function0<Unit> so the menu action classes can
        // call them.
        Function0<Unit> switchMainClockRef = () -> {
            switchMainClock();
            return Unit.INSTANCE;
        };
        Function0<Unit> openLapsWindowRef = () -> {
            openLapsWindow();
            return Unit.INSTANCE;
        };
        Function0<Unit> fullScreenRef = () -> {
            fullScreen();
            return Unit.INSTANCE;
        };
        Function0<Unit> exitFullScreenRef = () -> {
            exitFullScreen();
            return Unit.INSTANCE;
        };
        Function0<Unit> openSettingsRef = () -> {
            openSettings();
            return Unit.INSTANCE;
        };
        // This AdManager instance only carries the five menu lambdas and the analytics instance to
        // QuickMenuAction and WindowAction. It is separate from the adManager field built further
        // down.
        AdManager menuActions = new AdManager();
        menuActions.context = switchMainClockRef;
        menuActions.lapsAction = openLapsWindowRef;
        menuActions.fullScreenAction = fullScreenRef;
        menuActions.exitFullScreenAction = exitFullScreenRef;
        menuActions.container = openSettingsRef;
        menuActions.closeButton = firebaseAnalytics;
        // Each item's name is the key that findItem later looks up, as fullScreen,
        // showStopwatchMode and onResume do.
        QuickMenu menuHolder = new QuickMenu(this);
        View timerView = findViewById(R.id.quick_menu_timer);
        QuickMenuItem timerItem = new QuickMenuItem("timer", this, timerView);
        timerItem.action = new QuickMenuAction(menuActions, menuHolder, 0);
        menuHolder.items.add(timerItem);
        View lapsWindowView = findViewById(R.id.quick_menu_laps_window);
        QuickMenuItem lapsWindowItem = new QuickMenuItem("laps_window", this, lapsWindowView);
        lapsWindowItem.action = new WindowAction(menuActions, 0);
        menuHolder.items.add(lapsWindowItem);
        View fullScreenView = findViewById(R.id.full_screen_button);
        QuickMenuItem fullScreenItem = new QuickMenuItem("full_screen", this, fullScreenView);
        fullScreenItem.action = new QuickMenuAction(menuActions, menuHolder, 1);
        menuHolder.items.add(fullScreenItem);
        View exitFullScreenView = findViewById(R.id.exit_full_screen_button);
        QuickMenuItem exitFullScreenItem = new QuickMenuItem("exit_full_screen", this, exitFullScreenView);
        exitFullScreenItem.action = new QuickMenuAction(menuActions, menuHolder, 2);
        menuHolder.items.add(exitFullScreenItem);
        View settingsWindowView = findViewById(R.id.quick_menu_settings);
        new QuickMenuItem("settings_window", this, settingsWindowView).action = new WindowAction(menuActions, 1);
        this.quickMenu = menuHolder;
        ((MutableLiveData) this.stopwatchViewModel.longPressGesture.getValue()).observe(this, new MainActivityObserver(this, 7));
        ((MutableLiveData) this.stopwatchViewModel.doubleTapGesture.getValue()).observe(this, new MainActivityObserver(this, 0));
        ((MutableLiveData) this.stopwatchViewModel.swipeUpGesture.getValue()).observe(this, new MainActivityObserver(this, 1));
        ((MutableLiveData) this.stopwatchViewModel.swipeDownGesture.getValue()).observe(this, new MainActivityObserver(this, 2));
        ((MutableLiveData) this.stopwatchViewModel.pauseStartIndex.getValue()).observe(this, new MainActivityObserver(this, 3));
        ((MutableLiveData) this.stopwatchViewModel.resetGesture.getValue()).observe(this, new MainActivityObserver(this, 4));
        ((MutableLiveData) this.stopwatchViewModel.lapGesture.getValue()).observe(this, new MainActivityObserver(this, 5));
        // Until closeModeSelection stores its flag, every creation posts MainActivityTask(this, 4)
        // to the main thread 500 ms later.
        if (!this.preferences.getBoolean("mode_selection_closed", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 4), 500L);
        }
        // The NoAdsBuyer is created lazily in the container's slot and then reused, and this
        // activity's purchase listener is added to its list. onDestroy clears that list.
        NoAdsBuyer services = getDependencyContainer();
        if ((NoAdsBuyer) services.slot == null) {
            AccessibilityApi host = (AccessibilityApi) services.host;
            services.slot = new NoAdsBuyer(host);
        }
        NoAdsBuyer buyer = (NoAdsBuyer) services.slot;
        this.nonAdsBuyer = buyer;
        ((ArrayList) buyer.slot).add(this.purchaseStatusListener);
        // New window fragments are created on each onCreate, each with one ActionRunner listener;
        // onDestroy clears these listeners.
        SettingsFragment settingsFragment = this.settingsWindow = new SettingsFragment();
        settingsFragment.listeners.add(new ActionRunner(this, 0));
        LapsActivity lapsActivity = this.lapsWindow = new LapsActivity();
        lapsActivity.listeners.add(new ActionRunner(this, 1));
        MutableLiveData clockType = this.mainViewModel.clockType;
        // The clock type observer is registered before the saved clock_type is applied, and it is
        // notified only once the activity starts. Without a stored clock_type, the value the view
        // model already holds stays, and the view model keeps it across configuration changes.
        clockType.observe(this, new FunctionObserver(new SettingsChangeHandler(this, 0), 1));
        if (this.preferences.contains("clock_type")) {
            this.mainViewModel.clockType.setValue(this.preferences.getString("clock_type", "stopwatch"));
        }
        // The preset event bus lives in the preview factory, created on first use with 10, and is
        // reused afterwards. It must be set before showTimerMode and updateBottomBarVisibility use
        // it.
        ClockPreviewFactory previewFactory = (ClockPreviewFactory) getDependencyContainer().clockPreviewFactory;
        if ((TimerPresetEventBus) previewFactory.timerPresetEventBus == null) {
            previewFactory.timerPresetEventBus = new TimerPresetEventBus(10);
        }
        this.timerPresetEventBus = (TimerPresetEventBus) previewFactory.timerPresetEventBus;
        // The clock view is built before the mode is shown, so the new presenter receives it. On a
        // fresh activity both presenters are still null, so only the view is placed.
        updateMainClock();
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            mainViewModel.stopwatchClockModel = this.stopwatchState;
        }
        // Only an exact "stopwatch" shows stopwatch mode here, and null or any other value shows
        // timer mode. This is the reverse of switchMainClock, which defaults to timer mode for
        // anything other than "timer".
        if (Objects.equals(this.mainViewModel.clockType.getValue(), "stopwatch")) {
            showStopwatchMode();
        } else {
            showTimerMode();
        }
        updateBottomBarVisibility();
        this.mainViewModel.windowOpen.observe(this, new FunctionObserver(new SettingsChangeHandler(this, 1), 1));
        this.mainViewModel.fullScreen.observe(this, new FunctionObserver(new SettingsChangeHandler(this, 2), 1));
        // Both shared objects are created lazily in the dependency container, so this block and
        // the next one reach the same rewarded ad manager.
        NoAdsBuyer purchaseServices = getDependencyContainer();
        M1_2 purchaseViewFactory = purchaseServices.getViewFactory();
        if ((DependencyContainer) purchaseServices.rewardedAdManager == null) {
            AccessibilityApi host = (AccessibilityApi) purchaseServices.host;
            SharedPreferences xtopPreferences = host.getSharedPreferences("XTOP", MODE_PRIVATE);
            purchaseServices.rewardedAdManager = new DependencyContainer(host, xtopPreferences);
        }
        DependencyContainer sharedRewardedAdManager = (DependencyContainer) purchaseServices.rewardedAdManager;
        if ((NoAdsBuyer) purchaseServices.slot == null) {
            AccessibilityApi host = (AccessibilityApi) purchaseServices.host;
            purchaseServices.slot = new NoAdsBuyer(host);
        }
        NoAdsBuyer sharedBuyer = (NoAdsBuyer) purchaseServices.slot;
        ContextCallback purchaseCallback = new ContextCallback((AccessibilityApi) purchaseServices.host, 0);
        AccessibilityApi purchaseHost = (AccessibilityApi) purchaseServices.host;
        this.purchaseController = new PurchaseController(purchaseHost, purchaseViewFactory, sharedRewardedAdManager, sharedBuyer, purchaseCallback);
        NoAdsBuyer adServices = getDependencyContainer();
        if ((DependencyContainer) adServices.rewardedAdManager == null) {
            AccessibilityApi host = (AccessibilityApi) adServices.host;
            SharedPreferences xtopPreferences = host.getSharedPreferences("XTOP", MODE_PRIVATE);
            adServices.rewardedAdManager = new DependencyContainer(host, xtopPreferences);
        }
        this.rewardedAdManager = (DependencyContainer) adServices.rewardedAdManager;
        // A second AdManager, this one holding the ad container and the close button view; it is
        // used to show or hide ads.
        AdManager newAdManager = new AdManager();
        newAdManager.context = this;
        newAdManager.container = findViewById(R.id.ad_container);
        newAdManager.closeButton = findViewById(R.id.adImageClose);
        this.adManager = newAdManager;
        ((ArrayList) this.rewardedAdManager.callbacks).add(this);
        // Ads show only when no_ads_purchased is false and no reward is active, and only then does
        // the close button get its listener. In every other case the ads are hidden.
        if (!getAppState().preferences.getBoolean("no_ads_purchased", false)) {
            if (!this.rewardedAdManager.isRewardActive()) {
                this.adManager.showAds();
                ((ImageView) findViewById(R.id.adImageClose)).setOnClickListener(new AdClickListener(this, 0));
                return;
            }
        }
        this.adManager.hideAds();
    }

    /**
     * Undoes the registrations made on shared objects. The buyer's listener list is cleared and
     * the window fragments lose their listeners. The shared clock runner is paused, both
     * presenters are removed from the runner's listeners, the timer presenter leaves the preset
     * bus, and this activity leaves the rewarded ad callbacks.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        NoAdsBuyer buyer = this.nonAdsBuyer;
        Log.d("XTOP-LOG: NonAdsBuyer", "Destroying NonAdsBuyer.");
        ((A0.b_2) buyer.host).a();
        ((ArrayList) buyer.slot).clear();
        StopwatchFragment settingsFragment = this.settingsWindow;
        if (settingsFragment != null) {
            settingsFragment.listeners.clear();
        }
        StopwatchFragment lapsFragment = this.lapsWindow;
        if (lapsFragment != null) {
            lapsFragment.listeners.clear();
        }
        getDependencyContainer().getClockRunner().pause();
        TimerPresenter timerPresenter = this.timerRunner;
        if (timerPresenter != null) {
            ((ArrayList) timerPresenter.runner.runnerListeners).remove(timerPresenter.runnerListener);
            ((LinkedHashSet) this.timerPresetEventBus.subscribers).remove(timerPresenter);
        }
        StopwatchPresenter stopwatchPresenter = this.stopwatchRunner;
        if (stopwatchPresenter != null) {
            ((ArrayList) stopwatchPresenter.runner.runnerListeners).remove(stopwatchPresenter.runnerListener);
        }
        ((ArrayList) this.rewardedAdManager.callbacks).remove(this);
    }

    /**
     * The shared clock runner is paused whenever the activity leaves the foreground, and onResume
     * posts its tick runnable again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        getDependencyContainer().getClockRunner().pause();
    }

    /**
     * Rebuilds what may have changed while the activity was away: the bottom bar, any pending
     * purchase result, ad visibility, the laps menu item, the guideline, the settings window, the
     * gesture listener, the timer display, clock ticking and the progress bars.
     */
    @Override
    public final void onResume() {
        Log.d("XTOP-LOG: MainActivity", "onResume");
        super.onResume();
        if (getAppState().isButtonMode()) {
            showButtonBar();
        } else {
            showGestureBar();
        }
        // The pending message is used once and then cleared, whether or not it matched a case.
        String purchaseMessage = this.pendingPurchaseMessage;
        if (purchaseMessage != null) {
            switch (purchaseMessage) {
                case "purchased":
                    this.adManager.hideAds();
                    break;
                case "pending": {
                    TextView textView = (TextView) findViewById(R.id.buy_no_ads_status);
                    if (textView != null) {
                        textView.setText(getString(R.string.purchase_pending));
                    }
                    break;
                }
                case "product not found": {
                    TextView textView = (TextView) findViewById(R.id.buy_no_ads_status);
                    if (textView != null) {
                        textView.setText(getString(R.string.product_not_found));
                    }
                    break;
                }
                case "unknown error": {
                    TextView textView = (TextView) findViewById(R.id.buy_no_ads_status);
                    if (textView != null) {
                        textView.setText(getString(R.string.unknown_error));
                    }
                    break;
                }
                default:
                    break;
            }
            this.pendingPurchaseMessage = null;
        }
        // Same ad rule as onCreate, applied again because a purchase or reward may have changed in
        // the meantime.
        if (getAppState().preferences.getBoolean("no_ads_purchased", false)) {
            this.adManager.hideAds();
        } else {
            if (this.rewardedAdManager.isRewardActive()) {
                this.adManager.hideAds();
            } else {
                this.adManager.showAds();
            }
        }
        View floatingAdPopup = findViewById(R.id.floatingAdPopup);
        if (floatingAdPopup != null) {
            floatingAdPopup.setVisibility(View.GONE);
        }
        QuickMenuItem lapsItem = this.quickMenu.findItem("laps_window");
        if (lapsItem != null) {
            View view = lapsItem.view;
            if (view != null) {
                // Here the laps item is set from the clock type in both directions, visible for
                // stopwatch and gone otherwise.
                view.setVisibility(Objects.equals(this.mainViewModel.clockType.getValue(), "stopwatch") ? View.VISIBLE : View.GONE);
            }
        }
        updateGuideline();
        // settingsOpen lives in the view model, so an open settings window is opened again when
        // the activity comes back.
        if (this.mainViewModel.settingsOpen) {
            openSettings();
        }
        // The gesture listener is refreshed here, as in switchToButtonMode and switchToGestureMode, which
        // swap the bar.
        updateGestureListener();
        TimerPresenter timerPresenter = this.timerRunner;
        if (timerPresenter != null) {
            timerPresenter.refresh();
        }
        DependencyContainer clockRunner = getDependencyContainer().getClockRunner();
        // The tick runnable is posted again on the runner's handler only when its stopped flag is
        // false; a null runnable is skipped.
        if (!((AtomicBoolean) clockRunner.stopped).get()) {
            Runnable tickRunnable = (Runnable) clockRunner.tickRunnable;
            if (tickRunnable != null) {
                ((Handler) clockRunner.callbacks).post(tickRunnable);
            }
        }
        ProgressBarController progressBarController = this.progressBarController;
        if (progressBarController != null) {
            progressBarController.updateProgressBars();
        }
    }

    /**
     * Portrait asks for landscape, and a landscape, square or undefined orientation asks for
     * portrait.
     */
    public final void changeOrientation(View view) {
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * A touch whose raw screen position lies outside the quick menu container's visible rectangle
     * closes the menu. The event is then dispatched as usual, so the touch still reaches its
     * target.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Rect rect = new Rect();
        ((ViewGroup) this.quickMenu.container).getGlobalVisibleRect(rect);
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            this.quickMenu.close();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sets a 32-bit RGBA window surface format once the window is attached.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores button mode in app state, which onResume and the mode switches use to choose the bar.
     */
    public final void switchToButtonMode(View view) {
        getAppState().setButtonMode(true);
        showButtonBar();
        updateGestureListener(); // the prompt's choice acts at once, not only from the next resume
    }

    /**
     * Gesture-mode counterpart of switchToButtonMode.
     */
    public final void switchToGestureMode(View view) {
        getAppState().setButtonMode(false);
        showGestureBar();
        updateGestureListener();
    }

    /**
     * Places the guideline at 25 dp in landscape or 80 dp in portrait when an offset is needed,
     * and at 0 otherwise. Landscape needs the offset when the clock view asks for a landscape
     * offset and the laps bar shows. Portrait with no window open needs it when the laps bar
     * shows, when the clock does not fit without it, or in timer mode. At density 2.0, 80 dp gives
     * 80 * 2.0 + 0.5 = 160.5, cast to 160 px, and 25 dp gives 50 px.
     */
    public final void updateGuideline() {
        int lapsBarVisible;
        int offsetNeeded;
        ViewGroup viewGroup = this.lapsBarContainer;
        if (viewGroup.getVisibility() == View.VISIBLE) {
            lapsBarVisible = 1;
        } else {
            lapsBarVisible = 0;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ClockViewHolder clockViewHolder = this.mainClockView;
            if (clockViewHolder.needsLandscapeOffset() && lapsBarVisible != 0) {
                offsetNeeded = 1;
            } else {
                offsetNeeded = 0;
            }
        } else {
            offsetNeeded = 0;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            MainViewModel mainViewModel = this.mainViewModel;
            // windowOpen is unboxed, so in portrait it must already hold a value.
            Object windowOpen = mainViewModel.windowOpen.getValue();
            if (!((Boolean) windowOpen).booleanValue()) {
                if (lapsBarVisible != 0) {
                    offsetNeeded = 1;
                }
                ClockViewHolder clockViewHolder2 = this.mainClockView;
                // Together with the laps check above, portrait needs the offset when the laps bar
                // is visible or the clock does not fit.
                if (!clockViewHolder2.fitsWithoutOffset() && lapsBarVisible == 0) {
                    offsetNeeded = 1;
                }
                MainViewModel mainViewModel2 = this.mainViewModel;
                if (Objects.equals(mainViewModel2.clockType.getValue(), "timer")) {
                    offsetNeeded = 1;
                }
            }
        }
        if (offsetNeeded != 0) {
            Guideline guideline = (Guideline) findViewById(R.id.guideline);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Adding 0.5 before the int cast rounds the dp-to-pixel value to the nearest
                // pixel.
                guideline.setGuidelineBegin((int) ((25 * getResources().getDisplayMetrics().density) + 0.5f));
            }
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                guideline.setGuidelineBegin((int) ((80 * getResources().getDisplayMetrics().density) + 0.5f));
            }
        } else {
            ((Guideline) findViewById(R.id.guideline)).setGuidelineBegin(0);
        }
    }

    /**
     * Builds a new clock view from current_number_format, repoints any live presenter to it and
     * swaps it into the clock container at index 0.
     */
    public final void updateMainClock() {
        SharedPreferences sharedPreferences = getAppState().preferences;
        String numberFormat = sharedPreferences.getString("current_number_format", "default");
        M1_2 viewFactory = getDependencyContainer().getViewFactory();
        ViewGroup viewGroup = this.clockContainer;
        int hashCode = numberFormat.hashCode();
        LayoutInflater layoutInflater = (LayoutInflater) viewFactory.l_3;
        // The hash only narrows the case, and each case still checks equals. An unknown format, or
        // a different numberFormat with the same hash, falls back to style 1, the same as "default".
        // "big_minute" gives style 0, "analog" gives the analog holder and "square" gives style 2.
        switch (hashCode) {
            case -2127329741:
                if (numberFormat.equals("big_minute")) {
                    this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 0);
                    break;
                }
                this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                break;
            case -1413355280:
                if (numberFormat.equals("analog")) {
                    this.mainClockView = new AnalogClockHolder(layoutInflater, viewGroup);
                    break;
                }
                this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                break;
            case -894674659:
                if (numberFormat.equals("square")) {
                    this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 2);
                    break;
                }
                this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                break;
            case 1544803905:
                if (numberFormat.equals("default")) {
                    this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                    break;
                }
                this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                break;
            default:
                this.mainClockView = new ClockViewHolder(layoutInflater, viewGroup, 1);
                break;
        }
        StopwatchPresenter stopwatchPresenter = this.stopwatchRunner;
        if (stopwatchPresenter != null) {
            ClockViewHolder clockViewHolder = this.mainClockView;
            stopwatchPresenter.clockView = clockViewHolder;
            StopwatchClockModel stopwatchClockModel = stopwatchPresenter.model;
            // The stopwatch presenter's new view is filled at once from the model, while the timer
            // presenter redraws through refresh.
            clockViewHolder.setTime(stopwatchClockModel.getTime(null));
        }
        TimerPresenter timerPresenter = this.timerRunner;
        if (timerPresenter != null) {
            ClockViewHolder clockViewHolder2 = this.mainClockView;
            timerPresenter.clockView = clockViewHolder2;
            timerPresenter.refresh();
        }
        ViewGroup viewGroup2 = this.clockContainer;
        // The clock view is kept as child 0 of the container. With one other child there, the
        // first call removes nothing and inserts at 0. Each later call sees two children, removes
        // the old clock at 0 and then inserts the new one.
        if (viewGroup2.getChildCount() > 1) {
            ViewGroup viewGroup3 = this.clockContainer;
            viewGroup3.removeViewAt(0);
        }
        ViewGroup viewGroup4 = this.clockContainer;
        ClockViewHolder clockViewHolder4 = this.mainClockView;
        viewGroup4.addView(clockViewHolder4.getRootView(), 0);
    }

    /**
     * Sets the presets row and the laps bar. Both are hidden while a window is open. In timer mode
     * only the presets show, and the preset controller is created the first time it is needed.
     * Otherwise the laps bar shows only with at least one lap. Ends with updateGuideline, which
     * reads the laps bar visibility just set.
     */
    public final void updateBottomBarVisibility() {
        MainViewModel mainViewModel = this.mainViewModel;
        if (Objects.equals((Boolean) mainViewModel.windowOpen.getValue(), Boolean.TRUE)) {
            findViewById(R.id.linearPresets).setVisibility(View.GONE);
            ViewGroup viewGroup = this.lapsBarContainer;
            viewGroup.setVisibility(View.GONE);
        } else {
            MainViewModel mainViewModel2 = this.mainViewModel;
            if (Objects.equals(mainViewModel2.clockType.getValue(), "timer")) {
                ViewGroup viewGroup2 = this.lapsBarContainer;
                viewGroup2.setVisibility(View.GONE);
                findViewById(R.id.linearPresets).setVisibility(View.VISIBLE);
                if (this.timerPresetController == null) {
                    TimerPresetEventBus eventBus = this.timerPresetEventBus;
                    this.timerPresetController = new TimerPresetController(this, eventBus);
                }
            } else {
                LapsController lapsController = this.lapsBarController;
                if (lapsController.laps.size() > 0) {
                    ViewGroup viewGroup3 = this.lapsBarContainer;
                    viewGroup3.setVisibility(View.VISIBLE);
                } else {
                    ViewGroup viewGroup4 = this.lapsBarContainer;
                    viewGroup4.setVisibility(View.GONE);
                }
                findViewById(R.id.linearPresets).setVisibility(View.GONE);
            }
        }
        updateGuideline();
    }

    /**
     * Gesture mode gets a new ActivityGestureListener, while button mode passes null, so the main
     * layout has no gesture listener.
     */
    public final void updateGestureListener() {
        GesturedMainLayout gesturedMainLayout;
        ActivityGestureListener activityGestureListener;
        if (!getAppState().isButtonMode()) {
            gesturedMainLayout = this.gesturedLayout;
            activityGestureListener = new ActivityGestureListener(5, this);
        } else {
            gesturedMainLayout = this.gesturedLayout;
            activityGestureListener = null;
        }
        gesturedMainLayout.setListener(activityGestureListener);
    }
}
