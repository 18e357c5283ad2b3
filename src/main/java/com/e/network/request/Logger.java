/*
 * Keeps one lazily created Logger and sends each message to Android's debug log under the tag
 * "Network".
 */
package com.e.network.request;

import android.util.Log;

/**
 * Writes the requests' trace lines (e.g. the HTTP status of each fetch) to the device log.
 */
public class Logger {

	private static final String TAG = "Network";
	private static Logger instance;

	/**
	 * Synchronized so two threads racing on the first call cannot create two instances.
	 */
	public static synchronized Logger getInstance() {
		if (instance == null) {
			instance = new Logger();
		}
		return instance;
	}

	public void log(String message) {
		Log.d(TAG, message);
	}
}
