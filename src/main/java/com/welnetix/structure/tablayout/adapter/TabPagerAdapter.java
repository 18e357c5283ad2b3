package com.welnetix.structure.tablayout.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnetix.features.defaultpage.DefaultPageFragment;
import com.welnetix.structure.routing.PageFragmentRouter;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

/**
 * TabPagerAdapter base pager adapter for tabs
 * support function
 * {@link #getCount()} get #item in ArrayList of navigation
 * {@link #getItem(int)} get fragment entity via position
 * via {@link PageFragmentRouter#createFragment(String)}, falling back to a default page
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	public ArrayList<ComponentConfig> items;

	/**
	 * Creates the adapter
	 *
	 * @param fragmentManager
	 * @param items
	 */
	public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<ComponentConfig> items) {
		super(fragmentManager);
		this.items = items;

	}

	@Override
	public Fragment getItem(int position) {

		// Throws if position is outside 0..b()-1; the pager is expected to ask only for indexes
		// below the count returned by getCount().
		final ComponentConfig navGroupEntry = items.get(position);
		// Any exception from the factory, and a null result, both fall through to the default
		// page, so a bad pageId never leaves a tab empty.
		try {
			final Fragment cacheFragment = PageFragmentRouter.getInstance().createFragment(navGroupEntry.pageId);
			if (cacheFragment != null) {
				return cacheFragment;
			}

		} catch (Exception e) {

		}
		return DefaultPageFragment.newInstance();

	}

	@Override
	public int getCount() {
		return items.size();
	}

}
