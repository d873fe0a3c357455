/*
 * Declares a copy operation that returns another Copyable.
 */
package coroutines;

public interface Copyable {
  Copyable copy();
}
