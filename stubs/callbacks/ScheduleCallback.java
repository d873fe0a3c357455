// Stand-in for the transport runtime's TransportScheduleCallback lambda: records the schedule result.
package callbacks;

public final class ScheduleCallback {
    public final int kind;
    public Exception error;
    public boolean done;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        this.error = error;
        this.done = true;
    }
}
