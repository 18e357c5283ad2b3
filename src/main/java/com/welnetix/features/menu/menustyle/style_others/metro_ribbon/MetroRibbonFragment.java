/*
 * Shows the menu as a one-column list beside a logo, over a background image. The view is inflated
 * and set up once and then kept, so later onCreateView calls return the same tree. setupViews
 * places the list and the logo on opposite sides, depending on the page's componentPosition. When
 * the menu is ready, onMenuReady builds the adapter on the UI thread the first time and only
 * notifies it afterwards.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.ConfigStore;
import library.com.core23library.app.ScreenSize;

public class MetroRibbonFragment extends MenuFragment {
    private MetroRibbonAdapter adapter;

    /**
     * Kept across onCreateView calls so inflation, injection and layout setup happen only once per
     * fragment instance.
     */
    private View rootView;

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.image_logo)
    protected ImageView imageLogo;

    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private DisplayImageOptions displayOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grid_metro_ribbon_style,
                    container, false);

            // Injection must follow inflation and come before setupViews, which uses the injected
            // views.
            ButterKnife.inject(this, rootView);

            recyclerView.setGridColumns(getActivity(), 1);
            
            setupViews();
        }

        return rootView;
    }

    private void setupViews() {
        reload();
        loadImage(imageBackground);
        loadLogo();
        adjustRecyclerViewMargins();
    }

    private void adjustRecyclerViewMargins() {
        // The copy constructor takes only width and height, so any margins or rules from the XML
        // are replaced by the ones set here.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                recyclerView.getLayoutParams());
        int maxMargin = (int) (ScreenSize.screenWidth * .5);
        int minMargin = (int) (ScreenSize.screenWidth * .13);

        try {
            // On a 1080-pixel-wide screen the margins are 540 and 140. "right" leaves 140 on the
            // left and 540 on the right; any other value does the reverse. If componentPosition is
            // null, the exception is caught and the list gets zero margins.
            if (page.getMyPageConfig().componentPosition.equals("right")) {
                params.setMargins(minMargin, 0, maxMargin, 0);
            } else {
                params.setMargins(maxMargin, 0, minMargin, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutParams(params);
    }

    private void loadLogo() {
        try {
            String key = ConfigStore.getInstance().getSetting(page.getMyPageConfig().pageLogoImageId);

            if (key != null) {
                imageLoader.displayImage(key, imageLogo, displayOptions);
            }

            // Runs even when the key is null, so the logo box is sized and placed without an
            // image.
            adjustLogoLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adjustLogoLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                imageLogo.getLayoutParams());
        int margin = 0;
        try {
            // "right" puts the logo's left edge at 58.5% of the screen width (631 of 1080);
            // otherwise it is at 7.5% (81). A failed lookup leaves the margin at 0.
            if (page.getMyPageConfig().componentPosition.equals("right")) {
                margin = (int) (ScreenSize.screenWidth * 0.585);
            } else {
                margin = (int) (ScreenSize.screenWidth * 0.075);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logo is a square a quarter of the screen height on each side (480 pixels on a
        // 1920-pixel-tall screen), centred vertically.
        int size = (int) (ScreenSize.screenHeight * 0.25);

        params.setMargins(margin, 0, 0, 0);
        params.height = size;
        params.width = size;
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        imageLogo.setLayoutParams(params);
    }

    @Override
    public void onMenuReady() {
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        recyclerView.setTag("menu_metro_ribbon");

        // Adapter creation and notification are posted to the UI thread, whatever thread
        // onMenuReady runs on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call creates and attaches the adapter with the current page and menu
                // list. Later calls only refresh it, relying on the adapter still holding the same
                // list object.
                if (adapter == null) {
                    adapter = new MetroRibbonAdapter(getActivity(), page, menuItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
