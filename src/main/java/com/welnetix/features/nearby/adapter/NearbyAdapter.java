/*
 * Shows nearby shops as an expandable RecyclerView list. Each shop is a group row with a name and
 * distance, and the entries of its shoppening list are child rows with an image, a localized name
 * and a brand. A child bind sizes the image to a square, colors the texts from the page config
 * named by configKey, starts an image load whose listener hides the spinner, and sets a click
 * handler. A click maps the child's type to a detail page prefix, builds a config key with the
 * child's applayout id, and posts a PageRequest on the EventBus. Every expand or collapse check
 * made through the library returns false.
 */
package com.welnetix.features.nearby.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.nearby.NearbyListModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;

import java.util.List;

import de.greenrobot.event.EventBus;

public class NearbyAdapter extends AbstractExpandableItemAdapter {

    /**
     * Groups in display order: the group count is the list's size, and child counts come from each
     * group's shoppening list.
     */
    protected List<NearbyListModel> shopList;
    /**
     * Key of the config item whose page colors style the child text.
     */
    private String configKey;
    /**
     * Set by resolveDetailPage on each click and read right after; null means the type opens
     * nothing.
     */
    private String detailPage;


	public NearbyAdapter(List<NearbyListModel> items,String configKey) {
        this.shopList = items;
        this.configKey = configKey;
        // Stable ids are on; group ids follow group positions and child ids child positions.
        setHasStableIds(true);
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Views here
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_group_adapter_view,
                parent, false);
        GroupViewHolder vh = new GroupViewHolder(v);
        return vh;
    }
    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType){
        // inflate the item Views here
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_child_adapter_view,
                parent, false);
        ChildViewHolder vh = new ChildViewHolder(v);
        return vh;
    }

	@Override
	public int getGroupCount() {
		// The group count equals the number of shops, so the list must be non-null.
		return shopList.size();
	}

	@Override
	public int getChildCount(int groupPosition) {
		// Number of child rows for a shop, e.g. a shop with 4 entries gives 4 children.
		return shopList.get(groupPosition).getShoppening_list().size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids follow child positions within their group.
		return childPosition;
	}

	@Override
	public int getChildItemViewType(int groupPosition, int childPosition) {
		// Only one child layout and one group layout are used, so both view types are always 0.
		return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids follow group positions.
		return groupPosition;
	}

	@Override
	public int getGroupItemViewType(int groupPosition) {
		return 0;
	}

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
	public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        bindGroup((GroupViewHolder) holder, groupPosition, viewType);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        bindChild((ChildViewHolder) holder, groupPosition, childPosition, viewType);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int position,
                              boolean isLeaf) {
        // canAnimateChange returns false whatever it is passed, so every expand or collapse
        // request from this check is declined.
        return canAnimateChange((GroupViewHolder) holder, groupPosition, childPosition, position, isLeaf);
    }

    public void bindGroup(GroupViewHolder holder, final int groupPosition, int viewType) {

        holder.nameView.setText(shopList.get(groupPosition).getName());
        // The distance is shown with " km." appended, e.g. 1.5 gives "1.5 km.".
        holder.distanceView.setText(shopList.get(groupPosition).getDistance() + " km.");
        // Marks the group row as clickable; the adapter itself attaches no click listener to it.
        holder.itemView.setClickable(true);
    }

    public void bindChild(final ChildViewHolder holder, final int groupPosition, final int childPosition, int viewType) {
        //the image would be resize with the screen ratio
        applyImageSize(holder);
        try {
            // Both color codes come from the same config item. A missing item throws here and is
            // caught below, leaving the views with their previous colors.
            final String titleColorCode = ConfigStore.getInstance().getItem(configKey).getMyPageConfig().colorTextH1;
            final String descColorCode = ConfigStore.getInstance().getItem(configKey).getMyPageConfig().colorTextBody;

            // A code longer than two characters is parsed as hex, e.g. "#FF0000", and a shorter
            // one falls back to a color code from the store.
            if (titleColorCode.length() > 2) {
                holder.title.setTextColor(ColorParser.parseHexColor(titleColorCode));
            } else {
                holder.title.setTextColor(ConfigStore.getInstance().getCode(1));
            }
            if (descColorCode.length() > 2) {
                holder.description.setTextColor(ColorParser.parseHexColor(descColorCode));
            } else {
                holder.description.setTextColor(ConfigStore.getInstance().getCode(7));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Children are only filled for groups that have entries, so childPosition indexes into
        // that non-empty list.
        if (shopList.get(groupPosition).getShoppening_list().size() > 0) {

            ImageLoader.getInstance()
                    .displayImage(shopList.get(groupPosition).getShoppening_list().get(childPosition).getImageUrl().getUrl(),
                                    holder.image,
                                    new ImageLoadListener(holder)
                    );
            holder.title.setText(LanguageHelper.getLocalizedModelText(shopList.
                    get(groupPosition).getShoppening_list().get(childPosition).getName()));
            holder.description.setText(shopList.get(groupPosition).getShoppening_list().get(childPosition).getBrand_name());

            // Each bind replaces any earlier listener, so a recycled row opens the entry it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Positions are the ones captured at bind time, and
                        // an unmapped type opens nothing. Errors are only logged.
                        resolveDetailPage(shopList.get(groupPosition).getShoppening_list().get(childPosition).getType());
                        if (detailPage == null) return;
                        // The key is the detail page prefix, a dot and the applayout id, e.g. type
                        // "2" with applayout id "5" looks up "news_detail_page.5".
                        final String key = ConfigStore.getInstance()
                                .getValue(detailPage+"."+shopList.get(groupPosition).getShoppening_list().get(childPosition).getApplayout_id());
                        PageRequest pageRequest = new PageRequest(key);
                        // The request's title is set to the child's id.
                        pageRequest.setTitle(shopList.get(groupPosition).getShoppening_list().get(childPosition).getId());
                        EventBus.getDefault().post(pageRequest);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void applyImageSize(ChildViewHolder holder){
        // Makes the image square, with both sides equal to ItemSizeCalculator's quarter width.
        final int imageSize = ItemSizeCalculator.getQuarterWidth();

        // The cast needs the image's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        param.width = imageSize;
        param.height = imageSize;

        holder.image.setLayoutParams(param);
    }
    /**
     * Replaces the shop list without notifying RecyclerView, so the caller must refresh the list
     * afterwards.
     */
    public void setItems(List<NearbyListModel> mall) {
        shopList = mall;
    }


    public boolean canAnimateChange(GroupViewHolder holder, final int groupPosition, final int childPosition, final int position,
                              boolean isLeaf) {
        return false;
    }

    /**
     * Group row views, found once when the row is inflated.
     */
    public static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        protected TextView nameView;
        protected TextView distanceView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.mall_name);
            distanceView = (TextView) itemView.findViewById(R.id.mall_distance);
        }

    }

    /**
     * Child row views; ImageLoadListener hides loadingView when the image load ends.
     */
    public static class ChildViewHolder extends AbstractExpandableItemViewHolder {

        public ImageView image;
        public TextView title;
        public TextView description;
        public ProgressBar loadingView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
            loadingView = (ProgressBar) itemView.findViewById(R.id.loadingview);

        }

    }

    // maps the item type to the config key of its detail page
    private void resolveDetailPage(String type){
        // Types match by exact string. "1", "2", "17" and "3" each map to a prefix and any other
        // value sets null. A null type throws here, which the click handler catches.
        if(type.equals("1")){
            this.detailPage = "coupon_detail_page";
        }else if(type.equals("2")){
            this.detailPage = "news_detail_page";
        }else if(type.equals("17")){
            this.detailPage = "news_press_detail_page";
        }else if(type.equals("3")){
            this.detailPage = "stamp_card_detail_page";
        }else{
            this.detailPage = null;
        }
    }
    /**
     * Hides the child's loading spinner once its image load succeeds, fails or is cancelled; the
     * start of loading changes nothing.
     */
    private class ImageLoadListener implements ImageLoadingListener {

        ChildViewHolder holder;

        private ImageLoadListener(ChildViewHolder viewHolder) {
            this.holder = viewHolder;
        }
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loadingView.setVisibility(View.GONE);
        }
    }
}
