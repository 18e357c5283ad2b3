/*
 * Adapts the shopping entries of a ListModel into RecyclerView grid cells. Each row inflates one
 * grid layout into a FeatureViewHolder. Binding resizes the holder, loads the entry image, sets
 * the localized name, installs a click handler and sends a tracking transaction. Counting and
 * binding index getResults().getShoppening_list() by position, while clicking and tracking index
 * getResultShoppening() by the holder's current adapter position. A click looks up a page tag in
 * ConfigStore and posts a PageRequest on the default EventBus.
 */
package com.welnetix.features.information.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideCoverListener;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class ShoppeningGridAdapter extends ResizableAdapter {
    private final String tag = getClass().getSimpleName();
    protected String title;
    protected ListModel listModel;

    public ShoppeningGridAdapter(ListModel listModel, String title) {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup  , viewType);
    }

    /**
     * The viewType is ignored, so every row gets the same layout. The view is inflated with attach
     * set to false because RecyclerView attaches it itself.
     */
    public FeatureViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.default_grid_adapter, viewGroup, false);
        FeatureViewHolder holder = new FeatureViewHolder(itemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder(  (FeatureViewHolder) holder,  i);
    }
    public void bindHolder(final FeatureViewHolder holder,  int position) {
        resizeHolder(holder);
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.image,
                new HideCoverListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        // The handler reads holder.getAdapterPosition() when the click happens rather than using
        // the bound position, so it follows the item if rows move after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With an applayout id of 12 the config key is information_detail_page.12.
                    String pageTag = ConfigStore.getInstance().getValue("information_detail_page."+listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    PageRequest pageRequest = new PageRequest(pageTag);
                    // The entry's id travels in the request's title field.
                    pageRequest.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(pageRequest);
                }catch (Exception e){}
            }
        });
        // Runs on every bind, so a row that is rebound after scrolling is tracked again.
        trackItemView(holder);

    }

    public void trackItemView(FeatureViewHolder holder){
        try {
            super.sendTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }
}
