/*
 * Counts down a retry budget, with defaults of 3 attempts and a 3000 ms delay, and tells the
 * caller whether another attempt is allowed.
 */
package com.app.network.retry;

public class DefaultRetryPolicy implements RetryPolicy {

	private int retryCount = 3;
	private long delayMillis = 3 * 1000;

	public DefaultRetryPolicy(){
		this(3, 3*1000);
	}

	public DefaultRetryPolicy(int _retryCount, long _delayMillis){
		this.retryCount = _retryCount;
		this.delayMillis = _delayMillis;
	}

	@Override
	public int getRetryCount() {
		return this.retryCount;
	}

	@Override
	public boolean shouldRetry() {
		// The count stops at 1, so a budget of 3 allows two retries: 3→2 gives true, 2→1 gives
		// true, then false.
		if(this.retryCount > 1){
			this.retryCount--;
			return true;
		}
		return false;
	}

	@Override
	public long getDelayMillis() {
		return this.delayMillis;
	}
}
