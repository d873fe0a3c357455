/*
 * Holds the ProgressBarController it was made with; the reference never changes.
 */
package app.ui.main;

/**
 * Entry of the stopwatch model's listeners that ties the model to its progress strip.
 */
public final class SecondTickListener {
    public final ProgressBarController controller;

    public SecondTickListener(ProgressBarController controller) {
        this.controller = controller;
    }
}
