/*
 * Shows news items as rows with the image on the right. onCreateViewHolder inflates the right
 * layout into a FeatureDescViewHolder, and onBindViewHolder sends it to bindItem. bindItem resizes
 * the row, loads the image, sets the title and the HTML description with configured colours, tags
 * the views, hides the description, sets a click listener that posts a structure event and calls
 * openDetail for sendTransaction. The text tags are built from layoutTag, which remembers each
 * view's first tag, so rebinding a recycled view keeps the same base tag. The row count is the
 * shopping list size.
 */
package com.welnetix.features.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureDescViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideOverlayListener;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

public class NewsRightAdapter extends ResizableAdapter {

    protected ListModel listModel;
    protected String title;
    /**
     * Holds each view's tag as it was the first time layoutTag saw it. Weak keys let entries go
     * once a view is no longer referenced elsewhere.
     */
    private final Map<View, Object> layoutTags = new WeakHashMap<View, Object>();

    public NewsRightAdapter(ListModel listModel, String title) {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    public FeatureDescViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_right_adapter, parent, false);
        return new FeatureDescViewHolder(view);
    }

    public void bindItem(FeatureDescViewHolder holder, final int position) {
        // Resizing is inherited and runs on every bind, so recycled rows are fitted again.
        resizeHolder(holder);
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.image, new HideOverlayListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        holder.description.setText(Html.fromHtml(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getDesc())));
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.description.setTextColor(IntervalConfig.getSecondaryInterval());
        // The text tags combine the item id, an underscore and the view's tag from the layout.
        // The layout tags carry the id and the joined categories.
        holder.title.setTag(listModel.getResultShoppening().get(position).getId() + "_" + layoutTag(holder.title));
        // With a layout tag of "desc", binding id 5 gives "5_desc", and a later rebind to id 9
        // gives "9_desc", because the base tag comes from the map and not from the view's current
        // tag.
        holder.description.setTag(listModel.getResultShoppening().get(position).getId() + "_" + layoutTag(holder.description));
        holder.listLayout.setTag(listModel.getResultShoppening().get(position).getId());
        holder.defaultLayout.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        // The description is set on every bind but always hidden, so recycled rows never show it.
        holder.description.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read when the click happens. The detail page name is taken
                    // from detailPageKey() plus the applayout id.
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue(detailPageKey() + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()),
                            listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    // A failed lookup or an index out of range is printed and swallowed, so the
                    // click does nothing.
                    e.printStackTrace();
                }
            }
        });

        // openDetail runs during bind, so sendTransaction is called each time a row is bound.
        openDetail(holder);
    }

    public void openDetail(FeatureDescViewHolder holder) {
        try {
            // Both values use the holder's adapter position; any exception, including an index out
            // of range, is printed and ignored.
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
        // The cast is sound because createItemViewHolder only builds FeatureDescViewHolder.
        bindItem((FeatureDescViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    private Object layoutTag(View view) {
        // The code checks containsKey rather than testing for null, so a view whose first tag was
        // null stays mapped to null, and the "id_" tag set later is never stored as its base. Such
        // a view gets a tag like "5_null".
        if (!layoutTags.containsKey(view)) {
            layoutTags.put(view, view.getTag());
        }
        // After the first call for a view, this always returns the stored first tag, whatever the
        // view's tag has since become.
        return layoutTags.get(view);
    }

    /** The config key that, followed by an item's applayout id, names the item's detail page. */
    protected String detailPageKey() {
        return "news_press_detail_page.";
    }
}
