/*
 * Hosts a two-tab pager, with FAQ first and warranty second, under the FAQ toolbar title.
 * newInstance stores the page id in the arguments; onCreate reads it into pageName and loads that
 * page's config. The data binding and the pager adapter are built once and kept on the fragment.
 * When its view is created again, setupTabs finds the adapter already set and only posts
 * NearbyRadius(0). Selecting a tab logs the matching analytics screen and view event.
 */
package com.welnetix.features.promotion2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.TabbedBaseBinding;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;

import library.com.core23library.utilities.AppContext;

import de.greenrobot.event.EventBus;

public class PromotionFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same layout and pager instead
     * of inflating new ones.
     */
    TabbedBaseBinding binding;
    PromotionPagerAdapter pagerAdapter;

    public static PromotionFragment newInstance(String pageId){
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        PromotionFragment promotionFragment = new PromotionFragment();
        promotionFragment.setArguments(bundle);
        return promotionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance; without arguments getArguments returns null and this
        // throws.
        pageName = getArguments().getString("page_id");
        loadPageConfig(pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding==null) {
            binding = (TabbedBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_tab, container, false);
        }
        setupTabs();
        return binding.getRoot();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_faq), true);
    }

    private void setupTabs(){
        // The pager's adapter marks whether tabs were set up: null means this is the first time.
        if (binding.viewPager.getAdapter()==null) {
            pagerAdapter = new PromotionPagerAdapter(pageName, getContext(), getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setSelectedTabIndicatorHeight(dpToPx(6));
            binding.tabLayout.setSelectedTabIndicatorColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color1));
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            // setupWithViewPager creates one tab per adapter page, so the custom tab views can
            // only be attached after it; there are two here.
            for (int i=0; i<binding.tabLayout.getTabCount(); i++){
                binding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
            }
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    binding.viewPager.setCurrentItem(tab.getPosition());
                    // Tab 0 logs the FAQ screen and tab 1 the warranty screen; any other position
                    // logs nothing.
                    switch (tab.getPosition()) {
                        case 0:
                            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.faqListScreen);
                            AnalyticsEvents.logViewFaq();
                            break;
                        case 1:
                            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.warrantyListScreen);
                            AnalyticsEvents.logViewWarranty();
                            break;
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                }

            });
            // The listener is added after the tabs exist, so the view of the first tab is logged
            // here directly.
            binding.viewPager.setCurrentItem(0);
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.faqListScreen);
            AnalyticsEvents.logViewFaq();
        }else {
            // On a recreated view the tabs already exist, so setup is skipped and this event is
            // posted instead.
            EventBus.getDefault().post(new NearbyRadius(0));
        }
    }
}
