/*
 * An immutable login flag fixed at construction; shouldLogout is its negation, so exactly one of
 * isLoggedIn and shouldLogout is true.
 */
package com.welnetix.utilities.event;

/**
 * Posted on the EventBus when the user logs in or out; subscribers to this type also receive its
 * subclasses.
 */
public class LoginStateEvent {

    private final boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean shouldLogout() {
        return !loggedIn;
    }
}
