// Stand-in for the Mobile Ads SDK's flag store (d.c): every flag reads false here.
package T0;

public final class n_2 {
    public static final n_2 d = new n_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
