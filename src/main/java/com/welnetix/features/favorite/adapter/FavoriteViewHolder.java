/*
 * Holds the row views of the favorite list layout, looked up once by id when the holder is
 * created, so FavoriteListAdapter can bind and resize them without further lookups.
 */
package com.welnetix.features.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pttdigital.fitauto.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;
    public TextView description;
    public ProgressBar progressBar;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
    }

}
