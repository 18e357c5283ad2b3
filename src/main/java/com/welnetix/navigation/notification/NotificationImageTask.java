/*
 * Builds the big-picture style for a notification off the main thread. doInBackground sets the
 * event message as the title and, when the model's first item has an image URL, loads that image
 * synchronously through ImageLoader. onPostExecute then hands the style to the Callback on the
 * main thread. When the URL is empty or loading returns no bitmap, the style is delivered with a
 * title only.
 */
package com.welnetix.navigation.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeza.model.notification.GCMItemModel;
import com.torbeza.model.notification.NotificationMessageEvent;

public class NotificationImageTask extends AsyncTask<Void, Void, NotificationCompat.BigPictureStyle> {

    Callback callback;
    Context context;
    NotificationMessageEvent event;
    GCMItemModel model;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public NotificationImageTask(Context context, Callback callback, NotificationMessageEvent event, GCMItemModel model) {
        this.context = context;
        this.event = event;
        this.callback = callback;
        this.model = model;
    }

    @Override
    protected NotificationCompat.BigPictureStyle doInBackground(Void... params) {

        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        String title = event.getMsg();
        style.setBigContentTitle(title);

        int currentWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The target size is the screen width minus 40 px, with half that as height: a 1080 px
        // screen asks for 1040 by 520.
        currentWidth = currentWidth - (20 * 2);

        String imgUrl = model.getFirstItem().getImageUrl();
        ImageSize select_photoSize = new ImageSize(currentWidth, (currentWidth / 2));
        Bitmap bm = null;
        if (!TextUtils.isEmpty(imgUrl)) {
            // loadImageSync blocks until the image arrives, which is why it runs in
            // doInBackground.
            bm = imageLoader.loadImageSync(imgUrl, select_photoSize);
        }
        if (bm != null) {
            style.bigPicture(bm);
        }

        return style;
    }

    @Override
    protected void onPostExecute(NotificationCompat.BigPictureStyle builder) {
        super.onPostExecute(builder);

        callback.onNotificationReady(event, builder);

    }

    public interface Callback {
        void onNotificationReady(NotificationMessageEvent event, NotificationCompat.BigPictureStyle notification);
    }

}
