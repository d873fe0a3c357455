// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter's SafeFuture (not on the class
// path); m is its settable delegate future.
package o;

import java.util.concurrent.CompletableFuture;

public final class k_2 {
    public final Delegate m = new Delegate();

    public static final class Delegate extends CompletableFuture<Object> {
        public boolean i(Object value) {
            return complete(value);
        }

        public boolean j(Throwable throwable) {
            return completeExceptionally(throwable);
        }
    }
}
