/*
 * Eagerly created singleton holding two context references, one for the application-wide context
 * and one for the current activity. Getters return whatever was last set, null before the first
 * set. getUserId reads ScreenSize's static uid, not a value stored here.
 */
package library.com.core23library.utilities;

import android.content.Context;

import library.com.core23library.app.ScreenSize;

/**
 * Process-wide holder of the context that the application and each activity set, and of the
 * activity in front, which ScreenSize records from the activity lifecycle.
 */
public class AppContext {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AppContext instance = new AppContext();

    private Context context;
    private Context currentContext;

    public static AppContext getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setCurrentContext(Context currentContext) {
        this.currentContext = currentContext;
    }

    /**
     * The activity last created or resumed.
     */
    public Context getCurrentContext() {
        return currentContext;
    }

    /**
     * The user id that the analytics records carry: the device id measured at start.
     */
    public String getUserId() {
        return ScreenSize.uid;
    }
}
