/*
 * State value carrying the Throwable of a failed operation. toString renders it as FAILURE
 * followed by the throwable's message in parentheses.
 */
package work.state;

import base.BaseState;
import text.TextJoiner;

public final class Failure extends BaseState {

    public final Throwable throwable;

    public Failure(final Throwable throwable) {
        super(0);
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return TextJoiner.concat("FAILURE (", this.throwable.getMessage(), ")");
    }
}
