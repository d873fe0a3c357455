/*
 * Abstract base the work-state classes extend, passing an int kind up.
 */
package base;

/**
 * Common type of the work states (success, in progress, failure); each names itself in toString.
 */
public abstract class BaseState {
    public BaseState(int kind) {
    }
}
