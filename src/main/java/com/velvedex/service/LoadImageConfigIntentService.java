/*
 * Preloads every image named by the stored configuration and reports progress on the default
 * EventBus. onHandleIntent reads the config, collects its image URLs through ImageUrlResolver,
 * posts 227 with their count and hands them to loadImages; a missing or empty config posts 230
 * instead. Entries that match a web URL go to ImageLoader, and the rest are counted at once. Each
 * loaded, failed or skipped entry raises processedCount, which is shared with the listener. When
 * that count equals the number of URLs, the resource-ready flag is set and 229 is posted.
 */
package com.velvedex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Patterns;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velvedex.AppConfigStore;
import com.velvedex.ImageUrlResolver;
import com.velvedex.result.ConfigResultEvent;

import de.greenrobot.event.EventBus;

import java.util.Enumeration;
import java.util.Hashtable;

public class LoadImageConfigIntentService extends IntentService {

    private Hashtable<String, String> imageUrls = new Hashtable<>();
    boolean allLoaded = true;
    /**
     * Completion needs processedCount to equal imageUrls.size().
     */
    int processedCount = 0;

    public LoadImageConfigIntentService() {
        super("LoadImageConfigIntentService");
    }

    public static void launch(Context context) {

        Intent i = new Intent(context,LoadImageConfigIntentService.class);
        context.startService(i);

    }
    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {

            try {
                String config = AppConfigStore.getInstance().getData(getApplicationContext());

                if(config != null && config.length() > 0) {
                imageUrls = new Hashtable<>();
                imageUrls = ImageUrlResolver.getImageUrls(getApplicationContext());

                EventBus.getDefault().post(new ConfigResultEvent(227,imageUrls.size()));
                loadImages();
                } else {
                    EventBus.getDefault().post(new ConfigResultEvent(230,new Exception("No config data.")));
                }

            } catch (Exception ex) {
                // Any exception here, whatever its cause, is posted as 230 with this same message.
                EventBus.getDefault().post(new ConfigResultEvent(230,new Exception("No Internet Connection.")));

            }

        }
    }



    private void loadImages() {


        boolean atleastOne = false;
        for (Enumeration<String> e = imageUrls.keys(); e.hasMoreElements() ;) {

            String key = e.nextElement();
            // Example: with three entries of which one is not a web URL, that entry is counted
            // here (count 1), and the two loads raise the count to 3, equal to the size, which
            // finishes.
            if (Patterns.WEB_URL.matcher(imageUrls.get(key)).matches()) {
                atleastOne = true;
                // loadImage returns at once and reports through the listener later, so completion
                // is detected in the callbacks, not after this loop.
                ImageLoader.getInstance().loadImage(imageUrls.get(key),imageLoadListener);

            } else synchronized (imageLoadListener) {
                processedCount++;
                EventBus.getDefault().post(new ConfigResultEvent(228,processedCount));

                checkAllLoaded();
            }


        }
        // With an empty map the loop never checks, so this call finds 0 equal to size 0 and
        // finishes straight away.
        if(!atleastOne) {
            checkAllLoaded();
        }
    }

    ImageLoadingListener imageLoadListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }

        // A failed image posts 230 but still counts toward completion, so the ready flag and 229
        // can follow a failure.
        @Override
        public synchronized void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            processedCount++;
            EventBus.getDefault().post(new ConfigResultEvent(230,new Exception("Server Unreachable Please try again later.")));
            checkAllLoaded();

        }

        @Override
        public synchronized void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            processedCount++;
            EventBus.getDefault().post(new ConfigResultEvent(228,processedCount));
            checkAllLoaded();

        }

    };

    private void checkAllLoaded() {
        // Callbacks come from loader threads; every caller holds the listener's lock.
        if(processedCount == imageUrls.size()) {
            allLoaded = true;
            finishLoading();
        }
    }

    private void finishLoading() {
        if(allLoaded) {
            AppConfigStore.getInstance().setResourceReady(getApplicationContext(),true);
            EventBus.getDefault().post(new ConfigResultEvent(229,null));
        }
    }

}
