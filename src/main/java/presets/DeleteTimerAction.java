/*
 * Coroutine body that deletes one timer preset. It finds the stored preset whose id matches the
 * preview's id, removes it from a copy of the list, saves the copy as JSON under the timers key,
 * and tells each event bus subscriber it was removed. create builds a fresh instance for a new
 * continuation, and invoke runs that instance at once with Unit. invokeSuspend never suspends, so
 * the deletion finishes within that call.
 */
package presets;

import android.content.SharedPreferences;

import app.billing.NoAdsBuyer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import events.TimerPresetEventBus;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import json.JsonSerializer;
import model.PresetPreview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class DeleteTimerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresetPreview $timer;
    public final TimerPresetController controller;

    public DeleteTimerAction(TimerPresetController controller, PresetPreview timer, Continuation callback) {
        super(2, callback);
        this.controller = controller;
        this.$timer = timer;
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new DeleteTimerAction(this.controller, this.$timer, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTimerAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any preset is read.
        ResultKt.throwOnFailure(obj);
        TimerPresetStore presetStore = ((NoAdsBuyer) this.controller.getCompositionRoot().target).getPresetStore();
        PresetPreview event = this.$timer;
        Object found = null;
        Integer it = event.id;
        // The preview must carry an id; a preview without one throws NullPointerException here and
        // nothing is deleted.
        Objects.requireNonNull(it);
        int timerId = it.intValue();
        Iterator<Object> it2 = ((Iterable) presetStore.getPresets()).iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object object = it2.next();
            Integer num = ((TimerPreset) object).id;
            // Presets with a null id are skipped rather than compared.
            if (num != null && num.intValue() == timerId) {
                found = object;
                break;
            }
        }
        TimerPreset timer = (TimerPreset) found;
        // An id that is not in the store leaves storage untouched and notifies no one.
        if (timer != null) {
            ArrayList presets = (ArrayList) CollectionsKt.toMutableList((Collection) presetStore.getPresets());
            // List.remove uses TimerPreset.equals, which compares id, value and order, so the
            // first entry equal to the found preset is the one dropped.
            presets.remove(timer);
            SharedPreferences.Editor sharedPreferences = ((SharedPreferences) presetStore.second).edit();
            sharedPreferences.putString("timers", ((JsonSerializer) presetStore.first).toJson(presets));
            sharedPreferences.apply();
            TimerPresetEventBus timerPresetEventBus = (TimerPresetEventBus) presetStore.third;
            // Subscribers receive the removed preset in the insertion order of the bus's
            // LinkedHashSet.
            Iterator it3 = ((LinkedHashSet) timerPresetEventBus.subscribers).iterator();
            while (it3.hasNext()) {
                ((TimerPresetListener) it3.next()).removed(timer);
            }
        }
        return Unit.INSTANCE;
    }
}
