/*
 * Holds one shared ScopeSet, and on class load creates profile and email Scope objects whose
 * references are not kept.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import app.scope.ScopeSet;

public abstract class ScopeConstants {
    public static final ScopeSet scopes = new ScopeSet(1);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
