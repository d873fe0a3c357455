package app.laps.viewmodel;

import androidx.lifecycle.S_2;

import n.l_2;

public final class ClearableStore extends S_2 {
    /**
     * Shared factory of kind 0, so ViewModelFactory.a returns a new ClearableStore for any class.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final l_2 store = new l_2();

    @Override // androidx.lifecycle.S_2
    public final void b() {
        l_2 store = this.store;
        int size = store.n_3;
        if (size > 0) {
            W.a_2.p(store.m[0]);
            throw null;
        }
        Object[] values = store.m;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.n_3 = 0;
    }
}
