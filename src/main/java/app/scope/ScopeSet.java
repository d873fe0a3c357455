/*
 * Holds only an int kind, which is fixed at construction.
 */
package app.scope;

/**
 * A set of sign-in scopes; kind tells which API's scopes it holds.
 */
public final class ScopeSet {
    public final int kind;

    public ScopeSet(int kind) {
        this.kind = kind;
    }
}
