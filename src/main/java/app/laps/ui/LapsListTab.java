/*
 * Shows one tab of lap statistics from MainViewModel: the lap list, a current-lap clock, a clock
 * and progress views toward a fastest-lap target, and fastest, slowest and average times.
 * setUpViews reads elapsedTime, builds the four stopwatch contexts and observes later lists
 * through LapsCallback, which reruns updateSummary, updateCurrentLap and updateLapSplits. Those
 * methods only store reference times and ranges. updateStopwatches, run on each tick of the
 * activity's clock runner, turns the model's elapsed time into what the views show. The contexts
 * stay null until setUpViews, so no update may run before it.
 */
package app.laps.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DependencyContainer;
import app.clock.ClockViewHolder;
import preview.ClockPreviewFactory;
import app.progress.RangeStopwatchContext;
import app.progress.ClockStopwatchContext;
import stopwatch.RunnerListener;
import model.StopwatchClockModel;
import app.ui.holder.LapListAdapter;
import app.ui.main.LapList;
import app.ui.main.LapTime;
import app.ui.main.MainViewModel;
import app.ui.main.TimeFormatUtil;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tabs.Screen;
import tabs.TabbedFragment;

public final class LapsListTab extends Screen implements RunnerListener {
    public final DependencyContainer controllers;
    /**
     * The four contexts are null until setUpViews assigns them; every method that reads one throws
     * an uninitialized-property exception if it runs first.
     */
    public ClockStopwatchContext currentLapStopwatchContext;
    public final ClockViewHolder currentLapTimer;
    public RangeStopwatchContext lapSplitStopwatchContext;
    public RangeStopwatchContext toFastestLapPercentageStopwatchContext;
    public ClockStopwatchContext toFastestLapStopwatchContext;
    public final ClockViewHolder toFastestLapTimer;

    public LapsListTab(TabbedFragment window) {
        super("laps_list_tab", R.drawable.ic_laps_list, R.layout.laps_list_tab, window);
        Intrinsics.checkNotNullParameter(window, "window");
        // Kind 0 supplies the activity's ViewModelStore, kind 2 its default factory and kind 1
        // null, so the view model is scoped to the activity rather than to this fragment.
        KClass modelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        LookupFunction looker = new LookupFunction(0, window);
        LookupFunction looker2 = new LookupFunction(1, window);
        LookupFunction looker3 = new LookupFunction(2, window);
        this.controllers = new DependencyContainer(modelClass, looker, looker3, looker2);
        LayoutInflater from = LayoutInflater.from(window.requireActivity());
        Intrinsics.checkNotNullExpressionValue(from, "getLayoutInflater()");
        ClockPreviewFactory clockPreviewFactory = new ClockPreviewFactory(from);
        // Two separate clock views of the same style are needed, one for each FrameLayout, since
        // an Android view can have only one parent.
        this.currentLapTimer = clockPreviewFactory.create("default");
        this.toFastestLapTimer = clockPreviewFactory.create("default");
    }

    @Override // stopwatch.RunnerListener
    public final void onTick() {
        // Runs only after setUpViews has added this tab to the clock runner's listeners.
        updateStopwatches();
    }

