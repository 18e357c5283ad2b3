/*
 * Shows a menu page as a vertical list over a background image, using one of three list layouts
 * chosen by the page's componentStyle. onCreateView inflates the layout once and binds the views
 * through ButterKnife. It then sets the list's layout manager, reloads the data, loads the
 * background and applies the style. When the menu items arrive, onMenuReady tags the background
 * with a key built from them. It also creates the adapter on the UI thread the first time and only
 * refreshes it on later calls.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.utilities.KeyBuilder;
import library.com.core23library.app.ScreenSize;

public class ListCenterListFullList extends MenuFragment {

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.line_view)
    protected View lineView;

    @InjectView(R.id.content_view)
    protected LinearLayout contentView;

    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    protected View rootView;

    protected ListCenterListFullListAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // controller is not declared here, so it comes from MenuFragment; it is created before any
        // view exists.
        controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation, binding and style setup run once per
        // fragment instance, and later calls return the same view.
        if ( rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_list_centerlist_fulllist, container, false);
            // Binding has to come first, because the lines below and initViews use recyclerView,
            // imageBackground, contentView and lineView.
            ButterKnife.inject(this, rootView);
            this.recyclerView.setLayoutListManager(getActivity());
            initViews();
        }

        return rootView;
    }

    private void initViews() {
        this.reload();
        this.loadImage(this.imageBackground);
        this.applyListStyle();
    }

    /**
     * Unknown or other menu types fall through with no styling; a null page, page config or
     * componentStyle is caught and only logged.
     */
    private void applyListStyle() {
        try {

            String listStyle = this.page.getMyPageConfig().componentStyle;
            // The match ignores case, so for example MENU_FULL_LIST also selects the full list
            // style.
            if ( listStyle.equalsIgnoreCase("menu_full_list") ) {
                applyFullListStyle();
            } else if( listStyle.equalsIgnoreCase("menu_full_list_center") ) {
                applyFullListCenterStyle();
            } else if ( listStyle.equalsIgnoreCase("menu_page_style_list") ) {
                applyPageStyleListStyle();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFullListStyle() {
        // The chosen style is recorded as a tag on the list view itself.
        this.recyclerView.setTag("menu_full_list");
        this.recyclerView.addItemDecoration(new ListCenterListFullListDivider(this.getActivity()));

    }

    private void applyPageStyleListStyle() {
        this.recyclerView.addItemDecoration(new ListCenterListFullListDivider(this.getActivity()));

        // The new params copy the current width and height, and only the top margin changes; on a
        // 1080-pixel-wide screen the content starts 540 pixels down.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.contentView.getLayoutParams());
        params.setMargins(0,(int)(ScreenSize.screenWidth * 0.5), 0, 0);
        this.contentView.setLayoutParams(params);

        // The line view is made visible only for this style.
        this.lineView.setVisibility(View.VISIBLE);

        this.recyclerView.setTag("menu_page_style_list");
    }

    private void applyFullListCenterStyle() {
        this.recyclerView.setTag("menu_full_list_center");

        // Each side margin is a tenth of the screen width, for example 108 pixels on a 1080-pixel
        // screen, which narrows the list by a fifth of the screen width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.recyclerView.getLayoutParams());
        int marginSize =  (int) (ScreenSize.screenWidth * 0.1);
        params.setMargins(marginSize, 0, marginSize, 0);
        this.recyclerView.setLayoutParams(params);

    }

    @Override
    public void onMenuReady() {
        // The tag is set on the calling thread, before the adapter work below is posted to the UI
        // thread.
        this.imageBackground.setTag(KeyBuilder.sideMenuKeyList(this.menuItems));
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call builds the adapter over page and menuItems. Later calls only
                // notify, which shows changes only if they were made to the same list object that
                // was passed in first.
                if ( adapter == null) {
                    adapter = new ListCenterListFullListAdapter(getActivity(),page,menuItems);
                    recyclerView.setAdapter( adapter );
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
