package app.laps.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // Kind 0 builds a ClearableStore and any other kind builds a P_2(true), whatever
        // modelClass asks for. P_2 is androidx's package-private FragmentManagerViewModel, which
        // only androidx.fragment can create.
        switch (this.kind) {
            case 0:
                return new ClearableStore();
            default:
                throw new UnsupportedOperationException("FragmentManagerViewModel is created by androidx.fragment only");
        }
    }
}
