/*
 * Shows a menu page as a three-column grid and picks the adapter from the page's component style.
 * onCreateView builds the layout once and keeps it. onDestroyView clears the injected fields, so
 * each onCreateView binds them again. onMenuReady tags the background and, on the UI thread,
 * creates the adapter on the first call and only notifies it afterwards.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.utilities.KeyBuilder;

public class GridAndSimpleBoxMenuFragment extends MenuFragment {

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    private final String tag = getClass().getSimpleName();

    protected GridAdapter adapter;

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

        if(rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_grid_simple_box_style, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setGridColumns(getActivity(), 3);
            reload();
            loadImage(imageBackground);

        }
        // Runs on every call, because onDestroyView resets the injected fields while rootView is
        // kept. A returning fragment must bind them again before use.
        ButterKnife.inject(this, rootView);

        return rootView;

    }

    @Override
    public void onMenuReady() {

        imageBackground.setTag( KeyBuilder.sideMenuKeyList(menuItems));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception here, such as from a null componentStyle, is caught and dropped,
                // and the list is left without an adapter.
                try {
                    if (adapter == null) {

                        // The menu_page_style_grid style gets transparent boxes. Any other style
                        // gets PagedSimpleBoxAdapter with no page size, which shows every item in
                        // one list.
                        if (page.getMyPageConfig().componentStyle.equals("menu_page_style_grid")) {
                            recyclerView.setTag("menu_page_style_grid");
                            adapter = new SimpleBoxGridAdapter(getActivity(), page, menuItems);


                        } else {
                            recyclerView.setTag("menu_page_style_simple_box");

                            adapter = new PagedSimpleBoxAdapter(getActivity(), page, menuItems);


                        }
                        recyclerView.setAdapter(adapter);

                    } else {
                        // Later calls only notify, so they show new data only if menuItems is
                        // still the list the adapter was given.
                        adapter.notifyDataSetChanged();

                    }
                }catch (Exception e ){

                }

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views but keeps rootView, which is why onCreateView injects again.
        ButterKnife.reset(this);
    }
}
