/*
 * Mutable record of a timer preset: a nullable id, a duration in seconds and a position in the
 * list. Equality and hashing use all three fields.
 */
package presets;

import java.util.Objects;

public final class TimerPreset {

  /**
   * Null for a new preset until ClickHandler assigns the next id before saving.
   */
  public Integer id;

  /** Timer's duration in seconds. */
  public long value;

  /**
   * Position in the shown list; it starts at 0 and is renumbered when presets are moved.
   */
  public int order;

  public TimerPreset(Integer id, long value) {
    this.id = id;
    this.value = value;
    this.order = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (!(obj instanceof TimerPreset)) {
        return false;
    }
    TimerPreset timerPreset = (TimerPreset) obj;
    if (!Objects.equals(id, timerPreset.id)) {
        return false;
    }
    if (value != timerPreset.value) {
        return false;
    }
    return order == timerPreset.order;
  }

  @Override
  public final int hashCode() {
    Integer id = this.id;
    // Combines id, value and order with factor 31, counting a null id as 0, so it agrees with
    // equals field for field.
    return Integer.hashCode(order) + ((Long.hashCode(value) + ((id == null ? 0 : id.hashCode()) * 31)) * 31);
  }

  @Override
  public final String toString() {
    return "TimerPreset(id=" + id + ", value=" + value + ", order=" + order + ')';
  }
}
