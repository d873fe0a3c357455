package events;

/**
 * Follows the stopwatch buttons. A null time means now.
 */
public interface StopwatchListener {
    void start(Long startMillis);

    void pause(Long pauseMillis);

    void lap(Long lapMillis);

    void reset();
}
