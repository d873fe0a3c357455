/*
 * Coroutine body that moves a timer preset from one position to another in the order-sorted list.
 * It then renumbers every preset's order to its new index and saves the list as JSON under the
 * timers key. Unlike deletion, it notifies no event bus subscribers.
 */
package presets;

import android.content.SharedPreferences;

import app.billing.NoAdsBuyer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import json.JsonSerializer;

import java.util.List;

public final class MoveTimerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final int $to;
    public final TimerPresetController controller;

    public MoveTimerAction(TimerPresetController controller, int index, int to, Continuation callback) {
        super(2, callback);
        this.controller = controller;
        this.$index = index;
        this.$to = to;
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new MoveTimerAction(this.controller, this.$index, this.$to, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveTimerAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TimerPresetStore presetController = ((NoAdsBuyer) this.controller.getCompositionRoot().target).getPresetStore();
        List presets = presetController.getPresets();
        // Positions are those of the shown list, which TimerPresetController sorts by order.
        presets.sort(new PresetComparator(0));
        // Removing and then inserting shifts the presets in between: in A,B,C,D, moving index 0 to
        // 2 gives B,C,A,D.
        TimerPreset p2 = (TimerPreset) presets.get(this.$index);
        // Both positions must lie inside the list. $to counts from the list after removal, so it
        // can be at most the original size minus one.
        presets.remove(this.$index);
        presets.add(this.$to, p2);
        int presetsSize = presets.size();
        int order = 0;
        // Each preset's order becomes its position, so B,C,A,D get orders 0,1,2,3, and a later
        // sort by order reproduces this arrangement.
        if (0 < presetsSize) {
            do {
                int i = order;
                order++;
                ((TimerPreset) presets.get(i)).order = i;
            } while (order < presetsSize);
        }
        SharedPreferences.Editor sharedPreferences = ((SharedPreferences) presetController.second).edit();
        sharedPreferences.putString("timers", ((JsonSerializer) presetController.first).toJson(presets));
        // apply() records the change in memory right away and writes it to disk in the background.
        sharedPreferences.apply();
        return Unit.INSTANCE;
    }
}
