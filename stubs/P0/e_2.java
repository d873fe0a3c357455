// Stand-in for the Mobile Ads AdRequest: a is the request parcel built from the builder.
package P0;

public final class e_2 {
    public final Object a;

    public e_2(b2.c_2 builder) {
        this.a = builder;
    }
}
