/*
 * Shows the first configured item of its page inside a child container and announces a hidden
 * toolbar for it. The "page_id" argument names the page; loadPageConfig picks one item,
 * attachContentFragment places its fragment, and postToolbarEvent sends the title and styling to
 * the hosting activity over EventBus. Building runs once per instance, because the inflated view
 * is kept and returned on later calls.
 */
package com.welnetix.structure.cleanstyle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.structure.routing.PageFragmentRouter;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CleanStyleFragment extends Fragment {

    private String pageId;
    private View rootView;
    /**
     * Holds at most one item, the one chosen by loadPageConfig.
     */
    private ArrayList<ComponentConfig> configItems = new ArrayList<>();

    private final String tagName = getClass().getSimpleName();

    public static CleanStyleFragment newInstance() {
        return new CleanStyleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A kept rootView means returning from the back stack neither re-inflates nor adds the
        // child fragment again.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_clean_style, container, false);
            ButterKnife.inject(this, rootView);
            pageId = getArguments().getString("page_id");
            loadPageConfig();
            attachContentFragment();
            postToolbarEvent();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only the first id in the page's menuList is used; for ["a","b"], "b" is ignored. Any
     * exception, such as an unknown page or an empty list, leaves configItems empty, so the later
     * steps do nothing.
     */
    private void loadPageConfig(){
        configItems.clear();
        try {
            List<String> childIds = ConfigStore.getInstance().getItem(pageId).getMyPageConfig().menuList;

            String idx = childIds.get(0);
            ComponentConfig itemIdx = (ConfigStore.getInstance().getItem(idx));
            String cID = itemIdx.getComponentId();

            if (cID.equals("navbar_ctr")) {	// a navbar container is replaced by the item it refers to
                // The rootPageId of the navbar container names the config item that is shown instead
                // of it.
                ComponentConfig navbarStyleIdx = ConfigStore.getInstance().getItem(itemIdx.getMyPageConfig().rootPageId);
                configItems.add(navbarStyleIdx);
            }else {
                configItems.add(itemIdx);
            }

        } catch (Exception e) {}
    }

    /**
     * Replaces the content of clean_layout_style through the child manager and adds the change to
     * that manager's back stack; router or transaction errors are swallowed.
     */
    private void attachContentFragment(){

        if(configItems.size()>0) {
            ComponentConfig itemIdx = configItems.get(0);
            try {
                Fragment fragment;
                fragment = PageFragmentRouter.getInstance().createFragment(itemIdx.pageId);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.clean_layout_style, fragment);
                transaction.addToBackStack(null);
                transaction.commit();

            } catch (Exception e) {
            }
        }
    }

    /**
     * The title comes from the chosen item, padding and icon from config codes 1 and 4. Visible is
     * false, so the activity's handler removes the navigation button. An empty configItems makes
     * get(0) throw and nothing is posted.
     */
    public void postToolbarEvent(){

        try {
            ToolbarState state = new ToolbarState();
            state.setTitleText(configItems.get(0).getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1).intValue());
            state.setIconRes(ConfigStore.getInstance().getCode(4).intValue());
            state.setVisible(false);
            EventBus.getDefault().post(state);

        } catch (Exception e) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposting on resume restores this page's toolbar after another screen changed it; on
        // first display the state is posted twice.
        postToolbarEvent();
    }
}
