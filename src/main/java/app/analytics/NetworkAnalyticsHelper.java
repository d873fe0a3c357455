/*
 * Bundles several unrelated callback roles in one class, with the int kind deciding which branch
 * readFlag and createInstance take. It rewrites Firebase component registrars so each named
 * component gets a NamedComponentFactory, and it builds the analytics connector from a dependency
 * container. It also reads measurement flags and chooses between remote and local Dynamite module
 * versions. Finally, it sends one HTTP request to a URL and reports whether the answer had a 2xx
 * status. Instances hold no state besides kind, and logEvent and flush do nothing.
 */
package app.analytics;

import app.ads.DependencyContainer;

import factories.NamedComponentFactory;

import components.ComponentDescriptor;
import components.Injectable;

import app.ads2.LockHolder;
import logging.AdLogger;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.internal.measurement.ClientFlags;
import com.google.android.gms.internal.measurement.ClientFlagsHolder;
import com.google.android.gms.internal.measurement.ClientFlagsImpl;
import com.google.android.gms.internal.measurement.ServiceFlags;
import com.google.android.gms.internal.measurement.ServiceFlagsHolder;
import com.google.android.gms.internal.measurement.ServiceFlagsImpl;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.SessionFlagsHolder;
import com.google.android.gms.internal.measurement.SessionFlagsImpl;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import progress.ScrollToPositionHandler;
import progress.SetProgressHandler;

import app.common.ValueUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import gesture.ActivityGestureListener;

import builders.InstanceFactory;

import events.EventSink;

import providers.InstanceProvider;

import lifecycle.Flusher;

import defaults.Defaults;

