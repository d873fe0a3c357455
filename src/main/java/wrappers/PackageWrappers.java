/*
 * Thin wrapper that asks the context's package manager for application info.
 */
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package manager queries for a context.
 */
public final class PackageWrappers {
    public final Context context;

    public PackageWrappers(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper on every call, exactly as the constructor does.
     */
    public static PackageWrappers of(Context context) {
        return new PackageWrappers(context);
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order; a package that
     * is not installed throws NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
