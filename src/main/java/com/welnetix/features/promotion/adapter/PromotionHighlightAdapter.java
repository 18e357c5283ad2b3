/*
 * Fills a looping pager with promotion highlights: each page inflates one layout, shows the item's
 * image or a default, and handles taps. A tap logs an analytics event, reads a page category from
 * ConfigStore keyed by the item's app layout id, and posts a PageRequest titled with the item id
 * on the EventBus. getCount limits how many pages exist, so bindView only sees positions within
 * that limit.
 */
package com.welnetix.features.promotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.velvedex.ConfigStore;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.util.List;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class PromotionHighlightAdapter extends LoopingPagerAdapter<ShoppeningListModel> {
    public PromotionHighlightAdapter(Context context, List<ShoppeningListModel> objects, boolean isInfinite) {
        super(context, objects, isInfinite);
        // items keeps the same list reference given to the superclass; bindView and getCount both
        // read it.
        items = objects;
    }

    List<ShoppeningListModel> items;
    @Override
    protected View inflateView(int position, ViewGroup container, int viewtype) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_promotion_highlight, container, false);
    }

    @Override
    protected void bindView(View view, int true_position, int viewtype) {
        // Copied into a final local so the click listener can capture it; it indexes items
        // directly, so it must fall within the list.
        final int position = true_position;
        ImageView imageView = (ImageView) view.findViewById(R.id.adapter_promotion_image);
        // An image is loaded only when its status is set; otherwise the default image is shown.
        if (items.get(position).getImage().isStatus()){
            String imageUrl = items.get(position).getImage().getUrl();
            Glide.with(AppContext.getInstance().getContext()).load(imageUrl).placeholder(R.drawable.default_image).into((imageView));
        } else {
            // Clearing first cancels any pending load on this view, so a late result cannot
            // replace the default image.
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.default_image);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsEvents.logSelectHighlightPromotion();
                    String category = ConfigStore.getInstance().getValue("news_detail_page." + items.get(position).getApplayout_id());
                    PageRequest request = new PageRequest(category);
                    request.setTitle(items.get(position).getId());
                    // Any exception during lookup or posting is swallowed, so a failing tap does
                    // nothing.
                    EventBus.getDefault().post(request);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected int getItemViewType(int realPosition) {
        return super.getItemViewType(realPosition);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        int count = items != null ? items.size() : 0;

        // At most five highlights are shown.
        if (count > 5) {
            count = 5;
        }

        // Two extra pages wrap around the list when it loops.
        if (isInfinite && canInfinite) {
            // For example, seven items are capped to 5, so looping gives 7 pages.
            return count + 2;
        } else {
            return count;
        }
    }
}
