// Stand-in for the completer of androidx.concurrent.futures.CallbackToFutureAdapter (not on the
// class path): tag a, future b, cancellation future c, attemptedSetting d.
package o;

public final class i_2 {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;
}
