/*
 * Supplies the pages and tab labels for the promotion pager. Position 0 is the FAQ list and any
 * other position is the warranty list, each created with a page id read from string resources.
 * getTabView inflates a new tab label for position 0 or 1 and returns null for any other position.
 */
package com.welnetix.features.promotion2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.TextViewBinding;
import com.welnetix.features.warranty.WarrantyListFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;

import library.com.core23library.utilities.AppContext;

public class PromotionPagerAdapter extends FragmentPagerAdapter {

    private String pageId;
    private Context context;
    /**
     * Overwritten by every getTabView call, so only the binding of the last tab built is kept.
     */
    private TextViewBinding binding;


    public PromotionPagerAdapter(String pageId, Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
       this.context = context;
        this.pageId = pageId;

    }

    @Override
    public Fragment getItem(int position) {
        // getCount returns 2, so only positions 0 and 1 are requested.
        if (position==0){
            return ShoppeningListFragment.newInstance(context.getResources().getString(R.string.faq_page_id));
        }else {
            return WarrantyListFragment.newInstance(context.getResources().getString(R.string.warranty_page_id));
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the caller attaches the returned view, as PromotionFragment
        // does through setCustomView.
        binding = (TextViewBinding) DataBindingUtil.inflate(LayoutInflater.from(AppContext.getInstance().getContext()),
                R.layout.adapter_promotion_tab, null, false);

        switch (position) {
            case 0:
                binding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_faq));
                break;
            case 1:
                binding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_warranty));
                break;
            default:
                return null;
        }
        return binding.getRoot();
    }
}
