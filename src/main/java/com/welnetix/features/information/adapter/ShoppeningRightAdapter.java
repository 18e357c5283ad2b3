/*
 * Adapts the shopping entries of a ListModel into RecyclerView rows built from the right-hand
 * layout and a FeatureDescViewHolder. Binding resizes the holder, loads the image with a
 * HideOverlayListener, sets the localized name in the primary interval colour and installs a click
 * handler. Unlike the grid and left adapters, it sends no tracking transaction. A click resolves a
 * page tag from ConfigStore, keyed by the entry's applayout id, and posts it with the entry id
 * through StructureEventPoster.
 */
package com.welnetix.features.information.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureDescViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideOverlayListener;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

public class ShoppeningRightAdapter extends ResizableAdapter {
    private final String tag = getClass().getSimpleName();
    protected String title;
    protected ListModel listModel;

    public ShoppeningRightAdapter(ListModel listModel, String title) {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup  , viewType);
    }

    /**
     * viewType is ignored. Each row inflates default_right_adapter unattached so that RecyclerView
     * can attach it.
     */
    public FeatureDescViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.default_right_adapter, viewGroup, false);
        FeatureDescViewHolder holder = new FeatureDescViewHolder(itemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder(  (FeatureDescViewHolder) holder,  i);
    }
    public void bindHolder(final FeatureDescViewHolder holder,  int position) {
        resizeHolder(holder);
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.image,
                new HideOverlayListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        // The position comes from holder.getAdapterPosition() at click time and is read from
        // getResultShoppening() rather than from the list used for binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An applayout id of 12 gives the key information_detail_page.12.
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue("information_detail_page."+listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id())
                            ,listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                }catch (Exception e){}
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from getShoppening_list(), the same list that bindHolder indexes.
        return listModel.getResults().getShoppening_list().size();
    }
}
