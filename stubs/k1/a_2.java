// Stand-in for Google Play services' AbstractSafeParcelable (k1.a_2): a Parcelable with no
// special contents.
package k1;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
