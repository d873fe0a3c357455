/*
 * Robolectric tests checking that AnalyticsBridge passes events, conditional user properties and
 * id requests through to a MeasurementClient stub, and that its string getters read the stub's
 * fields.
 */
package analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    @Test
    public void forwardsEventsAndPropertiesToTheService() {
        MeasurementClient sdk = new MeasurementClient();
        AnalyticsBridge bridge = new AnalyticsBridge(sdk);
        Bundle params = new Bundle();
        params.putString("item", "lap");
        bridge.logEvent("app", "quick_menu", params);
        assertEquals(1, sdk.events.size());
        // The stub records each event as a bundle; the event name passed as the second argument
        // comes back under "name".
        assertEquals("quick_menu", sdk.events.get(0).getString("name"));

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "theme");
        bridge.setConditionalUserProperty(property);
        // Properties are found by the origin and name values put in the property bundle, so both
        // must match for the lookup to succeed.
        assertEquals(1, bridge.getConditionalUserProperties("app", "theme").size());
        bridge.clearConditionalUserProperty("app", "theme", null);
        // After clearing by the same origin and name, the lookup gives an empty collection rather
        // than null.
        assertTrue(bridge.getConditionalUserProperties("app", "theme").isEmpty());

        long first = bridge.generateEventId();
        // Strict greater-than means each new id must exceed the last one; a repeated id fails.
        assertTrue(bridge.generateEventId() > first);
    }

    @Test
    public void stringGettersReadTheirOwnValue() {
        MeasurementClient sdk = new MeasurementClient();
        // Each field gets a different value, so a getter that reads the wrong field fails.
        sdk.screenName = "main";
        sdk.screenClass = "MainActivity";
        sdk.gmpAppId = "1:2:android:3";
        AnalyticsBridge bridge = new AnalyticsBridge(sdk);
        assertEquals("main", bridge.getCurrentScreenName());
        assertEquals("MainActivity", bridge.getCurrentScreenClass());
        assertEquals("1:2:android:3", bridge.getGmpAppId());
        // Compared with whatever the stub holds, null included, since the test sets no value for
        // it.
        assertEquals(sdk.appInstanceId, bridge.getAppInstanceId());
    }
}
