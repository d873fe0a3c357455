/*
 * State value for work that is underway; it carries no data and prints as IN_PROGRESS.
 */
package work.state;

import base.BaseState;

public final class InProgress extends BaseState {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }

    public InProgress() {
        super(0);
    }
}
