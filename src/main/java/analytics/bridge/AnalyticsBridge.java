package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.j0;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.s0_2;

import java.util.List;
import java.util.Map;

import measurement.AppMeasurementApi;

/**
 * Each method forwards to the service passed in at construction. This class keeps no state of its
 * own.
 */
public final class AnalyticsBridge implements AppMeasurementApi
{
    public final j0 service;

    public AnalyticsBridge(j0 service)
    {
        this.service = service;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        j0 sdk = this.service;
        // getClass() is called only for its effect: it throws NullPointerException when service is
        // null, before any task is built.
        sdk.getClass();
        sdk.f(new k0_2(sdk, bundle, 0));
    }

    @Override
    public final String getCurrentScreenName() {
        j0 sdk = this.service;
        sdk.getClass();
        V_2 receiver = new V_2();
        // The string getters differ in the int passed to q0_2: 1 here, 4 for the app id, 0 for the
        // instance id and 2 for the screen class. Each method must keep its own value.
        sdk.f(new q0_2(sdk, receiver, 1));
        // The result is cast to String, so whatever V_2.n returns must be a String or null.
        return (String)V_2.n(receiver.i(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        return service.b();
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        j0 sdk = this.service;
        sdk.getClass();
        sdk.f(new m0_2(sdk, origin, name, bundle, 1));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        j0 sdk = this.service;
        sdk.getClass();
        sdk.f(new s0_2(sdk, origin, name, bundle, true));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name)
    {
        return this.service.d(origin, name);
    }

    @Override
    public final int getMaxUserProperties(String origin)
    {
        return this.service.a(origin);
    }

    @Override
    public final String getGmpAppId()
    {
        j0 sdk = this.service;
        sdk.getClass();
        V_2 receiver = new V_2();
        sdk.f(new q0_2(sdk, receiver, 4));
        return (String)V_2.n(receiver.i(500L), String.class);
    }

    @Override
    public final void beginAdUnitExposure(String name)
    {
        j0 sdk = this.service;
        sdk.getClass();
        // beginAdUnitExposure and endAdUnitExposure differ only in the last argument to p0_2, 0
        // here and 1 there.
        sdk.f(new p0_2(sdk, name, 0));
    }

    @Override
    public final void endAdUnitExposure(String name)
    {
        j0 sdk = this.service;
        sdk.getClass();
        sdk.f(new p0_2(sdk, name, 1));
    }

    @Override
    public final String getAppInstanceId()
    {
        j0 sdk = this.service;
        sdk.getClass();
        V_2 receiver = new V_2();
        sdk.f(new q0_2(sdk, receiver, 0));
        // This getter passes 50 to i, where the other string getters pass 500.
        return (String)V_2.n(receiver.i(50L), String.class);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal)
    {
        return this.service.e(origin, name, includeInternal);
    }

    @Override
    public final String getCurrentScreenClass()
    {
        j0 sdk = this.service;
        sdk.getClass();
        V_2 receiver = new V_2();
        sdk.f(new q0_2(sdk, receiver, 2));
        return (String)V_2.n(receiver.i(500L), String.class);
    }
}
