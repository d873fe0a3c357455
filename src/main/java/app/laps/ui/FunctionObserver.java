package app.laps.ui;

import androidx.lifecycle.A_2;

import h3.l_2;

/**
 * Both kinds behave the same way: each value is passed to function.
 */
public final class FunctionObserver implements A_2 {
    public final int kind;
    public final l_2 function;

    public FunctionObserver(l_2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // androidx.lifecycle.A_2
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.h(obj);
                return;
            default:
                this.function.h(obj);
                return;
        }
    }

    public final l_2 getFunction() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    /**
     * Equality and hash follow only the wrapped function, so observers with equal functions match
     * regardless of kind.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof A_2) && (obj instanceof FunctionObserver)) {
                    return i3.e_2.a(this.function, ((FunctionObserver) obj).getFunction());
                }
                return false;
            default:
                if ((obj instanceof A_2) && (obj instanceof FunctionObserver)) {
                    return i3.e_2.a(this.function, ((FunctionObserver) obj).getFunction());
                }
                return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
