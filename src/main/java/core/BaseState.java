package core;

/**
 * Base type of state holders.
 */
public abstract class BaseState {
}
