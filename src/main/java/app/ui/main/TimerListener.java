package app.ui.main;

/**
 * Marks an entry of the timer model's listeners.
 */
public interface TimerListener {
}
