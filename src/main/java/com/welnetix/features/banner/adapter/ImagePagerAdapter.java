/*
 * Supplies a ViewPager with one page per entry in a list of shopping models. Each page is an
 * inflated layout whose image view shows the entry's image URL through Glide, with a default
 * placeholder. The list is set from outside with setImages, and the pager calls getCount,
 * instantiateItem and destroyItem to add and remove page views.
 */
package com.welnetix.features.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Must be set before the pager asks for its count, because getCount reads its size directly.
     */
    private List<ShoppeningListModel> images;

    public void setImages(List<ShoppeningListModel> images) {
        this.images = images;
    }

    // number of pages
    @Override
    public int getCount() {
        return images.size();
    }

    // whether the page view is the given page object
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    // inflates the page at the position and loads its image
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View rowView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_maintenanc_page, container, false);
        // The page view itself is the key returned below. That is why isViewFromObject compares by
        // identity and destroyItem can cast the object back to View.
        container.addView(rowView);

        ImageView iv = (ImageView) rowView.findViewById(R.id.adapter_service_image);

        Glide.with(AppContext.getInstance().getContext())
                .load(images.get(position).getImage_object().getImage().getUrl())
                .placeholder(R.drawable.default_image)
                .into(iv)
        ;

        return rowView;
    }

    // removes the page view from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
