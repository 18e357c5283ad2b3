/*
 * Supplies the two pages of the promotion tab pager: a promotion list at position 0 and a
 * privilege list at the other position, each with its page id from resources. It also builds a
 * custom label view for each tab.
 */
package com.welnetix.features.promotion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.TextViewBinding;
import com.welnetix.features.privilege.PrivilegeListFragment;

import library.com.core23library.utilities.AppContext;

public class PromotionTabAdapter extends FragmentPagerAdapter {

    private Context context;
    private String pageId;

    public PromotionTabAdapter(String pageId, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.pageId = pageId;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the privilege list; getCount keeps positions to 0 and 1.
        if(position==0)return PromotionListFragment.newInstance(context.getResources().getString(R.string.promotion_page_id));
        else return PrivilegeListFragment.newInstance(context.getResources().getString(R.string.privilege_page_id));
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Overwritten on each getTabView call, so it refers only to the most recently built tab view.
     */
    private TextViewBinding itemBinding;

    /**
     * Inflates a fresh label view with no parent; positions beyond 1 return null instead of a
     * view.
     */
    public View getTabView(int position) {
        itemBinding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.getInstance().getContext()), R.layout.adapter_promotion_tab, null, false);

        switch (position) {
            case 0:
                itemBinding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_promotion));
                break;

            case 1:
                itemBinding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_privilege));
                break;
            default:
                return null;
        }

        return itemBinding.getRoot();
    }
}
