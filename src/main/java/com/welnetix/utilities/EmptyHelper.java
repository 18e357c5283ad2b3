/*
 * Holds an empty constructor and a static onToggle that ignores its flag.
 */
package com.welnetix.utilities;

public class EmptyHelper {
    public EmptyHelper() {
    }

    public static void onToggle(boolean on) {
    }
}
