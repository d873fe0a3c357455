// Stand-in for the Mobile Ads SDK's static flags; g ("load on background thread") is off.
package r1;

public final class l_2 {
    public static final Flag g = new Flag(false);

    public static final class Flag {
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public Object i() {
            return value;
        }
    }
}
