/*
 * Holds process-wide ready and active flags and a session id in one shared instance; they start as
 * false, false and empty until set.
 */
package com.welnetix.utilities;

public class AppState {
	/**
	 * Built when the class loads, so getInstance never returns null.
	 */
	private static AppState instance = new AppState();

	private boolean ready;
	private boolean active;
	private String sessionId;

	private AppState() {
		this.ready = false;
		this.active = false;
		this.sessionId = "";
	}

	public static AppState getInstance(){
		return instance;
	}

	public boolean getReady() {
		return this.ready;
	}

	public void setReady(boolean isReady) {
		this.ready = isReady;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean getActive() {
		return this.active;
	}

	public void setActive(boolean isActive) {
		this.active = isActive;
	}
}
