/*
 * Holds shared SUCCESS and IN_PROGRESS instances, so callers can reuse one of each.
 */
package work.state;

public interface State {
    
    Success SUCCESS = new Success();
    
    InProgress IN_PROGRESS = new InProgress();
}
