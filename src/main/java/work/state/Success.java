/*
 * Stateless success marker that prints as SUCCESS; State.SUCCESS holds a shared instance.
 */
package work.state;

import base.BaseState;

public final class Success extends BaseState {

    @Override
    public final String toString() {
        return "SUCCESS";
    }

    public Success() {
        super(0);
    }
}
