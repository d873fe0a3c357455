/*
 * Static helpers for a script interpreter and for Android: zigzag decoding of 32- and 64-bit
 * integers, callback-driven mapping and reduction of script arrays, and a check of whether the
 * current user is unlocked. The unlock check keeps two static fields across calls, both written
 * under the class lock: userUnlocked, which is only ever set to true, and userManager, a lazily
 * fetched service handle. The array helpers keep no state. They walk an ArrayValue by index, skip
 * indices that hold no element, and pass each callback the element, its index and the array.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.UserManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class I1
{
    public static final q2_2 c;
    public static volatile boolean userUnlocked = false;
    public static UserManager userManager;
    
    /**
     * Undoes zigzag encoding, where the low bit carries the sign and the other bits the magnitude:
     * 0→0, 1→-1, 2→1, 3→-2, since for 3 the result is -(1) ^ 1 = -2. The unsigned shift keeps the
     * sign bit from spreading into the magnitude.
     */
    public static long decodeZigZag64(final long n) {
        return -(n & 0x1L) ^ n >>> 1;
    }
    
    /**
     * Each callback result is stored at the index of its source element, so skipped or filtered
     * indices stay empty in the new array. The loop stops before storing once a result's boolean
     * equals stopWhen, and a null stopWhen never matches. A non-null keepWhen stores only results
     * whose boolean equals it, while null stores every result.
     */
    public static ArrayValue mapElements(final ArrayValue array, final scripting.ScriptScope scope, final MethodValue callback, final Boolean stopWhen, final Boolean keepWhen) {
        final ArrayValue result = new ArrayValue();
        final Iterator<Integer> iterator = array.indices();
        while (iterator.hasNext()) {
            final int index = iterator.next();
            // Indices that hold no element are skipped and never passed to the callback.
            if (array.has(index)) {
                final ScriptValue value = callback.invoke(scope, Arrays.asList(array.get(index), new NumberValue(index), array));
                if (value.toBoolean().equals(stopWhen)) {
                    break;
                }
                if (keepWhen != null && !value.toBoolean().equals(keepWhen)) {
                    continue;
                }
                result.set(index, value);
            }
        }
        return result;
    }
    
    /**
     * Reports true when the user is unlocked or is not running. A true result is cached for the
     * process, but a false one is computed again on the next call.
     */
    public static boolean isUserUnlocked(Context context) {
        // Fast path without the lock. userUnlocked is volatile, so a true set inside the lock is
        // seen here.
        if (I1.userUnlocked) {
            return true;
        }
        synchronized (I1.class) {
            if (!I1.userUnlocked) {
                boolean unlocked = true;
                int attempt = 1;
                while (true) {
                    // At most two attempts are made. A NullPointerException drops the cached
                    // handle and retries with a freshly fetched one, and a third pass falls into
                    // the else branch and reports locked.
                    if (attempt <= 2) {
                        if (I1.userManager == null) {
                            I1.userManager = context.getSystemService(UserManager.class);
                        }
                        final UserManager userManager = I1.userManager;
                        // With no UserManager service the loop exits while unlocked is still true,
                        // and that true is cached below.
                        if (userManager == null) {
                            break;
                        }
                        try {
                            if (!userManager.isUserUnlocked() && userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                unlocked = false;
                            }
                        }
                        catch (final NullPointerException ex) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", ex);
                            I1.userManager = null;
                            ++attempt;
                            continue;
                        }
                    }
                    else {
                        unlocked = false;
                    }
                    if (unlocked) {
                        // The unlocked result is cached in userUnlocked, so the UserManager is no
                        // longer needed.
                        I1.userManager = null;
                    }
                    break;
                }
                if (unlocked) {
                    I1.userUnlocked = unlocked;
                }
                return unlocked;
            }
            return true;
        }
    }
    
    public static int decodeZigZag32(final int n) {
        return -(n & 0x1) ^ n >>> 1;
    }
    
    /**
     * Shared by reduce (forward) and the reverse variant. The callback must evaluate to a MethodValue.
     */
    public static ScriptValue reduce(final ArrayValue array, final scripting.ScriptScope scope, final ArrayList args, final boolean forward) {
        // Takes the callback plus an optional initial value. A FailureValue initial, or an empty
        // array with no initial value, is rejected.
        TermEvaluator.checkMinArguments("reduce", 1, args);
        TermEvaluator.checkMaxArguments("reduce", 2, args);
        ScriptValue callback = scope.evaluator.evaluate(scope, (ScriptValue)args.get(0));
        if (callback instanceof MethodValue) {
            ScriptValue initial;
            if (args.size() == 2) {
                initial = scope.evaluator.evaluate(scope, (ScriptValue)args.get(1));
                if (initial instanceof FailureValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            }
            else {
                if (array.length() == 0) {
                    throw new IllegalStateException("Empty array with no initial value error");
                }
                initial = null;
            }
            final MethodValue method = (MethodValue)callback;
            final int size = array.length();
            int start;
            if (forward) {
                start = 0;
            }
            else {
                start = size - 1;
            }
            int end;
            if (forward) {
                end = size - 1;
            }
            else {
                end = 0;
            }
            int step;
            if (forward) {
                step = 1;
            }
            else {
                step = -1;
            }
            // Without an initial value, the element at start seeds the accumulator and the walk
            // begins one step later. For a forward walk over 5 elements, index 0 is the seed and
            // the callback runs for indices 1 to 4.
            int i = start;
            ScriptValue accumulator = initial;
            if (initial == null) {
                accumulator = array.get(start);
                i = start + step;
            }
            // (end - i) * step stays non-negative until i passes end in the walk direction.
            // Forward with end 4 stops at i = 5, giving -1, and reverse with end 0 stops at i =
            // -1, giving (0 - -1) * -1 = -1.
            while ((end - i) * step >= 0) {
                if (array.has(i)) {
                    accumulator = method.invoke(scope, Arrays.asList(accumulator, array.get(i), new NumberValue(i), array));
                    if (accumulator instanceof FailureValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
                i += step;
            }
            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }
    
    static {
        c = new q2_2(9);
    }
}
