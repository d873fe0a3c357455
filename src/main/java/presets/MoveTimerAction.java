package presets;

import android.content.SharedPreferences;

import app.AppServices;
import async.Callback;
import common.Holder;
import concurrency.TaskScope;
import coroutines.SuspendTask;
import functions.BinaryFunction;
import json.JsonSerializer;
import lang.Done;
import results.Results;

import java.util.List;

public final class MoveTimerAction extends SuspendTask implements BinaryFunction {
    public final int $index;
    public final int $to;
    public final TimerPresetController controller;

    public MoveTimerAction(TimerPresetController controller, int index, int to, Callback callback) {
        super(callback);
        this.controller = controller;
        this.$index = index;
        this.$to = to;
    }

    @Override
    public final Callback create(Object obj, Callback callback) {
        return new MoveTimerAction(this.controller, this.$index, this.$to, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveTimerAction) create((TaskScope) obj, (Callback) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        Holder presetController = ((AppServices) this.controller.getScreen().services).getPresetStore();
        // Unlike delete, this changes the list returned by getPresets directly instead of a copy.
        List presets = presetController.getPresets();
        // $index and $to must be valid positions. $to counts positions after the removal, for
        // example [A,B,C] with 0 to 2 gives [B,C,A].
        TimerPreset p2 = (TimerPreset) presets.get(this.$index);
        presets.remove(this.$index);
        presets.add(this.$to, p2);
        int presetsSize = presets.size();
        int order = 0;
        // Renumbers order to match list position, 0 to size - 1. An empty list is left as is.
        if (0 < presetsSize) {
            do {
                int i = order;
                order++;
                ((TimerPreset) presets.get(i)).order = i;
            } while (order < presetsSize);
        }
        SharedPreferences.Editor sharedPreferences = ((SharedPreferences) presetController.second).edit();
        sharedPreferences.putString("timers", ((JsonSerializer) presetController.first).toJson(presets));
        // Only the stored JSON changes. No listener is notified of the move.
        sharedPreferences.apply();
        return Done.INSTANCE;
    }
}
