/*
 * Returns the AppContext singleton itself, so values set through either class are seen by both.
 */
package library.com.core23library.utilities;

/**
 * The shared context under its other name: the same holder as AppContext.
 */
public class ContextProvider {

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
