// Stand-in for WorkManager's TaskExecutor.
package y0;

public interface a_2 {
    void a(Runnable runnable);
}
