/*
 * Single callback with no arguments and no result.
 */
package ui;

/** Told when a window's close control is used. */
public interface ActionListener {
    void onAction();
}