    @Override // tabs.Screen
    public final void setUpViews() {
        RecyclerView recyclerView = (RecyclerView) getTabContentView().findViewById(R.id.lap_list);
        // The current value is read before observing so the first draw below can use it; it is
        // null while nothing has been posted.
        LapList lapList = (LapList) ((MainViewModel) this.controllers.getViewModel()).elapsedTime.getValue();
        ((MainViewModel) this.controllers.getViewModel()).elapsedTime.observe(this.window, new FunctionObserver(new LapsCallback(this, 0, recyclerView), 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.window.requireContext());
        // With no list yet, the RecyclerView stays without an adapter until the observer delivers
        // one.
        if (lapList != null) {
            recyclerView.setAdapter(new LapListAdapter(lapList, this.window.requireContext()));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        // A null list leaves the summary texts unchanged.
        updateSummary(lapList);
        ((FrameLayout) getTabContentView().findViewById(R.id.current_lap_timer)).addView(this.currentLapTimer.getView());
        ClockStopwatchContext currentLapContext = new ClockStopwatchContext(this.currentLapTimer);
        // With reference 0, updateStopwatches shows the full elapsed time on this clock until a
        // lap list moves the reference.
        currentLapContext.referenceTime = 0L;
        this.currentLapStopwatchContext = currentLapContext;
        ((FrameLayout) getTabContentView().findViewById(R.id.to_fastest_lap_timer)).addView(this.toFastestLapTimer.getView());
        ClockStopwatchContext toFastestLapContext = new ClockStopwatchContext(this.toFastestLapTimer);
        // With reference 0, this clock shows minus the elapsed time until a lap list sets a
        // target.
        toFastestLapContext.referenceTime = 0L;
        this.toFastestLapStopwatchContext = toFastestLapContext;
        View lapSplitView = getTabContentView().findViewById(R.id.lap_split);
        Intrinsics.checkNotNullExpressionValue(lapSplitView, "tabContentView.findViewById(R.id.lap_split)");
        this.lapSplitStopwatchContext = new RangeStopwatchContext((ProgressBar) lapSplitView);
        View percentageView = getTabContentView().findViewById(R.id.to_fastest_lap_percentage);
        Intrinsics.checkNotNullExpressionValue(percentageView, "tabContentView.findViewB…o_fastest_lap_percentage)");
        this.toFastestLapPercentageStopwatchContext = new RangeStopwatchContext((TextView) percentageView);
        // These calls need all four contexts, so they come after the contexts are built;
        // updateStopwatches draws once now instead of waiting for the first tick.
        if (lapList != null) {
            updateCurrentLap(lapList);
            updateLapSplits(lapList);
            updateStopwatches();
        }
        TabbedFragment tabbedFragment = this.window;
        // The tab is then added to the ticker's listeners (the activity's clock runner), so onTick
        // drives updateStopwatches from here on.
        ((ArrayList) ((MainActivity) tabbedFragment.requireActivity()).getDependencyContainer().getClockRunner().runnerListeners).add(this);
    }

    /**
     * Leaves the ticker's listeners with the views, so a destroyed window is no longer redrawn.
     */
    @Override // tabs.Screen
    public final void release() {
        if (getTabContentView() != null) {
            ((ArrayList) ((MainActivity) this.window.requireActivity()).getDependencyContainer().getClockRunner().runnerListeners).remove(this);
        }
        super.release();
    }

    /**
     * The current lap counts from the startMillis of the last lap. An empty list falls
     * back to 0.
     */
    public final void updateCurrentLap(LapList lapList) {
        if (lapList.size() > 0) {
            ClockStopwatchContext currentLapContext = this.currentLapStopwatchContext;
            if (currentLapContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentLapStopwatchContext");
                throw null;
            }
            // E.g. laps starting at 0 and 45000 give reference 45000, so at elapsed 52000 the
            // current-lap clock shows 7000.
            currentLapContext.referenceTime = ((LapTime) CollectionsKt.last(lapList)).startMillis;
            return;
        }
        ClockStopwatchContext currentLapContext2 = this.currentLapStopwatchContext;
        if (currentLapContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentLapStopwatchContext");
            throw null;
        }
        currentLapContext2.referenceTime = 0L;
    }

    /**
     * The target is the last lap's startMillis plus the fastest lap's endMillis, and both range
     * contexts span from that start to the target. E.g. last start 60000 and fastest endMillis
     * 30000 give target 90000 and ranges 60000 to 90000.
     */
    public final void updateLapSplits(LapList lapList) {
        if (lapList.size() > 0) {
            ClockStopwatchContext toFastestLapContext = this.toFastestLapStopwatchContext;
            if (toFastestLapContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toFastestLapStopwatchContext");
                throw null;
            }
            toFastestLapContext.referenceTime = ((LapTime) CollectionsKt.last(lapList)).startMillis + lapList.getFastestLap().endMillis;
            RangeStopwatchContext lapSplitContext = this.lapSplitStopwatchContext;
            if (lapSplitContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lapSplitStopwatchContext");
                throw null;
            }
            lapSplitContext.start = ((LapTime) CollectionsKt.last(lapList)).startMillis;
            RangeStopwatchContext lapSplitContext2 = this.lapSplitStopwatchContext;
            if (lapSplitContext2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lapSplitStopwatchContext");
                throw null;
            }
            lapSplitContext2.end = ((LapTime) CollectionsKt.last(lapList)).startMillis + lapList.getFastestLap().endMillis;
            RangeStopwatchContext percentageContext = this.toFastestLapPercentageStopwatchContext;
            if (percentageContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toFastestLapPercentageStopwatchContext");
                throw null;
            }
            percentageContext.start = ((LapTime) CollectionsKt.last(lapList)).startMillis;
            RangeStopwatchContext percentageContext2 = this.toFastestLapPercentageStopwatchContext;
            if (percentageContext2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toFastestLapPercentageStopwatchContext");
                throw null;
            }
            percentageContext2.end = ((LapTime) CollectionsKt.last(lapList)).startMillis + lapList.getFastestLap().endMillis;
            return;
        }
        // An empty list zeroes every value, so start equals end and updateStopwatches shows 0
        // progress and 0% without dividing.
        ClockStopwatchContext toFastestLapContext2 = this.toFastestLapStopwatchContext;
        if (toFastestLapContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toFastestLapStopwatchContext");
            throw null;
        }
        toFastestLapContext2.referenceTime = 0L;
        RangeStopwatchContext lapSplitContext3 = this.lapSplitStopwatchContext;
        if (lapSplitContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lapSplitStopwatchContext");
            throw null;
        }
        lapSplitContext3.start = 0L;
        if (lapSplitContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lapSplitStopwatchContext");
            throw null;
        }
        lapSplitContext3.end = 0L;
        RangeStopwatchContext percentageContext3 = this.toFastestLapPercentageStopwatchContext;
        if (percentageContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toFastestLapPercentageStopwatchContext");
            throw null;
        }
        percentageContext3.start = 0L;
        if (percentageContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toFastestLapPercentageStopwatchContext");
            throw null;
        }
        percentageContext3.end = 0L;
    }

    /**
     * The elapsed time is read once and every view is drawn from that single value, so all four
     * agree within one tick.
     */
    public final void updateStopwatches() {
        StopwatchClockModel stopwatchClockModel = ((MainViewModel) this.controllers.getViewModel()).stopwatchClockModel;
        // Throws if the view model's stopwatchClockModel was never set.
        if (stopwatchClockModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchClockModel");
            throw null;
        }
        long elapsed = stopwatchClockModel.getElapsedTime(null);
        ClockStopwatchContext currentLapContext = this.currentLapStopwatchContext;
        if (currentLapContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentLapStopwatchContext");
            throw null;
        }
        // The clock shows elapsed minus reference: reference 45000 at elapsed 52000 gives 7000.
        long currentLapDelta = currentLapContext.referenceTime - elapsed;
        long sign = -1;
        ((ClockViewHolder) currentLapContext.clock).setTime(currentLapDelta * sign);
        ClockStopwatchContext toFastestLapContext = this.toFastestLapStopwatchContext;
        if (toFastestLapContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toFastestLapStopwatchContext");
            throw null;
        }
        // Shows reference minus elapsed, positive before the target and negative after it: target
        // 90000 gives 15000 at elapsed 75000 and -5000 at elapsed 95000.
        long toFastestLapTime = (elapsed - toFastestLapContext.referenceTime) * sign;
        ((ClockViewHolder) toFastestLapContext.clock).setTime(toFastestLapTime);
        RangeStopwatchContext lapSplitContext = this.lapSplitStopwatchContext;
        if (lapSplitContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lapSplitStopwatchContext");
            throw null;
        }
        long splitStart = lapSplitContext.start;
        long splitElapsed = elapsed - splitStart;
        int percentage = 0;
        int progress;
        // Before the range starts, progress is 0, and equal start and end also give 0 without
        // dividing. E.g. range 60000 to 90000 at elapsed 75000: 15000 / 30000 * 100 = 50.
        if (splitElapsed >= 0L) {
            long splitEnd = lapSplitContext.end;
            if (splitStart != splitEnd) {
                progress = (int) ((double) splitElapsed / (splitEnd - splitStart) * 100);
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
        }
        ProgressBar progressBar = (ProgressBar) lapSplitContext.view;
        // Past the target, progress is capped at 100; elapsed 105000 gives 150, shown as 100.
        if (progress > 100) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress(progress);
        }
        RangeStopwatchContext percentageContext = this.toFastestLapPercentageStopwatchContext;
        if (percentageContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toFastestLapPercentageStopwatchContext");
            throw null;
        }
        long percentageStart = percentageContext.start;
        long percentageElapsed = elapsed - percentageStart;
        // Same ratio as the bar but not capped at 100, and the cast truncates: elapsed 100000 on
        // range 60000 to 90000 gives 133%. Only values above 999 show as 999%.
        if (percentageElapsed >= 0L) {
            long percentageEnd = percentageContext.end;
            if (percentageStart != percentageEnd) {
                percentage = (int) ((double) percentageElapsed / (percentageEnd - percentageStart) * 100);
            }
        }
        ((TextView) percentageContext.view).setText(percentage > 999 ? "999%" : percentage + "%");
    }

    /**
     * An empty list shows 0 for all three times. Fastest and slowest show the endMillis of the
     * laps that getFastestLap and getSlowestLap return.
     */
    public final void updateSummary(LapList lapList) {
        if (lapList != null) {
            // The average is the startMillis of the last lap divided by the lap count,
            // truncated, e.g. 120000 / 3 = 40000.
            if (!lapList.isEmpty()) {
                ((TextView) getTabContentView().findViewById(R.id.fastest_lap_time)).setText(TimeFormatUtil.format(true, lapList.getFastestLap().endMillis));
                ((TextView) getTabContentView().findViewById(R.id.slowest_lap_time)).setText(TimeFormatUtil.format(true, lapList.getSlowestLap().endMillis));
                ((TextView) getTabContentView().findViewById(R.id.average_lap_time)).setText(TimeFormatUtil.format(true, ((LapTime) CollectionsKt.last(lapList)).startMillis / lapList.size()));
                return;
            }
            ((TextView) getTabContentView().findViewById(R.id.fastest_lap_time)).setText(TimeFormatUtil.format(true, 0L));
            ((TextView) getTabContentView().findViewById(R.id.slowest_lap_time)).setText(TimeFormatUtil.format(true, 0L));
            ((TextView) getTabContentView().findViewById(R.id.average_lap_time)).setText(TimeFormatUtil.format(true, 0L));
        }
    }
}
