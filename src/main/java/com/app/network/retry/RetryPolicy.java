/*
 * Contract for a retry budget that changes as it is used and for the delay between attempts.
 */
package com.app.network.retry;

public interface RetryPolicy {

	int getRetryCount();

	boolean shouldRetry();

	long getDelayMillis();
}
