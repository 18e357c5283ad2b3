/*
 * Holds the views of one store row, looked up by id in the inflated layout, and applies a
 * configured name colour as soon as it is built. The context and component config are only stored
 * here. StoreListAdapter fills the views when it binds and replaces the name colour.
 */
package com.welnetix.features.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

public class StoreViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView nameText;
    public LinearLayout telLayout;
    public ImageView pinImage;
    ComponentConfig config;
    Context context;

    public StoreViewHolder(View itemView, Context context,
                           ComponentConfig parse) {
        super(itemView);
        this.context = context;
        config = parse;

        container = (RelativeLayout) itemView.findViewById(R.id.adapter_container);
        pinImage = (ImageView) itemView.findViewById(R.id.pin_image);
        nameText = (TextView) itemView.findViewById(R.id.name);
        telLayout = (LinearLayout) itemView.findViewById(R.id.tel_layout);

        applyTextColor();
    }

    /**
     * Any failure while reading colour code 1 from ConfigStore is printed, and the name keeps its
     * layout colour.
     */
    public void applyTextColor(){

        try{
            nameText.setTextColor(ConfigStore.getInstance().getCode(1));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
