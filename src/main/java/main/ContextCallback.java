/*
 * Keeps a context and a kind number together for a presenter or a controller.
 */
package main;

import android.content.Context;

/** Holds the host context for a presenter or controller; kind tells which one it was made for. */
public final class ContextCallback {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
