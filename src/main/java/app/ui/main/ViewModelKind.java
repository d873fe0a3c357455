/*
 * Zero-argument function objects used as lazy initializers. Invoking one returns a fresh
 * MutableLiveData, except for the kind 0 instance, which returns Unit. The static block creates
 * one shared instance for each kind from 0 to 9. StopwatchViewModel passes these to LazyKt.lazy,
 * so each of its slots builds its own LiveData on first use.
 */
package app.ui.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelKind extends Lambda implements Function0 {

    public static final ViewModelKind UNIT;
    public static final ViewModelKind LAP;
    public static final ViewModelKind PAUSE_START;
    public static final ViewModelKind RESET;
    public static final ViewModelKind KIND_FOUR;
    public static final ViewModelKind KIND_FIVE;
    public static final ViewModelKind KIND_SIX;
    public static final ViewModelKind KIND_SEVEN;
    public static final ViewModelKind KIND_EIGHT;
    public static final ViewModelKind KIND_NINE;
    /**
     * Selects the branch in invoke. The first constructor argument goes to Lambda as the arity,
     * which is 0 for every shared instance.
     */
    public final int kind;

    public ViewModelKind(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    /**
     * Each call builds a new object, so two lazies sharing one instance still get separate
     * LiveData. Kind 9 has no case of its own and falls to default, which also returns a new
     * MutableLiveData.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return new MutableLiveData();
            }
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new MutableLiveData();
            }
            case 2: {
                return new MutableLiveData();
            }
            case 3: {
                return new MutableLiveData();
            }
            case 4: {
                return new MutableLiveData();
            }
            case 5: {
                return new MutableLiveData();
            }
            case 6: {
                return new MutableLiveData();
            }
            case 7: {
                return new MutableLiveData();
            }
            case 8: {
                return new MutableLiveData();
            }
        }
    }

    static {
        // UNIT is the only instance whose invoke returns Unit.INSTANCE rather than LiveData.
        UNIT = new ViewModelKind(0, 0);
        LAP = new ViewModelKind(0, 1);

        PAUSE_START = new ViewModelKind(0, 2);

        RESET = new ViewModelKind(0, 3);

        KIND_FOUR = new ViewModelKind(0, 4);

        KIND_FIVE = new ViewModelKind(0, 5);

        KIND_SIX = new ViewModelKind(0, 6);

        KIND_SEVEN = new ViewModelKind(0, 7);

        KIND_EIGHT = new ViewModelKind(0, 8);

        KIND_NINE = new ViewModelKind(0, 9);
    }
}
