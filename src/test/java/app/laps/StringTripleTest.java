/*
 * Writes a StringTriple with a null middle field into a Parcel and reads it back through CREATOR,
 * checking that the null survives and that newArray gives an array of the asked length.
 */
package app.laps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import app.laps.model.StringTriple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringTripleTest {

    @Test
    public void parcelRoundTripLeavesANullFieldNull() {
        Parcel parcel = Parcel.obtain();
        new StringTriple("a", null, "c").writeToParcel(parcel, 0);
        // Writing leaves the data position at the end, so it is reset to 0 before reading.
        parcel.setDataPosition(0);
        StringTriple read = StringTriple.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("a", read.first);
        assertNull(read.second);
        assertEquals("c", read.third);
        assertEquals(2, StringTriple.CREATOR.newArray(2).length);
    }
}
