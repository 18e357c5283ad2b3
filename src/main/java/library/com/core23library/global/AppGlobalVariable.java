/*
 * Process-wide static fields, read and written directly with no synchronisation; both hold zero
 * until something assigns them.
 */
package library.com.core23library.global;

/**
 * Device screen size in pixels, set by ScreenSize when the application starts.
 */
public class AppGlobalVariable {

    public static int DEVICE_WIDTH;
    public static int DEVICE_HEIGTH;
}
