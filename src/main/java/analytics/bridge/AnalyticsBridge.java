/*
 * Implements the measurement API by forwarding each call to one MeasurementClient. Calls that
 * change state, such as logging events, setting or clearing conditional user properties and ad
 * unit exposure, are wrapped in task objects and handed to runTask without waiting. The four
 * string getters also go through runTask, but they pass a fresh BundleResultReceiver and then
 * block on awaitResult with a timeout before reading the value out. The remaining queries and
 * generateEventId call the client directly and return its result unchanged.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.ClearConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.AdUnitExposureTask;
import com.google.android.gms.internal.measurement.GetStringTask;
import com.google.android.gms.internal.measurement.LogEventTask;

import java.util.List;
import java.util.Map;

import measurement.AppMeasurementApi;

public final class AnalyticsBridge implements AppMeasurementApi
{
    /**
     * The one client that every method uses; each task built here also receives it as its first
     * argument.
     */
    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient service)
    {
        this.service = service;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        // Calling getClass() on a null service throws NullPointerException here, before any task
        // is built; the same call opens each task-based method.
        service.getClass();
        service.runTask(new SetConditionalUserPropertyTask(service, bundle, 0));
    }

    @Override
    public final String getCurrentScreenName() {
        service.getClass();
        // A new receiver for each call keeps this result apart from those of other calls made at
        // the same time.
        BundleResultReceiver receiver = new BundleResultReceiver();
        // The string getters differ in the int passed to GetStringTask: 1 here, 4 for the app id, 0
        // for the instance id and 2 for the screen class. Each method must keep its own value.
        service.runTask(new GetStringTask(service, receiver, 1));
        // readResult casts the value to String, so it must be a String or null.
        return BundleResultReceiver.readResult(receiver.awaitResult(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        // Answered by the client directly, with no task and no waiting.
        return service.generateEventId();
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        service.getClass();
        service.runTask(new ClearConditionalUserPropertyTask(service, origin, name, bundle, 1));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        service.getClass();
        service.runTask(new LogEventTask(service, origin, name, bundle, true));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name)
    {
        // A direct call: the client's list is returned without a task or timeout.
        return this.service.getConditionalUserProperties(origin, name);
    }

    @Override
    public final int getMaxUserProperties(String origin)
    {
        return this.service.getMaxUserProperties(origin);
    }

    @Override
    public final String getGmpAppId()
    {
        service.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        service.runTask(new GetStringTask(service, receiver, 4));
        return BundleResultReceiver.readResult(receiver.awaitResult(500L), String.class);
    }

    @Override
    public final void beginAdUnitExposure(String name)
    {
        service.getClass();
        // beginAdUnitExposure and endAdUnitExposure differ only in the last argument to
        // AdUnitExposureTask, 0 here and 1 there.
        service.runTask(new AdUnitExposureTask(service, name, 0));
    }

    @Override
    public final void endAdUnitExposure(String name)
    {
        service.getClass();
        service.runTask(new AdUnitExposureTask(service, name, 1));
    }

    @Override
    public final String getAppInstanceId()
    {
        service.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        service.runTask(new GetStringTask(service, receiver, 0));
        // This getter passes 50 to awaitResult, where the other string getters pass 500.
        return BundleResultReceiver.readResult(receiver.awaitResult(50L), String.class);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal)
    {
        // includeInternal is passed through unchanged, and so is the client's map.
        return this.service.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public final String getCurrentScreenClass()
    {
        service.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        // Same wait and read as getCurrentScreenName; only the code 2 differs.
        service.runTask(new GetStringTask(service, receiver, 2));
        return BundleResultReceiver.readResult(receiver.awaitResult(500L), String.class);
    }
}
