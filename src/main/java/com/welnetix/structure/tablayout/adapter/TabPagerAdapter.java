package com.welnetix.structure.tablayout.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.p;

import com.welnetix.features.defaultpage.DefaultPageFragment;
import com.welnetix.structure.factory.FragmentFactory;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

/**
 * TabPagerAdapter base pager adapter for tabs
 * support function
 * {@link #b()} get #item in ArrayList of navigation
 * {@link #a(int)} get fragment entity via position
 * via {@link FragmentFactory#createFragment(String)}, falling back to a default page
 */
public class TabPagerAdapter extends p {

	public ArrayList<ComponentConfig> items;

	/**
	 * Creates the adapter
	 *
	 * @param fragmentManager
	 * @param items
	 */
	public TabPagerAdapter(l fragmentManager, ArrayList<ComponentConfig> items) {
		super(fragmentManager);
		this.items = items;

	}

	@Override
	public Fragment a(int position) {

		// Throws if position is outside 0..b()-1; the pager is expected to ask only for indexes
		// below the count returned by b().
		final ComponentConfig navGroupEntry = items.get(position);
		// Any exception from the factory, and a null result, both fall through to the default
		// page, so a bad pageId never leaves a tab empty.
		try {
			final Fragment cacheFragment = FragmentFactory.getInstance().createFragment(navGroupEntry.pageId);
			if (cacheFragment != null) {
				return cacheFragment;
			}

		} catch (Exception e) {

		}
		return DefaultPageFragment.newInstance();

	}

	@Override
	public int b() {
		return items.size();
	}

}
