/*
 * Shows a menu as a vertical list over a configured background, with a logo sized from the screen
 * height. The root view is inflated, bound and set up once, then returned unchanged on later
 * onCreateView calls. onMenuReady tags the background and list, then builds the list adapter on
 * its first call and afterwards only notifies it.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.ConfigStore;

import library.com.core23library.app.ScreenSize;

public class FlatListFragment extends MenuFragment {
    protected FlatListAdapter flatListAdapter;
    protected View rootView;

    @InjectView(R.id.flat_recyclerview)
    protected RecyclerViewWidget recyclerView;
    @InjectView(R.id.image_logo)
    protected ImageView imageLogo;
    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    public FlatListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is assigned here, before onCreateView runs reload() through setupViews.
        this.controller = new MenuController(this);
    }

    public static FlatListFragment newInstance() {
        Bundle args = new Bundle();
        FlatListFragment fragment = new FlatListFragment();
        // The arguments bundle is empty.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and injects; later calls return the kept rootView without
        // injecting again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flat_list, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutListManager(getActivity());
            setupViews();
        }

        return rootView;
    }


    //  SETUPVIEWS
    private void setupViews() {

        reload();
        loadImage(imageBackground);
        loadLogo();
        // Margins are set last, after loading has been started.
        adjustRecyclerMargins();

    }

    //  LOAD LOGO
    private void loadLogo() {
        try {
            String url = ConfigStore.getInstance().getSetting(page.getMyPageConfig().pageLogoImageId);

            ImageLoader.getInstance().displayImage(url, imageLogo);

            // The logo layout is adjusted right after the load is queued, not when it completes,
            // because its size comes from the screen, not the image.
            adjustLogoLayout();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void adjustRecyclerMargins() {
        // LinearLayout params fit only while the list's parent is a LinearLayout; copying the
        // current params keeps its width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        // Each side margin is 0.5% of screen width: on a 1080 px wide screen, (int)(1080*0.005) =
        // 5 px.
        double leftMargin = 0.005;
        double rightMargin = 0.005;

        int left = (int) (ScreenSize.screenWidth * leftMargin);
        int right = (int) (ScreenSize.screenWidth * rightMargin);

        layoutParams.setMargins(left, 0, right, 0);

        recyclerView.setLayoutParams(layoutParams);
    }

    private void adjustLogoLayout() {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageLogo.getLayoutParams());

        // The left, top and right margins are 1% of screen height, and the logo height is 30% of
        // it: on a 1920 px tall screen, that is 19 px and 576 px.
        int defaultMargin = (int) (ScreenSize.screenHeight * 0.01);
        layoutParams.setMargins(defaultMargin, defaultMargin, defaultMargin, 0);

        //  ปรับความยาวด้วย
        int imageHeight = (int) (ScreenSize.screenHeight * 0.3);
        layoutParams.height = imageHeight;


        imageLogo.setLayoutParams(layoutParams);

    }


    //  LOAD MENUITEM
    @Override
    public void onMenuReady() {
        // set view tags
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        recyclerView.setTag("menu_flat_list");
        // Unlike the grid fragment, views are touched here directly, so onMenuReady must be called
        // on the UI thread.
        if (flatListAdapter == null) {
            flatListAdapter = new FlatListAdapter(getActivity(), page, menuItems);
            recyclerView.setAdapter(flatListAdapter);
        } else {
            flatListAdapter.notifyDataSetChanged();
        }

    }


}
