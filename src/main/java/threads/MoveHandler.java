/*
 * A thread factory whose threads all share one name; it sets nothing else, so priority and daemon
 * status come from the thread that creates them.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that all carry the given name.
 */
public final class MoveHandler implements ThreadFactory {
    public final String name;

    public MoveHandler(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
