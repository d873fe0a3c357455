/*
 * Static holder for a shared single-thread executor whose threads come from a factory labelled
 * ClientSingle. Tasks submitted to it run one at a time, in submission order.
 */
package app.ads2;

import threads.MoveHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {

    public static final ExecutorService singleThreadExecutor;
    static {
        MoveHandler defaultFactory = new MoveHandler("ClientDefault");
        new ThreadPoolExecutor(
                2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue<>(), defaultFactory);
        MoveHandler singleFactory = new MoveHandler("ClientSingle");
        // Created once, when the class loads, and shared by every caller.
        singleThreadExecutor = Executors.newSingleThreadExecutor(singleFactory);
    }
}
