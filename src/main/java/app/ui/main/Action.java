/*
 * Immutable value of a string id and two ints, label and direction, compared field by field.
 * equals and hashCode cover the same three fields, so equal instances hash alike.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;

public final class Action {

    public final String id;
    public final int label;
    public final int direction;

    public Action(int label, int direction, String id) {
        this.id = id;
        this.label = label;
        this.direction = direction;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Action)) {
            return false;
        }
        final Action actionNode = (Action)o;
        if (!Intrinsics.areEqual(this.id, actionNode.id)) {
            return false;
        }
        if (this.label != actionNode.label) {
            return false;
        }
        return this.direction == actionNode.direction;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (id.hashCode() * 31 + label) * 31 + direction; Integer.hashCode of
        // an int is the int itself.
        return Integer.hashCode(this.direction) + ((Integer.hashCode(this.label) + this.id.hashCode() * 31) * 31);
    }

    @Override
    public final String toString() {
        return "Action(id=" + this.id + ", label=" + this.label + ", direction=" + this.direction + ")";
    }
}
