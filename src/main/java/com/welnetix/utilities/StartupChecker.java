/*
 * Returns false once the given activity is finishing, for example after finish() has been called
 * on it.
 */
package com.welnetix.utilities;

import android.app.Activity;

/**
 * Tells whether the start screen may still open the next screen.
 */
public class StartupChecker {

    public static boolean canProceed(Activity activity) {
        return !activity.isFinishing();
    }
}
