package app.laps.ui;

import androidx.fragment.app.v_2;

import h3.a_2;

import i3.f_2;

public final class LookupFunction extends f_2 implements a_2 {
    public final int kind;
    public final v_2 owner;

    public LookupFunction(int i, v_2 owner) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override // h3.a_2
    public final Object b() {
        // Kinds repeat in threes: 0, 3 and 6 return f(), 1, 4 and 7 return a(), and all others
        // return h(), each on owner.I().
        switch (this.kind) {
            case 0:
                return this.owner.I().f();
            case 1:
                return this.owner.I().a();
            case 2:
                return this.owner.I().h();
            case 3:
                return this.owner.I().f();
            case 4:
                return this.owner.I().a();
            case 5:
                return this.owner.I().h();
            case 6:
                return this.owner.I().f();
            case 7:
                return this.owner.I().a();
            default:
                return this.owner.I().h();
        }
    }
}
