/*
 * Wraps a RunnableFuture together with a priority and a creation sequence number, and passes every
 * Future call through to it. COMPARATOR orders these wrappers so that a priority queue hands out
 * the lowest priority value first. Among equal priorities, the wrapper created earliest comes
 * first.
 */
package com.e.network.task;

import java.util.Comparator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityFuture<T> implements RunnableFuture<T> {

    /**
     * Shared by all instances, so sequence numbers are unique and rise in the order instances are
     * constructed, across every executor.
     */
    static final AtomicLong SEQUENCE = new AtomicLong();
    public static Comparator<Runnable> COMPARATOR = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            return compareRunnables(lhs, rhs);
        }

        public int compareRunnables(Runnable lhs, Runnable rhs) {
            if (lhs == null && rhs == null) {
                return 0;
            }
            if (lhs == null) {
                return -1;
            }
            if (rhs == null) {
                return 1;
            }

            // Both sides must be PriorityFuture; any other Runnable in the queue throws
            // ClassCastException here.
            PriorityFuture<?> lPriorityFuture = (PriorityFuture<?>) lhs;
            int lPriority = lPriorityFuture.getPriority();

            PriorityFuture<?> rPriorityFuture = (PriorityFuture<?>) rhs;
            int rPriority = rPriorityFuture.getPriority();

            if (lPriority == rPriority) {
                long lSequenceNumber = lPriorityFuture.getSequenceNumber();
                long rSequenceNumber = rPriorityFuture.getSequenceNumber();
                // Equal priorities fall back to creation order. For example, sequences 4 and 9
                // give -5, so the earlier task runs first.
                return (int) (lSequenceNumber - rSequenceNumber);
            }

            // For example, priorities 1 and 5 give -4, so the priority-1 task leaves the queue
            // first.
            return lPriority - rPriority;
        }
    };
    private final long sequenceNumber;
    private RunnableFuture<T> future;
    private int priority;

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public PriorityFuture(RunnableFuture<T> future, int priority) {
        this.future = future;
        this.priority = priority;
        // The number is taken when the executor wraps the task, which is at submit time, not when
        // the task runs.
        sequenceNumber = SEQUENCE.getAndIncrement();
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public void run() {
        future.run();
    }
}
