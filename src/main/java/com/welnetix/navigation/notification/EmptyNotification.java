/*
 * Class with no members, so any two instances carry the same empty state.
 */
package com.welnetix.navigation.notification;

public class EmptyNotification {
}
