/*
 * Serves as a generic RecyclerView adapter base for subclasses to fill in, since its own create,
 * bind and count methods return null, nothing and zero. It loads interval settings for a key on
 * construction and squares feature images to a size chosen by holder type. It also queues
 * impression analytics into preferences and reformats server date strings for display.
 */
package com.welnetix.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.utilities.AnalyticsPreferences;
import com.welnetix.utilities.ItemSizeCalculator;
import com.torbeza.CMSManager;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ResizableAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Passed to ItemSizeCalculator when sizing FeatureViewHolder images; a subclass may change it
     * before resizeHolder runs.
     */
    protected int columnCount = 3;
    /**
     * Overwritten on every resizeHolder call, so it holds the size of the most recently resized
     * holder.
     */
    protected int itemSize;

    public ResizableAdapter(String key) {
        trackScreen(key);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(final V holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero items means a RecyclerView shows nothing until a subclass overrides this.
        return 0;
    }

    public void trackScreen(String key) {
        IntervalConfig.loadIntervals(key);
    }

    /**
     * Sets width and height to the same value so the image is square. Holders of any other type
     * are left untouched.
     */
    public void resizeHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof FeatureViewHolder) {
            final FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
            itemSize = ItemSizeCalculator.getWidthDivided(columnCount);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) featureViewHolder.image.getLayoutParams();
            lp.width = itemSize;
            lp.height = itemSize;
            featureViewHolder.image.setLayoutParams(lp);

        } else if (holder instanceof FeatureDescViewHolder) {
            final FeatureDescViewHolder featureDescViewHolder = (FeatureDescViewHolder) holder;
            // Description rows use getQuarterWidth regardless of columnCount.
            itemSize = ItemSizeCalculator.getQuarterWidth();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) featureDescViewHolder.image.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            featureDescViewHolder.image.setLayoutParams(layoutParams);
        }
    }

    // Appends an impression transaction to the stored analytics data and records the first timestamp
    public void sendTransaction(String itemId, String layoutId) throws Exception {
        Context context = AppContext.getInstance().getContext();
        // Uses the same append scheme as the view log in CouponBaseFragment but stores under the
        // impression key, with the layout id supplied by the caller.
        String impressions = AnalyticsPreferences.getInstance().getImpression(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = "{ \"applayout_id\": \"" + layoutId + "\", \"id\": \"" + itemId + "\"," +
                "\"trans_date_group_str\": \"" + dateFormat.format(Calendar.getInstance().getTime()) + "\"," +
                "\"time\": \"" + dateFormat.format(Calendar.getInstance().getTime()) + "\"," +
                "\"trans_count\":\"1\" ," +
                "\"uid\": \"" + ScreenSize.uid + "\"," +
                "\"code\": \"\"," +
                "\"lng\": \"" + CMSManager.getInstance().getLongitude(context) + "\"," +
                "\"lat\": \"" + CMSManager.getInstance().getLatitude(context) + "\"}";


        if (impressions.length() > 0) {
            data = impressions + "," + data;
            AnalyticsPreferences.getInstance().setImpression(context, data);
        } else {
            AnalyticsPreferences.getInstance().setImpression(context, data);
        }

        // The shared timestamp is written only when unset or non-positive, so the first
        // transaction's time is kept.
        long timestamp = AnalyticsPreferences.getInstance().getTimestamp(context);
        if (timestamp <= 0) {
            AnalyticsPreferences.getInstance().setTimestamp(context, Calendar.getInstance().getTimeInMillis());
        }
    }

    /**
     * Reads the input as UTC in the pattern yyyy-MM-dd HH:mm:ss and writes it as dd MMM yy in the
     * device's default zone and locale, so the shown day can shift across midnight.
     */
    public static String formatDate(String dateString) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String formatString = "dd MMM yy";

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = new Date();
            // If parsing fails, date keeps the new Date() from the line above, so the current
            // moment is formatted instead of returning null.
            date = (simpleDateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedDate = null;

        try {
            formattedDate = new SimpleDateFormat(formatString).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
}
