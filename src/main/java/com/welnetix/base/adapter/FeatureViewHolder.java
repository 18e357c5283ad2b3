/*
 * Caches the views of one grid feature cell, found by id once when the holder is created and
 * exposed as public fields for binding. ResizableAdapter casts image's layout params to
 * LinearLayout.LayoutParams, so the layout must place image inside a LinearLayout.
 */
package com.welnetix.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;

public class FeatureViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;
    public ProgressBar loading;
    public FrameLayout gridFrame;
    public RelativeLayout highlightSection;

    public FeatureViewHolder(View itemView) {
        super(itemView);

        highlightSection = (RelativeLayout) itemView.findViewById(R.id.item_listview_hightlight_section);
        image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
        gridFrame = (FrameLayout) itemView.findViewById(R.id.frame_grid_adapter);
    }
}
