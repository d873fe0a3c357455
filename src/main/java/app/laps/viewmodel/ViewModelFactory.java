package app.laps.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // Kind 0 builds a ClearableStore, whatever modelClass asks for. Any other kind would build
        // androidx's FragmentManagerViewModel, which is package-private, so only androidx.fragment
        // can create it.
        switch (this.kind) {
            case 0:
                return new ClearableStore();
            default:
                throw new UnsupportedOperationException("FragmentManagerViewModel is created by androidx.fragment only");
        }
    }
}
