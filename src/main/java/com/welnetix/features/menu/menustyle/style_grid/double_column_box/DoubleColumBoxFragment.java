/*
 * Shows a menu page as a two-column grid of boxes over a background image. onCreateView inflates
 * and binds the layout once. It then sets two columns, calls the inherited reload, loads the
 * background and narrows the list with side margins. onMenuReady tags the views and, on the UI
 * thread, attaches a DoubleColumnGridAdapter on the first call and only notifies it afterwards.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.utilities.KeyBuilder;

import library.com.core23library.app.ScreenSize;

public class DoubleColumBoxFragment extends MenuFragment {

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    DoubleColumnGridAdapter adapter;

    @InjectView(R.id.bg_image)
    ImageView imageBackground;

    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept across onCreateView calls, so inflating, binding and loading happen
        // only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grid_simple_box_style, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setGridColumns(getActivity(), 2);
            reload();
            loadImage(imageBackground);
            setupRecyclerMargins();
        }
        return rootView;
    }

    public void setupRecyclerMargins(){
        // Only width and height carry over in this copy, so any margins from the layout file are
        // replaced.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());
        // horizontal margin is 15% of the screen width
        double margin = ScreenSize.screenWidth * 0.15;
        // For screenWidth 1080 this is 162 on each side, which leaves 756 for the two columns.
        relativeParams.setMargins((int)margin,0,(int)margin,0);
        recyclerView.setLayoutParams(relativeParams);
    }

    @Override
    public void onMenuReady() {
        imageBackground.setTag( KeyBuilder.sideMenuKeyList(menuItems));
        recyclerView.setTag("menu_double_list_simple_box");
    // Adapter work runs on the UI thread, whichever thread calls onMenuReady.
    getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adapter == null) {

                    adapter = new DoubleColumnGridAdapter(getActivity(), page, menuItems);


                    recyclerView.setAdapter(adapter);

                }else{
                    // Later calls reuse the adapter, so they show new data only if menuItems is
                    // still the list the adapter was given.
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }
}
