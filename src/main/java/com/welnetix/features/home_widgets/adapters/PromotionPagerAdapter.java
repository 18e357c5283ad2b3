/*
 * Feeds promotion images to a LoopingViewPager. It inflates one image page per item and loads the
 * picture with Glide when the image model's status is true. Taps report the widget position stored
 * by setListener together with the item index. getCount limits the pages to the first five items
 * and adds two extra pages when looping is on and the base class allows it.
 */
package com.welnetix.features.home_widgets.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class PromotionPagerAdapter extends LoopingPagerAdapter<HomeWidgetsListModel> {

    private List<HomeWidgetsListModel> items;
    private WidgetsCallback listener;
    /**
     * Position of the owning home widget, set by setListener so that taps can report it.
     */
    private int position;


    public PromotionPagerAdapter(Context context, List<HomeWidgetsListModel> items, boolean isInfinite) {
        super(context, items, isInfinite);
        this.items = items;
    }

    public void setListener(WidgetsCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    protected View inflateView(int position, ViewGroup container, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_home_new_privilege, container, false);
    }

    @Override
    protected void bindView(View view, int position, int viewType) {
        ImageView itemView = (ImageView) view.findViewById(R.id.adapter_promotion_image);

        if (items.get(position).getImage().isStatus()) {
            Glide.with(AppContext.getInstance().getContext()).load(items.get(position).getImage().getUrl()).placeholder(R.drawable.default_image).into(itemView);
        }

        // setListener must have run before a tap, because the listener is called without a null
        // check.
        itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View view) {
        listener.onWidgetItemClicked(this.position, position);
    }

    @Override
    protected int getItemViewType(int realCount) {
        return super.getItemViewType(realCount);
    }

    @Override
    public int getCount() {
        // With eight items and looping on and allowed, the count is 5 + 2 = 7 pages; three items
        // without looping give 3; a null list gives 0, or 2 when looping applies.
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        if( count > 5){
            count = 5 ;
        }
        if (isInfinite) {
            if (canInfinite) {
                return count + 2;
            } else {
                return count;
            }
        } else {
            return count;
        }
    }

}
