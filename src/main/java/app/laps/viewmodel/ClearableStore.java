package app.laps.viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

public final class ClearableStore extends ViewModel {
    /**
     * Shared factory of kind 0, so ViewModelFactory.create returns a new ClearableStore for any
     * class.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        int size = store.size();
        if (size > 0) {
            store.valueAt(0);
            throw null;
        }
        store.clear();
    }
}
