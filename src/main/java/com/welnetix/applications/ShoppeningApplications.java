/*
 * Application subclass that prepares process-wide state at startup. It registers English and Thai
 * with LocaleChanger and stores the application context in AppContext. It gives CMSManager the API
 * prefix URL, API key, QR key and Android ID, and gives ApiUrlConfig the prefix URL and API key.
 * It then chooses the UI locale from the language CMSManager has stored and starts loading a
 * default image. The steps in onCreate depend on their order, and later configuration changes are
 * forwarded to LocaleChanger.
 */
package com.welnetix.applications;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.localization.core.LocaleChanger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.utilities.DefaultImageHolder;
import com.torbeza.CMSManager;
import com.velvedex.ApiUrlConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

public class ShoppeningApplications extends ScreenSize {

    /**
     * Only these two languages are registered with LocaleChanger; initLanguage picks between them.
     */
    public static final List<Locale> SUPPORTED_LOCALES;

    static {
        SUPPORTED_LOCALES = Arrays.asList(new Locale("en"), new Locale("th"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration and the AppContext call must come before initLanguage, which calls
        // LocaleChanger.setLocale and reads resources through AppContext's context.
        LocaleChanger.initialize(getApplicationContext(), SUPPORTED_LOCALES);
        AppContext.getInstance().setContext(getApplicationContext());

        initCmsManager();
        initConfig();
        initLanguage();
        preloadImages();

    }

    private void initCmsManager() {
        CMSManager.getInstance().setPrefixUrl(getApplicationContext(), getResources().getString(R.string.prefix_url));
        CMSManager.getInstance().setKeyAPI(getApplicationContext(), getResources().getString(R.string.server_api_key));
        CMSManager.getInstance().setQRKeyAPI(getApplicationContext(), getResources().getString(R.string.server_qr_key));

        String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        CMSManager.getInstance().setDeviceID(getApplicationContext(), deviceId);
    }

    private void initLanguage() {

        CMSManager.getInstance().setContext(getApplicationContext());

        // With no stored language, Thai is both stored and applied, so later launches take the
        // else branch with that stored value.
        if (TextUtils.isEmpty(CMSManager.getInstance().getLanguageDevice())) {
            CMSManager.getInstance().setLanguageDevice(getString(R.string.language_thai));
            LocaleChanger.setLocale(new Locale(getString(R.string.language_thai)));
        } else {
            // Only a stored value equal to the English language string selects English; any other
            // value, including unrecognized ones, falls back to Thai.
            if (CMSManager.getInstance().getLanguageDevice().equals(AppContext.getInstance().getContext().getResources().getString(R.string.language_english))) {
                LocaleChanger.setLocale(new Locale(getString(R.string.language_english)));
            } else {
                LocaleChanger.setLocale(new Locale(getString(R.string.language_thai)));
            }

        }
    }

    private void initConfig() {
        ApiUrlConfig.getInstance().setPrefixUrl(getApplicationContext(), getResources().getString(R.string.prefix_url));
        ApiUrlConfig.getInstance().setKeyApi(getApplicationContext(), getResources().getString(R.string.server_api_key));

    }

    private void preloadImages() {
        // The load runs asynchronously, so onCreate returns before it finishes; only a completed
        // load reaches DefaultImageHolder, while start, failure and cancellation are ignored.
        ImageLoader.getInstance().loadImage(DefaultImageHolder.getDefaultImageUrl(getApplicationContext()), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                DefaultImageHolder.setBitmap(loadedImage);
                DefaultImageHolder.createDrawable(ShoppeningApplications.this.getApplicationContext());
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleChanger.onConfigurationChanged();
    }


}
