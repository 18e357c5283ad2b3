/*
 * Binds notifications into a single-layout RecyclerView row that shows the message, a relative
 * push time and an optional image. onCreateViewHolder and onBindViewHolder delegate to the public
 * inflateViewHolder and bindNotification. The constructor is protected and passes a null config
 * name to ResizableAdapter, so the list, the ConfigStore item name and the click listener all come
 * through setters. imageDomain and imageLoader are protected fields that this class never assigns.
 * Text colours and the opened or unopened background come from the named item's MyPage config.
 */
package com.welnetix.features.gcm.notification;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.gcm.notifview.NotificationHelper;
import com.welnetix.utilities.ImageUrlHelper;
import com.torbeza.model.notification.NotiListModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;
import library.com.core23library.app.ScreenSize;

import java.util.ArrayList;

public class NotificationListAdapter extends ResizableAdapter {

    protected String imageDomain;
    protected ImageLoader imageLoader;
    private ArrayList<NotiListModel> notifications;

    private OnItemClickListener listener;
    /**
     * Key looked up in ConfigStore for colours at each bind. It is separate from the name given to
     * ResizableAdapter, which gets null.
     */
    private String configName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindNotification(((NotiViewHolder)holder), i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        // Throws if the list was never set through setNotifications.
        return notifications.size();
    }

    public void setNotifications(ArrayList<NotiListModel> notifications) {
        this.notifications = notifications;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position that was bound into the tapped row.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }

    protected NotificationListAdapter() {

        super(null);
    }

    /**
     * Row holder whose image is forced to a square a quarter of the screen wide.
     */
    public static class NotiViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public View loadingView;
        public View contentPanel;
        public TextView topText;
        public TextView middleText;
        public ImageView image;

        public NotiViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.adapter_relative);
            loadingView = itemView.findViewById(R.id.item_loadingview);
            contentPanel = itemView.findViewById(R.id.item_content_panel);
            topText = (TextView) itemView.findViewById(R.id.item_listview_top_text);
            middleText = (TextView) itemView.findViewById(R.id.item_listview_middle_text);
            image = (ImageView) itemView.findViewById(R.id.item_listview_image);

            /*Lấy width Screen để đặt cho width layout cho image*/
            int width = ScreenSize.screenWidth / 4;

            /*lấy LayoutParams width của layoutImage*/
            RelativeLayout.LayoutParams imageLP = (RelativeLayout.LayoutParams) image.getLayoutParams();
            // Integer division, so for example a 1082 px screen gives 270 px for both sides. The
            // params object is edited in place before the view is laid out.
            imageLP.width = width;
            imageLP.height = width;
        }

    }

    public NotiViewHolder inflateViewHolder(ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_notification_list, viewGroup, false);

        NotiViewHolder holder = new NotiViewHolder(view);
        return holder;
    }

    /**
     * The click handler captures this position, so a tap reports the position the row had when it
     * was bound.
     */
    public void bindNotification( final NotiViewHolder holder, final int animateFromPosition) {

        final NotiListModel notification = this.notifications.get(animateFromPosition);


        // The click marks the item opened and clears the background only when a listener is set
        // through setOnItemClickListener; with no listener the tap does nothing.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick(animateFromPosition);
                    holder.root.setBackgroundColor(Color.TRANSPARENT);
                    notification.setOpened(true);
                }
            }
        });



            holder.topText.setText(notification.getMessage());
            // The push timestamp becomes relative text through NotificationHelper.formatTimeAgo.
            String time = NotificationHelper.formatTimeAgo(notification.getTimestamp_push());
            holder.middleText.setText(time);

            // Colours are set only inside this branch, so a notification with a blank or null
            // image keeps whatever colours the recycled holder last showed.
            if (notification.getImage() != null && notification.getImage().trim().length() > 0) {
                holder.image.setVisibility(View.VISIBLE);
                holder.loadingView.setVisibility(View.VISIBLE);
                // The image URL is passed with the image domain to ImageUrlHelper before loading.
                // imageLoader must be assigned before this line runs.
                String imageLink = ImageUrlHelper.appendSuffixToImageUrl(notification.getImage(), this.imageDomain + "");

                // The loading view covers the image until the load ends. Success hides only the
                // loading view. Failure hides it and makes the image invisible, keeping its space
                // in the layout. Start and cancel leave both views as they are.
                this.imageLoader.displayImage(imageLink, holder.image, new ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        holder.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        holder.loadingView.setVisibility(View.GONE);
                        holder.image.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

                // One try covers every colour step, so an exception in any lookup or parse is
                // printed and skips all steps after it. For example, a bad H1 colour leaves the
                // body colour and the background as the recycled row had them.
                try {
                    String txtColor = ConfigStore.getInstance().getItem(this.configName).getMyPageConfig().colorTextH1;
                    String middleTxtColor = ConfigStore.getInstance().getItem(this.configName).getMyPageConfig().colorTextBody;
                    // A null or empty config colour falls back to ConfigStore.getCode; the top and
                    // middle text use different codes for this fallback.
                    if (txtColor != null && !txtColor.equalsIgnoreCase("")) {
                        holder.topText.setTextColor(ColorParser.parseHexColor(txtColor));
                    } else {
                        holder.topText.setTextColor(ConfigStore.getInstance().getCode(1));
                    }

                    if (middleTxtColor != null && !middleTxtColor.equalsIgnoreCase("")) {
                        holder.middleText.setTextColor(ColorParser.parseHexColor(middleTxtColor));
                    } else {
                        holder.middleText.setTextColor(ConfigStore.getInstance().getCode(7));
                    }

                    // The background follows the opened flag, which the click handler sets. So
                    // after a tap, the next bind uses cellBgOpened instead of the transparent
                    // colour set at click time.
                    if (!notification.isOpened()){
                        holder.root.setBackgroundColor(ColorParser.parseHexColor(ConfigStore.getInstance().getItem(this.configName).getMyPageConfig().cellBgUnopened));
                    } else {
                        holder.root.setBackgroundColor(ColorParser.parseHexColor(ConfigStore.getInstance().getItem(this.configName).getMyPageConfig().cellBgOpened));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

    }
}
