/*
 * Checks WorkSpecInfo's value equality and hash field by field, and the text that work states and
 * log tags produce.
 */
package work.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class WorkStateTest {

    @Test
    public void workSpecInfoEqualityCoversEveryField() {
        WorkSpecInfo a = new WorkSpecInfo();
        WorkSpecInfo b = new WorkSpecInfo();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A fresh instance equals DEFAULT; the steps below show the defaults are isRunning false
        // and startTime -1, with no triggers.
        assertEquals(WorkSpecInfo.DEFAULT, a);
        b.isRunning = true;
        assertNotEquals(a, b);
        b.isRunning = false;
        b.startTime = 5L;
        assertNotEquals(a, b);
        b.startTime = -1L;
        // Triggers are compared by content: once both hold the same entry, equals and hashCode
        // agree again.
        b.constraints.triggers.add("uri");
        assertNotEquals(a, b);
        a.constraints.triggers.add("uri");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void statesNameThemselves() {
        assertEquals("FAILURE (disk full)", new Failure(new RuntimeException("disk full")).toString());
        assertEquals("SUCCESS", State.SUCCESS.toString());
        assertEquals("IN_PROGRESS", State.IN_PROGRESS.toString());
        assertEquals("WM-Short", WorkLogger.tagFor("Short"));
        // A tag is "WM-" plus the name cut to 20 characters, so a 25-letter name keeps only A
        // through T.
        assertEquals("WM-ABCDEFGHIJKLMNOPQRST", WorkLogger.tagFor("ABCDEFGHIJKLMNOPQRSTUVWXY"));
    }
}
