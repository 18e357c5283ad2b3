/*
 * Shows the side-list menu style: a RecyclerViewWidget of menu rows over a background image. The
 * view is inflated and set up once, then reused on later calls. Rows arrive later, when
 * onMenuReady builds a SideListAdapter on the UI thread or refreshes the existing one.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.utilities.KeyBuilder;
import library.com.core23library.app.ScreenSize;

public class SideListFragment extends MenuFragment {

    protected View                  rootView;

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget    recyclerView;
    @InjectView(R.id.bg_image)
    protected ImageView             imageBackground;

    protected SideListAdapter       adapter             = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is built only on the first call. Later calls return the same view with its
        // injected fields and margins already in place, so setupViews runs once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_centerlist_fulllist, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutListManager(getActivity());
            setupViews();
        }
        return rootView;
    }

    private void setupViews() {
        reload();
        loadImage(imageBackground);
        setupLayout();
    }

    private void setupLayout(){
        adjustRecyclerMargins();
    }


    private void adjustRecyclerMargins() {
        // The new params copy only width and height from the current ones. All margins derive from
        // the screen width: left 20 %, top and bottom 30 %, right 0. On a 1080-wide screen that
        // gives 216 on the left and 324 at the top and bottom.
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        int
            mlpTopBottomMargins
            = (int) ((double)ScreenSize.screenWidth *.3);
        mlp.setMargins(
            (int) ((double)ScreenSize.screenWidth *.20),
                mlpTopBottomMargins,
            0,
                mlpTopBottomMargins);
        recyclerView.setLayoutParams(mlp);
    }



    @Override
    public void onMenuReady() {
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        recyclerView.setTag("menu_side_list");
        // Adapter creation and refresh are posted to the UI thread, where RecyclerView adapter
        // changes must happen. The adapter keeps the menuItems reference it was given, so a later
        // notifyDataSetChanged shows only changes made to that same list object.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adapter == null) {
                    adapter = new SideListAdapter(getActivity(), page, menuItems);
                    recyclerView.setAdapter(adapter);
                }
                else
                    adapter.notifyDataSetChanged();
            }
        });

    }
}
