// Stand-in for the measurement SDK's result receiver (zzdd): a task delivers a Bundle, the caller waits for it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleResultReceiver {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    /** Delivers the result. */
    public void deliver(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    /** Waits up to timeoutMillis; null when nothing came. */
    public Bundle awaitResult(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** The value under "r", checked against type. */
    public static <T> T readResult(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return value == null ? null : type.cast(value);
    }
}
