/*
 * Adds two untyped object slots, metadata and payload, to core.BaseState.
 */
package app.state;

public final class TimerState extends core.BaseState {
  public Object metadata;
  public Object payload;
}
