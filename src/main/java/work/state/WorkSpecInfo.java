/*
 * Value record of four boolean flags, an int state, start and end times and a Constraints object,
 * compared by value. DEFAULT is a shared instance with state 1, both times -1, every flag false
 * and a new Constraints. The no-argument constructor gives the same values. The int constructor
 * leaves every field at its Java default. equals checks every field, but hashCode takes only the
 * triggers part of Constraints.
 */
package work.state;

import java.util.HashSet;

import enums.EnumOrdinal;

public final class WorkSpecInfo {

    public final static WorkSpecInfo DEFAULT;
    static {
        final Constraints constraints = new Constraints();
        WorkSpecInfo workSpec = new WorkSpecInfo(0);
        workSpec.state = 1;
        workSpec.startTime = -1L;
        workSpec.endTime = -1L;
        new HashSet();
        workSpec.isPaused = false;
        workSpec.isStopped = false;
        workSpec.state = 1;
        workSpec.isRunning = false;
        workSpec.isFinished = false;
        workSpec.constraints = constraints;
        workSpec.startTime = -1L;
        workSpec.endTime = -1L;
        DEFAULT = workSpec;
    }

    public WorkSpecInfo() {
        this.state = 1;
        this.startTime = -1L;
        this.endTime = -1L;
        this.constraints = new Constraints();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so only WorkSpecInfo instances can
        // be equal.
        if (o != null && WorkSpecInfo.class == o.getClass()) {
            final WorkSpecInfo workSpec = (WorkSpecInfo)o;
            if (this.isPaused != workSpec.isPaused) {
                return false;
            }
            if (this.isStopped != workSpec.isStopped) {
                return false;
            }
            if (this.isRunning != workSpec.isRunning) {
                return false;
            }
            if (this.isFinished != workSpec.isFinished) {
                return false;
            }
            if (this.startTime != workSpec.startTime) {
                return false;
            }
            if (this.endTime != workSpec.endTime) {
                return false;
            }
            if (this.state != workSpec.state) {
                return false;
            }
            return this.constraints.equals(workSpec.constraints);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from state's EnumOrdinal value, then folds in each flag as 1 or 0 and each time
        // as (int)(t ^ t >>> 32), multiplying by 31 before each step. The final result is that sum
        // times 31 plus the triggers' hash. A time of -1 folds to 0, because the upper and lower
        // 32 bits cancel.
        return this.constraints.triggers.hashCode() + ((((((EnumOrdinal.ordinal(this.state) * 31 + (this.isPaused ? 1 : 0)) * 31 + (this.isStopped ? 1 : 0)) * 31 + (this.isRunning ? 1 : 0)) * 31 + (this.isFinished ? 1 : 0)) * 31 + (int)(this.startTime ^ this.startTime >>> 32)) * 31 + (int)(this.endTime ^ this.endTime >>> 32)) * 31;
    }

    /**
     * Leaves every field at its Java default: flags false, state and times 0, constraints null.
     * The static block uses it and then sets each field itself.
     */
    public WorkSpecInfo(final int marker) {
    }

    public boolean isPaused;
    public boolean isStopped;
    public int state;
    public boolean isRunning;
    public boolean isFinished;
    public Constraints constraints;
    public long startTime;
    public long endTime;

}
