/*
 * Plain JUnit tests of NetworkAnalyticsHelper, whose int constructor argument chooses its
 * behavior: module version selection, new-object creation, flag defaults and registrar wrapping.
 * Each test builds helpers with the argument values its behavior needs. Results are checked by
 * value, by runtime type or by identity.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import components.ComponentDescriptor;
import factories.NamedComponentFactory;
import progress.ScrollToPositionHandler;

public class NetworkAnalyticsHelperTest {
    /**
     * Stub that reports fixed versions whatever the context or module id, so selectModule can be
     * called with a null context.
     */
    private static IVersions versions(int local, int remote) {
        return new IVersions() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        };
    }

    @Test
    public void remoteVersionWinsThenLocalThenNone() {
        NetworkAnalyticsHelper helper = new NetworkAnalyticsHelper(0);
        // With remote 5 and local 3, remote is picked as selection 1 and localVersion comes back
        // as 0, not 3.
        SelectionResult remote = helper.selectModule(null, "m", versions(3, 5));
        assertEquals(1, remote.selection);
        assertEquals(0, remote.localVersion);
        SelectionResult local = helper.selectModule(null, "m", versions(3, 0));
        // With remote 0, local is picked as selection -1 and keeps its version, 3.
        assertEquals(-1, local.selection);
        assertEquals(3, local.localVersion);
        // With both versions 0, the selection is 0.
        assertEquals(0, helper.selectModule(null, "m", versions(0, 0)).selection);
    }

    @Test
    public void createInstanceMakesANewObjectByKind() {
        assertTrue(new NetworkAnalyticsHelper(12).createInstance() instanceof ArrayDeque);
        assertTrue(new NetworkAnalyticsHelper(13).createInstance() instanceof ConcurrentHashMap);
        NetworkAnalyticsHelper other = new NetworkAnalyticsHelper(1);
        assertTrue(other.createInstance() instanceof ScrollToPositionHandler);
        // Two calls give two distinct objects, so nothing is cached.
        assertTrue(other.createInstance() != other.createInstance());
    }

    @Test
    public void readFlagReadsTheDefaultOfTheFlagOfItsKind() {
        // 0L boxes to Long, so assertEquals(Object, Object) also checks the type; an Integer 0
        // would fail here, just as a Long would fail the Integer 0 expected for argument 0.
        assertEquals(0L, new NetworkAnalyticsHelper(21).readFlag());
        assertEquals(Boolean.FALSE, new NetworkAnalyticsHelper(22).readFlag());
        assertEquals(Boolean.FALSE, new NetworkAnalyticsHelper(26).readFlag());
        assertEquals(0, new NetworkAnalyticsHelper(0).readFlag());
    }

    @Test
    public void processRegistrarWrapsOnlyNamedOnesInOrder() {
        // The two descriptors differ only in their name, and both have a factory.
        ComponentDescriptor named = new ComponentDescriptor("fire-x", Collections.emptySet(), Collections.emptySet(), 0, 0,
                container -> "x", Collections.emptySet());
        ComponentDescriptor unnamed = new ComponentDescriptor(null, Collections.emptySet(), Collections.emptySet(), 0, 0,
                container -> "y", Collections.emptySet());
        List<?> wrapped = new NetworkAnalyticsHelper(0).processRegistrar(() -> Arrays.asList(named, unnamed));
        assertEquals(2, wrapped.size());
        // The named descriptor comes back as a new object that keeps its name and has its factory
        // wrapped.
        ComponentDescriptor first = (ComponentDescriptor) wrapped.get(0);
        assertEquals("fire-x", first.name);
        assertTrue(first.factory instanceof NamedComponentFactory);
        // The unnamed descriptor is returned as the same instance, and the order follows the
        // registrar's list.
        assertSame(unnamed, wrapped.get(1));
    }
}
