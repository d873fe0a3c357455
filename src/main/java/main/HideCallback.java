/*
 * A Kotlin function of no arguments that does nothing and returns Unit.
 */
package main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Callback run after a view has been hidden when nothing more is to be done. */
public final class HideCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One shared instance is enough, because the callback holds no state.
     */
    public static final HideCallback INSTANCE = new HideCallback();

    public HideCallback() {
        // 0 is the arity passed to Lambda, matching Function0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
