package app.laps.viewmodel;

import androidx.fragment.app.P_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.V_2;

public final class ViewModelFactory implements V_2 {
    public final int kind;

    public ViewModelFactory(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.V_2
    public final S_2 a(Class modelClass) {
        // Kind 0 builds a ClearableStore and any other kind builds a P_2(true), whatever
        // modelClass asks for.
        switch (this.kind) {
            case 0:
                return new ClearableStore();
            default:
                return new P_2(true);
        }
    }
}