public final class NetworkAnalyticsHelper implements
        FlagReader,
        Injectable,
        InstanceProvider,
        VersionPolicy,
        EventSink,
        SetProgressHandler,
        ComponentRegistrarProcessor,
        Flusher,
        InstanceFactory {
    /**
     * Fixed at construction and read only by readFlag and createInstance. Values 21 to 28 pick a
     * flag and 12 and 13 pick a collection type. Any other value, including the 0 set by the
     * gesture-listener constructor, takes each switch's default branch.
     */
    public final int kind;
    /**
     * A static handle shared across the process; volatile makes a write to it visible to other
     * threads without a lock, which defaultInstance does not get.
     */
    public static volatile NetworkAnalyticsHelper instance;
    public static NetworkAnalyticsHelper defaultInstance;

    public NetworkAnalyticsHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 0, so readFlag reads the default int flag and createInstance returns a
     * ScrollToPositionHandler.
     */
    public NetworkAnalyticsHelper(ActivityGestureListener gestureListener) {
        this.kind = 0;
        ValueUtils.checkNotNull(gestureListener);
        new ConcurrentHashMap();
    }

    /**
     * Returns a new list in the registrar's order. Each descriptor with a non-null name is
     * replaced by a copy that keeps every other field but swaps in a NamedComponentFactory built
     * from the name, the number 4 and the original descriptor. Unnamed descriptors are added
     * unchanged.
     */
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList wrapped = new ArrayList();
        // The raw cast assumes getComponents yields ComponentDescriptor elements; any other
        // element fails with ClassCastException inside the loop.
        for (ComponentDescriptor descriptor : (List<ComponentDescriptor>) componentRegistrar.getComponents()) {
            String descriptorName = descriptor.name;
            if (descriptorName != null) {
                NamedComponentFactory factory = new NamedComponentFactory(descriptorName, 4, descriptor);
                descriptor = new ComponentDescriptor(descriptorName, descriptor.providedInterfaces,
                        descriptor.dependencies, descriptor.instantiation, descriptor.type, factory,
                        descriptor.publishedEvents);
            }
            wrapped.add(descriptor);
        }
        return wrapped;
    }

    @Override
    public Object create(DependencyContainer dependencyContainer) {
        // Hands the container to AnalyticsConnectorRegistrar.createConnector and returns its
        // result unchanged.
        return AnalyticsConnectorRegistrar.createConnector(dependencyContainer);
    }

    @Override
    public final Object readFlag() {
        // Each case first fetches the flag holder from its supplier. The getClass call throws
        // NullPointerException if the supplier yields null, before any flag value is read.
        switch (this.kind) {
            case 21: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                return ClientFlagsImpl.a.get();
            }
            case 22: {
                SessionFlags flagSource = SessionFlagsHolder.supplier.get();
                flagSource.getClass();
                return SessionFlagsImpl.a.get();
            }
            case 23: {
                ServiceFlags flagSource = ServiceFlagsHolder.supplier.get();
                flagSource.getClass();
                return ServiceFlagsImpl.a.get();
            }
            case 24: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                return ClientFlagsImpl.I.get();
            }
            case 25: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                return ClientFlagsImpl.Y.get();
            }
            case 26: {
                ServiceFlags flagSource = ServiceFlagsHolder.supplier.get();
                flagSource.getClass();
                return ServiceFlagsImpl.b.get();
            }
            case 27: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                return ClientFlagsImpl.t.get();
            }
            case 28: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                return ClientFlagsImpl.W.get();
            }
            default: {
                ClientFlags flagSource = ClientFlagsHolder.supplier.get();
                flagSource.getClass();
                // Narrows the long flag to int by dropping the high 32 bits, so 4294967297 would
                // come back as 1; values within int range pass unchanged.
                return Integer.valueOf((int) ClientFlagsImpl.V.get().longValue());
            }
        }
    }

    @Override
    public final SelectionResult selectModule(Context context, String moduleId, IVersions versions) {
        // Prefers any remote version. With remote 5 the selection becomes 1 and the local version
        // is never queried; with remote 0 and local 3 it becomes -1. With both 0 the selection
        // keeps the value SelectionResult starts with.
        SelectionResult result = new SelectionResult();
        int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            int localVersion = versions.getLocalVersion(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    /**
     * Returns true only when the request completes with a status from 200 to 299. A non-2xx code,
     * a bad URL, or any IOException or RuntimeException is logged and yields false instead of
     * propagating.
     */
    public final boolean pingUrl(String urlString) {
        boolean success = false;
        HttpURLConnection connection;
        try {
            AdLogger.debug("Pinging URL: " + urlString);
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            try {
                // Both timeouts are 60 seconds, so a stalled server blocks the calling thread for
                // up to a minute per phase.
                connection.setConnectTimeout(60000);
                connection.setInstanceFollowRedirects(true);
                connection.setReadTimeout(60000);
                connection.setUseCaches(false);
                synchronized (LockHolder.lock) {
                }
                new ArrayList();
                synchronized (LockHolder.lock) {
                }
                // getResponseCode sends the request and waits for the status line; since redirects
                // are followed, the code is that of the final response.
                int responseCode = connection.getResponseCode();
                synchronized (LockHolder.lock) {
                }
                if (responseCode < 200 || responseCode >= 300) {
                    AdLogger.logMessage("Received non-success response code " + responseCode + " from pinging URL: " + urlString);
                } else {
                    success = true;
                }
            } finally {
                // Runs on every path once the connection exists, including after an exception. A
                // failure in openConnection skips it because connection was never assigned.
                connection.disconnect();
            }
            return success;
        } catch (IndexOutOfBoundsException e) {
            AdLogger.logMessage("Error while parsing ping URL: " + urlString + ". " + e.getMessage());
            return success;
        } catch (IOException | RuntimeException e) {
            AdLogger.logMessage("Error while pinging URL: " + urlString + ". " + e.getMessage());
            return success;
        }
    }

    @Override
    public void logEvent(int i, Serializable params) {
    }

    @Override
    public Object get() {
        // Returns the shared Defaults.value rather than a new object, so every caller gets the
        // same reference.
        return Defaults.value;
    }

    @Override
    public final void flush() {
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 12:
                return new ArrayDeque();
            case 13:
                return new ConcurrentHashMap();
            default:
                return new ScrollToPositionHandler(true);
        }
    }
}
