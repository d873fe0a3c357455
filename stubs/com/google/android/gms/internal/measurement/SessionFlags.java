// Stand-in for the measurement SDK's session flag set (vendor code no registry serves).
package com.google.android.gms.internal.measurement;

public interface SessionFlags {
}
