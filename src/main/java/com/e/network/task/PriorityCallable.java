/*
 * A Callable that also reports a priority, which PriorityExecutor reads when it wraps the
 * callable.
 */
package com.e.network.task;

import java.util.concurrent.Callable;

public interface PriorityCallable<T> extends Callable<T> {
    public int getPriority();
}
