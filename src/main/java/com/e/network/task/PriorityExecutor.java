/*
 * Thread pool that wraps each submitted Callable in a PriorityFuture carrying that callable's
 * priority. A work queue ordered by PriorityFuture.COMPARATOR can then sort the waiting tasks.
 */
package com.e.network.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {
    private final String className = PriorityExecutor.class.getName();

    public PriorityExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        RunnableFuture<T> newTaskFor = super.newTaskFor(callable);
        // The callable must implement PriorityCallable, or this cast throws ClassCastException and
        // the submit fails.
        return new PriorityFuture<T>(newTaskFor, ((PriorityCallable<T>) callable).getPriority());
    }
}
