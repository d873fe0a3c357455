/*
 * Robolectric test of SdkVersion that checks the version string built from major and minor, and a
 * Parcel write and read that keeps every field.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkVersionTest {

    @Test
    public void versionNameAndParcelRoundTrip() {
        SdkVersion version = new SdkVersion(12, 3);
        assertEquals("afma-sdk-a-v12.3.0", version.version);
        Parcel parcel = Parcel.obtain();
        version.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        SdkVersion read = SdkVersion.CREATOR.createFromParcel(parcel);
        // The parcel is recycled before the asserts, so the read object must already hold its
        // values.
        parcel.recycle();
        assertEquals("afma-sdk-a-v12.3.0", read.version);
        assertEquals(12, read.major);
        assertEquals(3, read.minor);
        // sandboxed and experimental were never passed in, so these check that their defaults
        // survive the round trip.
        assertEquals(true, read.sandboxed);
        assertEquals(false, read.experimental);
    }
}
