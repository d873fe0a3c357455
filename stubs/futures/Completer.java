// Stand-in for the completer of androidx.concurrent.futures.CallbackToFutureAdapter (not on the
// class path), with its tag, future, cancellationFuture and attemptedSetting.
package futures;

public final class Completer {
    public Object tag;
    public SafeFuture future;
    public Object cancellationFuture;
    public boolean attemptedSetting;
}
