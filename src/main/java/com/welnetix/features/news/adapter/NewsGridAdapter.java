/*
 * Shows news items as grid cells. RecyclerView gets holders from onCreateViewHolder, which
 * inflates the grid layout into a FeatureViewHolder, and onBindViewHolder passes each one to
 * bindItem. bindItem sizes the cell through the superclass, loads the image, fills the localized
 * title and tags views with the item id or its joined categories. It then attaches a click
 * listener that posts a structure event for the item's detail page, and it calls openDetail, which
 * passes the id and applayout id to the superclass's sendTransaction.
 */
package com.welnetix.features.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideCoverListener;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

public class NewsGridAdapter extends ResizableAdapter {

    protected ListModel listModel;
    protected String title;

    public NewsGridAdapter(ListModel listModel, String title) {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    public FeatureViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_grid_adapter, parent, false);
        return new FeatureViewHolder(view);
    }

    public void bindItem(FeatureViewHolder holder, final int position) {
        // resizeHolder is inherited from ResizableAdapter and runs on every bind, so a recycled
        // holder is resized again for its new item.
        resizeHolder(holder);
        // The image URL and name come from getResults().getShoppening_list(), while the ids and
        // categories below come from getResultShoppening(); both are indexed by the same position.
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.image, new HideCoverListener(holder));


        // The localized name is parsed as HTML, so markup in it is shown as styled text rather
        // than literally.
        holder.title.setText(Html.fromHtml(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName())));

        // The tag is the item id, an underscore, then the title's current tag; id 7 with tag
        // "title" gives "7_title".
        holder.title.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.title.getTag());
        holder.gridFrame.setTag(listModel.getResultShoppening().get(position).getId());
        // itemView and highlightSection both get the categories joined into one string by
        // KeyBuilder.
        holder.itemView.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.highlightSection.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read when the click happens. The detail page name is looked
                    // up by detailPageKey() plus the applayout id, and posted together
                    // with the item id.
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue(detailPageKey() + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()),
                            listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    // A failed config lookup or an out-of-range position is printed and swallowed,
                    // so the click then does nothing.
                    e.printStackTrace();
                }
            }
        });

        // openDetail runs during bind, not on click, so sendTransaction is called each time a row
        // is bound.
        openDetail(holder);
    }

    public void openDetail(FeatureViewHolder holder) {
        try {
            // The index is the holder's adapter position, not the bind position. Any exception,
            // including an index out of range, is printed and ignored.
            super.sendTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only what createItemViewHolder builds,
        // and that is a FeatureViewHolder.
        bindItem((FeatureViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /** The config key that, followed by an item's applayout id, names the item's detail page. */
    protected String detailPageKey() {
        return "news_press_detail_page.";
    }
}
