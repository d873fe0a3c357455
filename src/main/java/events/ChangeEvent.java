package events;

/**
 * Event type under which BindingRegistry files its contributions.
 */
public final class ChangeEvent {
}
