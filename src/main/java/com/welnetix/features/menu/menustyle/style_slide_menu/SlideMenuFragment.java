/*
 * Shows the menu as a swipeable pager with a dot indicator under a logo, plus an auto-scrolling
 * highlight pager filled from a network list. The view is inflated and set up once. When
 * onMenuReady first runs, the style is chosen from the page's componentStyle, which sets the page
 * count and layout type given to SlideMenuPagerAdapter, and highlight loading starts. The
 * highlight response is parsed into a HighLightModel that feeds HighlightPagerAdapter. A selected
 * highlight arrives as a HighlightSelectedEvent on EventBus and is turned into a PageRequest.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.features.menu.viewpager.HighlightPagerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.routing.PageNameMapper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.viewpager.LoopViewPager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.highlight.HighLightModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

import library.com.core23library.app.ScreenSize;

public class SlideMenuFragment extends MenuFragment {
    SlideMenuPagerAdapter adapter;
    View rootView;
    @InjectView(R.id.menu_pager)
    ViewPager menuPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator indicator;
    @InjectView(R.id.image_logo)
    ImageView imageLogo;
    @InjectView(R.id.image_control)
    FrameLayout imageControl;
    @InjectView(R.id.bg_image)
    ImageView imageBackground;
    @InjectView(R.id.pager_highlight)
    LoopViewPager pager_highlight;
    @InjectView(R.id.indicator_viewpager_highlight)
    CirclePageIndicator circle_viewpager;
    /**
     * Set by applyMenuStyle and read when SlideMenuPagerAdapter is constructed, so that call must
     * come first.
     */
    private int pageCount;
    /**
     * Stays 0 until applyMenuStyle runs. After that it is 1 for the single-slide style and 2 for
     * every other style.
     */
    private int layoutType = 0;
    /**
     * Passed to the highlight pager's auto-scroll in loadHighlights.
     */
    private int highlightInterval = 4000;
    private HighlightPagerAdapter highlightAdapter;
    /**
     * Last parsed highlight response, written by HighLightListCallback.
     */
    private HighLightModel highlight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_slidemenu_singleslide_eightbox_style,
                    container, false);

            ButterKnife.inject(this, rootView);

            // These steps run only on the first inflation; a later call reuses the finished view
            // tree.
            reload();
            loadImage(imageBackground);
            loadLogo();

            applyIndicatorColors();
        }

        return rootView;
    }

    public void loadLogo() {
        try {
            String key = ConfigStore.getInstance().getSetting(page.getMyPageConfig().pageLogoImageId);

            ImageLoader.getInstance().displayImage(key, imageLogo, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        // Once the logo bitmap arrives, the logo spans the full layout width and
                        // 30% of the layout height (480 of 1600). Only then is the image container
                        // anchored above the menu pager. Any failure here is swallowed.
                        imageLogo.getLayoutParams().width = ScreenSize.layoutWidth;

                        double value = ScreenSize.layoutHeight * 0.30;
                        imageLogo.getLayoutParams().height = (int) value;
                        layoutControl();
                    } catch (Exception ignored) {}

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyIndicatorColors() {
        try {
            // 0xFFFFFF has a zero alpha byte, so both stroke colours draw fully transparent. The
            // highlight dots take their fill and page colours from ConfigStore codes 1 and 2.
            indicator.setFillColor(0xFFCECECE);
            indicator.setStrokeColor(0xFFFFFF);
            indicator.setPageColor(0xFF989898);

            circle_viewpager.setFillColor(ConfigStore.getInstance().getCode(1));
            circle_viewpager.setStrokeColor(0xFFFFFF);
            circle_viewpager.setPageColor(ConfigStore.getInstance().getCode(2));
        } catch (Exception ignored) {}

    }

    public void applyMenuStyle() {
        try {
            String layoutType = page.getMyPageConfig().componentStyle;
            // Defaults are applied before matching. If componentStyle is null, the first
            // comparison throws after these lines and the exception is caught. That leaves page
            // count 4, layout type 2 and the 8-box tag, with no highlight loading.
            pageCount = 4;
            this.layoutType = 2;
            set8BoxTag();

            // Matching ignores case. Single slide gets 3 and type 1 with a shorter pager; 8-box
            // gets 4 and type 2; any other style gets 3 and type 2 with the slide-menu tag. Every
            // branch loads highlights.
            if (layoutType.equalsIgnoreCase("menu_page_style_single_slide")) {
                pageCount = 3;
                this.layoutType = 1;
                setSingleSlideLayout();
                loadHighlights();

            } else if (layoutType.equalsIgnoreCase("menu_page_style_slide_8box")) {
                pageCount = 4;
                this.layoutType = 2;
                set8BoxTag();
                loadHighlights();

            } else {
                pageCount = 3;
                this.layoutType = 2;

                setSlideMenuTag();
                loadHighlights();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void layoutControl() {
        // The copy keeps only width and height, so both rules are added here. They stretch the
        // container from the top of the parent down to the menu pager, and the logo is raised
        // above its siblings.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageControl.getLayoutParams());
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ABOVE, menuPager.getId());
        imageControl.setLayoutParams(params);
        imageLogo.bringToFront();
    }

    public void setSlideMenuTag() {
        menuPager.setTag("menu_page_style_slide_menu");
    }

    public void setSingleSlideLayout() {

        menuPager.setTag("menu_page_style_single_slide");

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuPager.getLayoutParams());
        // The single-slide pager is a quarter of the screen height (480 on a 1920-pixel screen)
        // and sits directly above the dot indicator. The ABOVE rule must be re-added because the
        // copy drops it.
        params.height = ScreenSize.screenHeight / 4;
        params.addRule(RelativeLayout.ABOVE, indicator.getId());
        menuPager.setLayoutParams(params);
    }

    public void set8BoxTag() {
        menuPager.setTag("menu_page_style_slide_8box");
    }

    @Override
    public void onMenuReady() {
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // applyMenuStyle runs only here, before the first adapter, because the adapter
                // takes pageCount and layoutType when it is constructed. Later menu updates only
                // refresh the adapter and keep the first style.
                if (adapter == null) {
                    applyMenuStyle();
                    adapter = new SlideMenuPagerAdapter(getActivity(), page, menuItems, pageCount, layoutType);
                    menuPager.setAdapter(adapter);
                    indicator.setViewPager(menuPager);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupHighlight(HighLightModel highlightModel) {
        // The first call creates the adapter from highlightModel and attaches it only if the pager
        // exists. Later calls only notify the existing adapter and do not pass it the new
        // highlightModel.
        if (highlightAdapter == null) {
            highlightAdapter = new HighlightPagerAdapter(getChildFragmentManager(), highlightModel);
            if (pager_highlight != null) {
                pager_highlight.setAdapter(highlightAdapter);
                circle_viewpager.setViewPager(pager_highlight);
            }
        } else {
            highlightAdapter.notifyDataSetChanged();
        }
    }

    private void loadHighlights() {
        try {
            // Highlights are requested only when the page names a content layout id that is
            // neither empty nor "0"; otherwise both highlight views are hidden. Auto-scroll starts
            // before the request returns. Any exception here is swallowed and leaves the views as
            // they were.
            if (!TextUtils.isEmpty(getPage().getMyPageConfig().contentDisplayApplayoutId) && !getPage().getMyPageConfig().contentDisplayApplayoutId.equals("0")) {
                String listUrl = ListManager.getListUrl(getContext(), getPage().getMyPageConfig().contentDisplayApplayoutId, "", "");

                pager_highlight.setCycle(true);
                pager_highlight.setInterval(highlightInterval);
                pager_highlight.startAutoScroll();

                // The response comes back through HighLightListCallback.
                NetworkRequests.enqueueRequest(getContext(), new HighLightListCallback(), listUrl, true, this.getClass(), 0, "none");
            } else {
                hideHighlights();
            }
        } catch (final Exception ignored) {
        }
    }

    private void hideHighlights() {
        // INVISIBLE keeps the views' space in the layout, so the menu pager does not move when
        // highlights are hidden.
        pager_highlight.setVisibility(View.INVISIBLE);
        circle_viewpager.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the highlight list request. onResponse fills or hides the highlights, onError hides
     * them only for one tag, and onFailure does nothing.
     */
    public class HighLightListCallback implements RequestListener {
        @Override
        public void onFailure(BaseRequest request, int tag, Exception error) {

        }

        @Override
        public void onResponse(int tag, BaseRequest request, String responseString) {
            // A response without results or a list hides the highlights.
            highlight = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, HighLightModel.class);
            if (highlight != null && highlight.getResults() != null
                    && highlight.getResults().getShoppening_list() != null
                    && highlight.getResults().getShoppening_list().size() > 0) {
                // Each view is made visible only if its field is still set.
                if (pager_highlight != null)
                    pager_highlight.setVisibility(View.VISIBLE);
                if (circle_viewpager != null)
                    circle_viewpager.setVisibility(View.VISIBLE);
                setupHighlight(highlight);
            } else {
                hideHighlights();
            }
        }

        @Override
        public void onError(int tag, BaseRequest request, Exception e) {
            // Only tag 1002 switches EmptyHelper off and hides the highlights. Errors with any
            // other tag leave the views as they are.
            if (tag == 1002) {
                EmptyHelper.onToggle(false);
                hideHighlights();
            }
        }
    }

    /**
     * EventBus delivers HighlightSelectedEvent here only while the fragment is registered, between
     * onStart and onStop. The target address is read from a config key made of the page name
     * mapped from the event's category, a dot, and the subtitle. The toolbar shows that page's
     * title before the request is posted. If no item is found, reading its page config throws and
     * is caught, so no request is posted.
     */
    public void onEvent(HighlightSelectedEvent event) {
        try {
            //highlight address
            String address = ConfigStore.getInstance().getValue(PageNameMapper.toPageName(event.getCategory()) + "." + event.getSubtitle());
            ComponentConfig config = ConfigStore.getInstance().getItem(address);
            getPresenter().getToolbarController().showToolbar(config.getMyPageConfig().pageTitleName, false);
            //set request
            PageRequest req = new PageRequest(address);
            req.setSubtitle(event.getSubtitle());
            req.setTitle(event.getTitle());
            EventBus.getDefault().post(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so a stopped fragment receives no
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
