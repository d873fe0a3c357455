// Stand-in for WorkManager's TaskExecutor: only passed on to the trackers, none of its members is called.
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
}
