// Stand-in for the looping view pager library's LoopingPagerAdapter (no registry serves it).
// When infinite (and the list has more than one item) it adds two pages: page 0 shows the last
// item and the page after the last shows the first, so that LoopingViewPager can wrap around.
// Subclasses inflate and bind the item views; a view is made once per page it is shown on.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;
    protected boolean canInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.isInfinite = isInfinite;
        setItems(itemList);
    }

    public void setItemList(List<T> itemList) {
        setItems(itemList);
        notifyDataSetChanged();
    }

    private void setItems(List<T> itemList) {
        this.itemList = itemList;
        this.canInfinite = itemList != null && itemList.size() > 1;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    protected int getItemViewType(int listPosition) {
        return 0;
    }

    @Override
    public int getCount() {
        int count = itemList != null ? itemList.size() : 0;
        return isInfinite && canInfinite ? count + 2 : count;
    }

    /** The number of items shown, without the two wrap-around pages. */
    public int getListCount() {
        int count = getCount();
        return isInfinite && canInfinite ? count - 2 : count;
    }

    public boolean isInfinite() {
        return isInfinite && canInfinite;
    }

    /** The item index that a page shows. */
    public int getListPosition(int position) {
        if (!isInfinite()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position == getCount() - 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        int viewType = getItemViewType(listPosition);
        View view = inflateView(viewType, container, listPosition);
        bindView(view, listPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
