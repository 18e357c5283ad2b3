/*
 * Runs once at process start as the Application. It reads the display metrics into static fields
 * and AppGlobalVariable, stores the ANDROID_ID, and initializes the ImageLoader singleton with its
 * default configuration. It also registers lifecycle callbacks that hand each created or resumed
 * activity to AppContext as the current context. The stored sizes reflect the orientation at
 * launch, while getScreenWidth reads the live metrics.
 */
package library.com.core23library.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import library.com.core23library.global.AppGlobalVariable;
import library.com.core23library.utilities.AppContext;

/**
 * Application that measures the screen at start and keeps the sizes for every screen to read;
 * it also records the activity in front for AppContext, and sets up the image loader that every
 * screen uses.
 */
public class ScreenSize extends Application {

    /**
     * Pixels read once at process start; not refreshed on rotation or other size changes.
     */
    public static int screenWidth;
    public static int screenHeight;
    /** Content area: the screen less toolbar and tab bar, set by DimensionUtils.setLayoutSizes. */
    public static int layoutWidth;
    /**
     * Stays 0 until DimensionUtils.setLayoutSizes runs.
     */
    public static int layoutHeight;
    /** Device id sent as "uid" in analytics records. */
    public static String uid;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        AppGlobalVariable.DEVICE_WIDTH = screenWidth;
        AppGlobalVariable.DEVICE_HEIGTH = screenHeight;
        uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Application.onCreate runs before any activity, so every screen finds the loader already
        // initialized.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed update it, so after back navigation the activity that
                // resumes becomes current again.
                AppContext.getInstance().setCurrentContext(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppContext.getInstance().setCurrentContext(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            // No callback clears the entry, so a destroyed activity stays current until another
            // one is created or resumed.
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Reads the metrics at call time, unlike screenWidth, so the value follows rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
