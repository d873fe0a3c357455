/*
 * Checks that JsonSerializer writes TimerData and lists as JSON text and reads TimerData back. It
 * also checks that text which cannot be read into an object gives null.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timermodel.TimerData;

@RunWith(RobolectricTestRunner.class)
public class JsonSerializerTest {

    @Test
    public void timerDataRoundTrips() {
        TimerData data = new TimerData(true, 90000L);
        data.startTime = 1000L;
        // A null field must come back as null, not as zero.
        data.pauseTime = null;
        data.pausedDuration = 15000L;
        String json = new JsonSerializer().toJson(data);
        // fromJson returns Object, so the caller casts to the class it passed in.
        TimerData back = (TimerData) new JsonSerializer().fromJson(TimerData.class, json);
        assertTrue(back.active);
        assertEquals(90000L, back.duration);
        assertEquals(Long.valueOf(1000L), back.startTime);
        assertNull(back.pauseTime);
        assertEquals(15000L, back.pausedDuration);
    }

    @Test
    public void badJsonGivesNull() {
        assertNull(new JsonSerializer().fromJson(TimerData.class, "not json"));
        // Valid JSON that is an array rather than an object also gives null.
        assertNull(new JsonSerializer().fromJson(TimerData.class, "[1,2]"));
    }

    @Test
    public void listIsWrittenAsArray() throws JSONException {
        ArrayList<TimerData> list = new ArrayList<>();
        list.add(new TimerData(false, 5L));
        JSONArray array = new JSONArray(new JsonSerializer().toJson(list));
        assertEquals(1, array.length());
        JSONObject item = array.getJSONObject(0);
        assertEquals(5L, item.getLong("duration"));
        // isNull holds for a JSON null or a missing key, so either form passes for startTime.
        assertTrue(item.isNull("startTime"));
    }
}
