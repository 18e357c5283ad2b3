/*
 * Shows a two-tab pager of products and services for the page whose id comes from the "page_id"
 * argument, plus a menu action that opens an FAQ page. onCreate loads the page config,
 * onCreateView builds or reuses the binding and calls setupTabs, and onActivityCreated sets the
 * toolbar title. The tabs, their custom views and the analytics listener are built only when the
 * pager has no adapter yet; later view creations reuse them. Screen analytics are logged from two
 * places, the visibility hint and the tab listener, with the same position mapping (0 products, 1
 * services).
 */
package com.welnetix.features.promotion3;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.TabbedBaseBinding;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.features.promotion2.PromotionFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class PromotionTabFragment extends BaseFragment
{
	TabbedBaseBinding binding;
	PromotionTabPagerAdapter pagerAdapter;

	public static PromotionTabFragment newInstance(String pageId)
	{
		Bundle args = new Bundle();

		args.putString("page_id", pageId);
		PromotionTabFragment fragment = new PromotionTabFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// pageName must be set before setupTabs runs, because setupTabs hands it to the pager
		// adapter.
		pageName = getArguments().getString("page_id");
		loadPageConfig(pageName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState)
	{
		// The binding is kept when the view is recreated, so the pager keeps its adapter and
		// setupTabs takes its reuse branch.
		if (binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_tab, parent, false);

		}
		setupTabs();
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		getPresenter().getToolbarController().showToolbar(getPageTitle(), true);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);

		// Before onCreateView has run there is no binding, and nothing is logged.
		if (isVisibleToUser && binding != null && binding.tabLayout != null)
		{
			// Position 0 logs the products screen and 1 the services screen; keep this mapping in
			// step with onTabSelected and with the adapter's page order.
			switch (binding.tabLayout.getSelectedTabPosition())
			{
				case 0:
					AnalyticsEvents.logScreenView(getActivity(), ScreenNames.productsCategoryListScreen);
					AnalyticsEvents.logViewProducts();
					break;
				case 1:
					AnalyticsEvents.logScreenView(getActivity(), ScreenNames.serviceListScreen);
					AnalyticsEvents.logViewService();
					break;
				default:
					break;
			}
		}
	}

	private void setupTabs()
	{
		// A null adapter means the tabs have never been built for this binding.
		if (binding.viewPager.getAdapter() == null)
		{
			// The child fragment manager nests the page fragments inside this fragment, so they
			// are kept and restored along with it.
			pagerAdapter = new PromotionTabPagerAdapter(pageName, getContext(), getChildFragmentManager());
			binding.viewPager.setAdapter(pagerAdapter);
			binding.tabLayout.setSelectedTabIndicatorHeight(dpToPx(6));

			binding.tabLayout.setSelectedTabIndicatorColor(AppContext.getInstance().getContext().
					getResources().getColor(R.color.fit_auto_color1));
			// setupWithViewPager recreates the tabs from the adapter, one per page, so the custom
			// views must be set after this call, not before it.
			binding.tabLayout.setupWithViewPager(binding.viewPager);

			for (int i = 0; i < binding.tabLayout.getTabCount(); i++)
			{
				binding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
			}

			binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager)
			{
				@Override
				public void onTabSelected(TabLayout.Tab tab)
				{
					super.onTabSelected(tab);
					binding.viewPager.setCurrentItem(tab.getPosition());
					// Logs the same screen events as setUserVisibleHint, so switching tabs while
					// this fragment is visible records the page that is now shown.
					switch (tab.getPosition())
					{
						case 0:
							AnalyticsEvents.logScreenView(getActivity(), ScreenNames.productsCategoryListScreen);
							AnalyticsEvents.logViewProducts();
							break;
						case 1:
							AnalyticsEvents.logScreenView(getActivity(), ScreenNames.serviceListScreen);
							AnalyticsEvents.logViewService();
							break;
						default:
							break;
					}
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab)
				{
					super.onTabUnselected(tab);
				}

			});

			binding.viewPager.setCurrentItem(0);
		}
		else
		{
			// On a reused binding the tabs are left as they are, and a NearbyRadius event with
			// value 0 is posted on the default EventBus instead.
			EventBus.getDefault().post(new NearbyRadius(0));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_main, menu);
		// The action_love item's action view holds a text_button label, which is set here to the
		// FAQ button text.
		MenuItem item = menu.findItem(R.id.action_love);
		((TextView) item.getActionView().findViewById(R.id.text_button)).
				setText(AppContext.getInstance().getContext().getResources().getString(R.string.service_faq_button));
		item.setVisible(true);
		View actionView = item.getActionView();
		if (actionView != null)
		{
			actionView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					try
					{
						// Navigation goes through the EventBus: a FragmentEntry carrying a
						// PromotionFragment for the FAQ page id is posted, and any exception
						// thrown while building it is printed and swallowed.
						FragmentEntry fte = new FragmentEntry();
						fte.setFragment(PromotionFragment.newInstance(AppContext.getInstance().getContext().getResources()
								.getString(R.string.faq_page_id)));
						EventBus.getDefault().post(fte);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}
}
