/*
 * Passes true to LoginStateEvent, where LogoutEvent passes false.
 */
package com.welnetix.events;

import com.welnetix.utilities.event.LoginStateEvent;

/**
 * Posted when a sign-up form has stored the new session.
 */
public class LoginCompletedEvent extends LoginStateEvent {

    public LoginCompletedEvent() {
        super(true);
    }
}
