/*
 * Hosts a two-tab pager holding the promotion and privilege lists, built by PromotionTabAdapter on
 * the child fragment manager. The binding and pager adapter are created once and reused when the
 * view is recreated; on later passes setupTabs only posts a NearbyRadius(0) event on the EventBus.
 * Screen-view and section analytics for the selected tab are logged when the fragment becomes
 * visible and whenever a tab is selected. The options menu adds a button that replaces this screen
 * with the news list.
 */
package com.welnetix.features.promotion;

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
import com.welnetix.features.news.NewsListFragment;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class PromotionTabFragment extends BaseFragment {

    /**
     * Reused across view recreation, so the tabs are built only once per fragment.
     */
    TabbedBaseBinding binding;
    PromotionTabAdapter pagerAdapter;


    public PromotionTabFragment() {

    }

    public static PromotionTabFragment newInstance(String page_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        PromotionTabFragment fragment = new PromotionTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName is later handed to the tab adapter as its page id.
        pageName = getArguments().getString("page_id");
        loadPageConfig(pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_tab, container, false);
        }
        // Runs on every view creation; whether the pager already has an adapter decides between
        // full setup and just posting the event.
        setupTabs();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can be called before onCreateView, when binding is still null, so
            // nothing is logged at that point.
            if (binding != null && binding.tabLayout != null) {
                switch (binding.tabLayout.getSelectedTabPosition()) {
                    case 0: {
                        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.promotionListScreen);
                        AnalyticsEvents.logPromotionView();
                        break;
                    }
                    case 1: {
                        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.privilegeListScreen);
                        AnalyticsEvents.logPrivilegeView();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().getToolbarController().showToolbar(getPageTitle(), true);
    }

    private void setupTabs() {
        // The pager keeps its adapter while the binding is reused, so this check limits the full
        // setup to the first pass.
        if (binding.viewPager.getAdapter() == null) {
            // Uses the child fragment manager because the list pages are nested inside this
            // fragment.
            pagerAdapter = new PromotionTabAdapter(pageName, getContext(), getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setSelectedTabIndicatorHeight(dpToPx(6));
            binding.tabLayout.setSelectedTabIndicatorColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color1));
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom label views are
            // attached after it, one per tab.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                binding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
            }

            // The base listener already moves the pager to the chosen tab. The override adds the
            // same analytics as setUserVisibleHint, so the events match whether the user taps a
            // tab or the fragment becomes visible.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    binding.viewPager.setCurrentItem(tab.getPosition());
                    switch (tab.getPosition()) {
                        case 0: {
                            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.promotionListScreen);
                            AnalyticsEvents.logPromotionView();
                            break;
                        }
                        case 1: {
                            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.privilegeListScreen);
                            AnalyticsEvents.logPrivilegeView();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                }
            });

            // Starts on the promotion list page.
            binding.viewPager.setCurrentItem(0);
        } else {
            // Posted only when the view is recreated over a pager that already has its adapter.
            EventBus.getDefault().post(new NearbyRadius(0));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        // The action_love item is reused as a news button: it is made visible, and its action view
        // gets the newspaper glyph and the promotion_new_button text.
        MenuItem love = menu.findItem(R.id.action_love);
        love.setVisible(true);
        TextView faqIcon = (TextView) love.getActionView().findViewById(R.id.icon_faq);
        TextView faqText = (TextView) love.getActionView().findViewById(R.id.text_button);
        faqIcon.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_newspaper));
        faqText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_new_button));

        View faqView = love.getActionView();
        if (faqView != null) {
            // Tapping the button replaces this fragment with the news list for the configured news
            // page id.
            faqView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsListFragment fragment = NewsListFragment.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.news_page_id));
                    replaceFragment(fragment);
                }
            });
        }
    }
}
