/*
 * Supplies the pages of the tab pager, with products at position 0 and services at any other
 * position, and builds a custom label view for each tab. getCount fixes the page count at 2, which
 * setupWithViewPager uses to decide how many tabs there are, and so how many getTabView calls
 * follow.
 */
package com.welnetix.features.promotion3;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.TextViewBinding;
import com.welnetix.features.product.ProductListFragment;
import library.com.core23library.utilities.AppContext;

public class PromotionTabPagerAdapter extends FragmentPagerAdapter
{
	private Context context;
	private TextViewBinding binding;
	private String pageId;

	public PromotionTabPagerAdapter(String pageId, Context context, FragmentManager manager)
	{
		super(manager);
		this.context = context;
		this.pageId = pageId;
	}

	@Override
	public Fragment getItem(int position)
	{
		// FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
		// manager; any position other than 0 yields the service list.
		if (position == 0)
			return ProductListFragment.newInstance();
		else
			return ServiceListFragment.newInstance(context.getResources().getString(R.string.service_page_id));
	}

	public View getTabView(int position)
	{

		// Each call inflates a new view and overwrites the binding field, so the field refers only
		// to the last tab built.
		binding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.getInstance().getContext()),
				R.layout.adapter_promotion_tab, null, false);

		switch (position)
		{
			case 0:
				binding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_product));
				break;
			case 1:
				binding.text.setText(AppContext.getInstance().getContext().getString(R.string.title_tab_service));
				break;
			default:
				// Positions other than 0 and 1 get no view.
				return null;
		}

		return binding.getRoot();
	}

	@Override
	public int getCount()
	{
		return 2;
	}
}
