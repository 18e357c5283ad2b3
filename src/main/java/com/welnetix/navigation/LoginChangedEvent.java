/*
 * A LoginStateEvent whose constructor always passes true, so isLoggedIn is true and shouldLogout
 * is false.
 */
package com.welnetix.navigation;

import com.welnetix.utilities.event.LoginStateEvent;

/**
 * Posted when the Blue Card sign-in or registration has stored a new session.
 */
public class LoginChangedEvent extends LoginStateEvent {

    public LoginChangedEvent() {
        super(true);
    }
}
