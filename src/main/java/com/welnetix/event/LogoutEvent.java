/*
 * Passes false to LoginStateEvent, the opposite of LoginCompletedEvent's true.
 */
package com.welnetix.event;

import com.welnetix.utilities.event.LoginStateEvent;

/**
 * Posted when the user asks to log out.
 */
public class LogoutEvent extends LoginStateEvent {

    public LogoutEvent() {
        super(false);
    }
}
