/*
 * Checked exception that only carries another throwable as its cause.
 */
package app.ads2;

public final class WrappedException extends Exception {
    public WrappedException(Throwable th) {
        super(th);
    }
}
