/*
 * Checks which clock the main activity starts with: the stopwatch when nothing is saved, or the
 * timer when the preferences hold that clock type. In each case only the matching runner is
 * created, and the clock view is placed first in the clock container.
 */
package com.velvanex.xtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsInStopwatchModeAndShowsTheClock() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("stopwatch", activity.mainViewModel.clockType.getValue());
        assertNotNull(activity.stopwatchRunner);
        // Only the runner for the current clock exists; the other one stays null.
        assertNull(activity.timerRunner);
        // The clock view's root is the container's first child, so the clock is attached there.
        assertSame(activity.mainClockView.getRootView(), activity.clockContainer.getChildAt(0));
    }

    @Test
    public void startsInTheSavedTimerMode() {
        Context context = RuntimeEnvironment.getApplication();
        // The clock type is written before the activity is built, because the activity reads it at
        // startup.
        context.getSharedPreferences("com.example.xtop.preferences", 0).edit().putString("clock_type", "timer").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("timer", activity.mainViewModel.clockType.getValue());
        assertNotNull(activity.timerRunner);
        assertNull(activity.stopwatchRunner);
        assertSame(activity.mainClockView.getRootView(), activity.clockContainer.getChildAt(0));
    }
}
