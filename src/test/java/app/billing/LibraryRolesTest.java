/*
 * Robolectric tests that use NoAdsBuyer in three separate roles, set up by filling its public
 * fields or by its two-argument constructor. As an action-mode callback it wraps appcompat modes
 * and menus for a platform callback and forwards each call. As a provider, its get builds a
 * JobInfoScheduler from the providers held in its fields. With a PersistedConfig and a key, it
 * saves a Bundle and reads it back. The same four fields hold different types in each role, and
 * each test fills all four with what its role uses.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import measurement.MeasurementService;
import measurement.PersistedConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.EventStore;
import scheduling.JobInfoScheduler;
import scheduling.SchedulerConfig;

/** NoAdsBuyer's library roles: action-mode callback wrapper, scheduler provider, persisted bundle. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {

    /**
     * Platform callback that logs each call by name and keeps every mode and menu it receives, so
     * the test can check both order and identity.
     */
    private static final class Recorder implements android.view.ActionMode.Callback {
        final List<String> calls = new ArrayList<>();
        final List<Object> modes = new ArrayList<>();
        final List<Object> menus = new ArrayList<>();

        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            calls.add("create");
            modes.add(mode);
            menus.add(menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            calls.add("prepare");
            modes.add(mode);
            menus.add(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
            calls.add("clicked " + item.getTitle());
            modes.add(mode);
            return true;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {
            calls.add("destroy");
            modes.add(mode);
        }
    }

    /**
     * Appcompat ActionMode whose methods do nothing or return null; it only gives the callback a
     * mode object to wrap.
     */
    private static final class PlainMode extends ActionMode {
        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }

    @Test
    public void wrapsModeAndMenusOnceAndForwardsEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        NoAdsBuyer callback = new NoAdsBuyer();
        // host gets the context, clockPreviewFactory the platform callback to forward to, and
        // rewardedAdManager and slot an empty ArrayMap and an empty list.
        callback.host = context;
        callback.clockPreviewFactory = recorder;
        callback.rewardedAdManager = new ArrayMap<>();
        callback.slot = new ArrayList<>();

        ActionMode mode = new PlainMode();
        MenuBuilder menu = new MenuBuilder(context);
        // One item, so the wrapped menu should report size 1.
        MenuItem item = menu.add("Copy");

        assertTrue(callback.onCreateActionMode(mode, menu));
        assertTrue(callback.onPrepareActionMode(mode, menu));
        assertTrue(callback.onActionItemClicked(mode, item));
        callback.onDestroyActionMode(mode);

        // Each call reaches the platform callback exactly once, in the order it was made.
        assertEquals(List.of("create", "prepare", "clicked Copy", "destroy"), recorder.calls);
        Object wrapper = recorder.modes.get(0);
        // Every call received the very same mode wrapper, so one wrapper is made per mode and
        // reused.
        for (Object each : recorder.modes) {
            assertSame(wrapper, each);
        }
        // wrapperFor returns the wrapper around the original appcompat mode.
        assertSame(mode, callback.wrapperFor(mode).wrappedMode);
        // Create and prepare received the same menu wrapper.
        assertSame(recorder.menus.get(0), recorder.menus.get(1));
        assertEquals(1, ((Menu) recorder.menus.get(0)).size());
    }

    @Test
    public void providesTheSchedulerFromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        EventStore eventStore = new EventStore();
        SchedulerConfig config = new SchedulerConfig();
        NoAdsBuyer factory = new NoAdsBuyer();
        // Each field holds a javax.inject Provider; the casts only give the lambdas their types.
        factory.clockPreviewFactory = (Provider<Context>) () -> context;
        factory.host = (Provider<EventStore>) () -> eventStore;
        factory.slot = (Provider<SchedulerConfig>) () -> config;
        // This provider yields null, and the test makes no assertion that depends on it.
        factory.rewardedAdManager = (Provider<Object>) () -> null;

        JobInfoScheduler scheduler = (JobInfoScheduler) factory.get();

        // assertSame shows that get passes on each provider's own instance.
        assertSame(context, scheduler.context);
        assertSame(eventStore, scheduler.eventStore);
        assertSame(config, scheduler.config);
    }

    @Test
    public void savedBundleComesBackFromThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE; the store keeps its bundles in this preference file.
        PersistedConfig store = new PersistedConfig(context.getSharedPreferences("bundles", 0), new MeasurementService());
        Bundle bundle = new Bundle();
        bundle.putString("name", "value");
        bundle.putLong("count", 3L);
        bundle.putDouble("ratio", 0.5);
        new NoAdsBuyer(store, "saved").saveBundle(bundle);

        // A separate instance reads the bundle back, so the data must come through the store
        // rather than from the saving NoAdsBuyer.
        Bundle restored = new NoAdsBuyer(store, "saved").restoreBundle();

        // String, long and double values all come back with their types.
        assertEquals("value", restored.getString("name"));
        assertEquals(3L, restored.getLong("count"));
        // A zero delta demands the exact value, which 0.5 can represent.
        assertEquals(0.5, restored.getDouble("ratio"), 0.0);
        // An unknown key yields an empty bundle rather than null, so getString on it returns null.
        assertEquals(0, new NoAdsBuyer(store, "other").restoreBundle().size());
        assertNull(new NoAdsBuyer(store, "other").restoreBundle().getString("name"));
    }
}
