package app.laps.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LookupFunction extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public LookupFunction(int i, Fragment owner) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds repeat in threes: 0, 3 and 6 return f(), 1, 4 and 7 return a(), and all others
        // return h(), each on owner.I(). f() is the activity's ViewModelStore, h() its default
        // ViewModelProvider.Factory; a() stood for the creation extras, which lifecycle 2.3.1 does
        // not have, so those kinds give null (DependencyContainer does not call them).
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return null;
            case 2:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return null;
            case 5:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return null;
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
