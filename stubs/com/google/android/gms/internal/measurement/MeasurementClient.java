// Stand-in for the measurement SDK's client (zzff): runs each task at once and only records in memory (no network).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class MeasurementClient {
    /** The SDK's limit on user properties per origin. */
    public static final int MAX_USER_PROPERTIES = 25;

    public final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());
    public final List<Bundle> conditionalUserProperties = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> userProperties = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, Long> adUnitExposures = Collections.synchronizedMap(new HashMap<>());
    public final AtomicLong eventIds = new AtomicLong(System.nanoTime());
    public String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    public String gmpAppId;
    public String screenName;
    public String screenClass;

    /** Runs a task; the real client queues it on its worker. */
    public void runTask(Runnable task) {
        task.run();
    }

    public long generateEventId() {
        return eventIds.incrementAndGet();
    }

    /** Conditional user properties of origin (any when null) whose name starts with name (any when null or empty). */
    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        ArrayList<Bundle> result = new ArrayList<>();
        synchronized (conditionalUserProperties) {
            for (Bundle property : conditionalUserProperties) {
                if ((origin == null || origin.equals(property.getString("origin")))
                        && (name == null || name.isEmpty() || String.valueOf(property.getString("name")).startsWith(name))) {
                    result.add(new Bundle(property));
                }
            }
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** User properties whose name starts with name; names starting with "_" only when includeInternal. */
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        HashMap<String, Object> result = new HashMap<>();
        synchronized (userProperties) {
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                String key = entry.getKey();
                if ((name == null || key.startsWith(name)) && (includeInternal || !key.startsWith("_"))) {
                    result.put(key, entry.getValue());
                }
            }
        }
        return result;
    }
}
