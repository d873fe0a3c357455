// Stand-in for a Play services internal event logger interface.
package events;

import java.io.Serializable;

public interface EventSink {
    void logEvent(int code, Serializable params);
}
