/*
 * A LoginStateEvent fixed at logged in: isLoggedIn returns true and shouldLogout returns false.
 */
package com.welnetix.navigation;

import com.welnetix.utilities.event.LoginStateEvent;

/**
 * Posted when the e-mail login succeeds.
 */
public class UserLoggedInEvent extends LoginStateEvent {

    public UserLoggedInEvent() {
        super(true);
    }
}
