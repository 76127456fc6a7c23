/*
 * Hands out one process-wide, increasing sequence number for UDP requests, starting at 0.
 */
package cn.norletor.game.udp;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SeqUtils {
    private static final Lock lock = new ReentrantLock();

    private static final AtomicLong incrementSeq = new AtomicLong(0);

    public static long get() {
        return incrementSeq.get();
    }

    public static long seq() {
        long seq = incrementSeq.getAndIncrement();
        // Past Long.MAX_VALUE, getAndIncrement wraps to a negative value, so the counter restarts
        // at 0 under the lock.
        if (seq < 0) {
            lock.lock();
            try {
                incrementSeq.set(0);
                seq = incrementSeq.getAndIncrement();
            } finally {
                lock.unlock();
            }
        }
        return seq;
    }
}
