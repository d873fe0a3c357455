/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer: each value given to
 * onChanged is passed straight to the function, and its result is dropped. Both branches of every
 * switch do the same thing, so kind changes neither dispatch, equality nor hashing.
 */
package app.laps.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    public final Function1 getFunction() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Equality rests only on the wrapped functions, compared with areEqual, so two
                // wrappers of one function are equal even with different kinds; anything that is
                // not a FunctionObserver is unequal.
                if ((obj instanceof Observer) && (obj instanceof FunctionObserver)) {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) obj).getFunction());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionObserver)) {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) obj).getFunction());
                }
                return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only the function, to agree with equals; function must not be null or this
        // throws.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
