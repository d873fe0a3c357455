// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter's SafeFuture (not on the class
// path); delegate is its settable delegate future.
package futures;

import java.util.concurrent.CompletableFuture;

public final class SafeFuture {
    public final Delegate delegate = new Delegate();

    public static final class Delegate extends CompletableFuture<Object> {
        public boolean set(Object value) {
            return complete(value);
        }

        public boolean setException(Throwable throwable) {
            return completeExceptionally(throwable);
        }
    }
}
