/*
 * Holds the views of one described feature row, looking each up once by id when the holder is
 * built so binding code can use the public fields directly. The casts must match the layout's
 * widget types. ResizableAdapter also casts image's layout params to FrameLayout.LayoutParams, so
 * image needs a FrameLayout parent.
 */
package com.welnetix.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;

public class FeatureDescViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public LinearLayout defaultLayout;
    public TextView title, description;
    public ProgressBar loading;
    public RelativeLayout listLayout;

    public FeatureDescViewHolder(View itemView) {
        super(itemView);

        defaultLayout = (LinearLayout) itemView.findViewById(R.id.default_layout);
        listLayout = (RelativeLayout) itemView.findViewById(R.id.list_relative_layout);
        image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
    }
}
