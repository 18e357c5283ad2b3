/*
 * Fills a grid with one cell per stamp slot of a single card, showing either each slot's own image
 * or a star for collected slots. getCount takes the slot count from model.collect, and getView
 * chooses, per position, between the per-stamp list and the user_stamp count.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;

/**
 * Stamp card that has been collected. (Grid)
 */
public class StampCardGridAdapter extends BaseAdapter {

    /**
     * Reused for each getView call; it holds the current cell's image only for the duration of
     * that call.
     */
    ImageView stampImage;
    public StampCardStatusCollectModel model = null;
    private LayoutInflater inflater;

    public StampCardGridAdapter(Context parent, StampCardStatusCollectModel model) {

        inflater = (LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.model = model;
    }

    @Override
    public int getCount() {
        return model.collect;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflated cell stores its ImageView as the tag, so recycled cells skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_stamp_card_image, null);
            stampImage = (ImageView) convertView.findViewById(R.id.stamp1);
            convertView.setTag(stampImage);
        } else {
            stampImage = (ImageView) convertView.getTag();
        }


        // Each cell is reset to the base stamp first because a recycled view may still show a
        // previous image.
        stampImage.setImageResource(R.drawable.stamp_base);

        if (model.stampcard_list != null) {

            // The list must have an entry for every position below collect, since get(position) is
            // called for each cell.
            if (model.stampcard_list.get(position).isStatus()) {
                ImageLoader.getInstance().displayImage(model.stampcard_list.get(position).getUrl(), stampImage);
            } else {
                stampImage.setImageResource(R.drawable.stamp_base);
            }

        } else {

            // No per-stamp images: mark a star for each stamp the user has collected
            stampImage.setImageResource(R.drawable.stamp_base);
            // user_stamp must parse as a decimal integer. With collect 10 and user_stamp "3",
            // positions 0 to 2 show a star and 3 to 9 the base stamp.
            if (position < Integer.parseInt(model.user_stamp)) {
                stampImage.setImageResource(R.drawable.stamp_star);
                stampImage.setContentDescription("stamp");
            } else {
                stampImage.setContentDescription("");
            }

        }


        return convertView;
    }
}
