/*
 * Thread factory whose name pattern and counter start depend on kind: kind 0 names threads with
 * the executor pattern, and every other kind uses the arch_disk_io_ prefix.
 */
package app.installations;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger counter;

    /**
     * Kind 1 starts at 0, so its first thread is arch_disk_io_0. Every other kind, including 0,
     * starts at 1, so kind 0's first thread ends in -1.
     */
    public NamedThreadFactory(int kind) {
		this.kind = kind;
		switch (kind) {
		case 1: {
			counter = new AtomicInteger(0);
			break;
		}
		default: {
			counter = new AtomicInteger(1);
			break;
		}
		}
    }

    @Override
    public final Thread newThread(Runnable r) {
		switch (kind) {
		case 0: {
			return new Thread(r, String.format("firebase-installations-executor-%d", this.counter.getAndIncrement()));
		}
		default: {
			Thread thread = new Thread(r);
			thread.setName("arch_disk_io_" + this.counter.getAndIncrement());
			return thread;
		}
		}
    }
}
