// Stand-in for Firebase's AnalyticsConnectorRegistrar: registers the analytics connector (here the recording FirebaseAnalytics stand-in).
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

import app.ads.DependencyContainer;
import components.ComponentDescriptor;
import inject.Dependency;

public final class AnalyticsConnectorRegistrar implements ComponentRegistrar {
    public static Object createConnector(DependencyContainer container) {
        return FirebaseAnalytics.getInstance((Context) container.getDependency(Context.class));
    }

    @Override
    public List<?> getComponents() {
        // Firebase's own registrar provides an AnalyticsConnector that also requires FirebaseApp
        // and a Subscriber; this one gives FirebaseAnalytics from a Context alone.
        return Collections.singletonList(new ComponentDescriptor("fire-analytics-connector",
                Collections.singleton(FirebaseAnalytics.class), Collections.singleton(Dependency.of(Context.class)),
                0, 0, AnalyticsConnectorRegistrar::createConnector, Collections.emptySet()));
    }
}
