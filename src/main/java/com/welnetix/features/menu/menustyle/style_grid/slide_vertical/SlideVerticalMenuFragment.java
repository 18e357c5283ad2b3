/*
 * Shows a menu as a three-column grid over a configured background and logo, with an
 * auto-scrolling highlight pager fed by a network list. The root view is inflated and set up once
 * and kept, so later view creations only re-inject the fields. Menu items arrive through
 * onMenuReady, which builds the grid adapter once and afterwards only notifies it. The highlight
 * request starts in onActivityCreated, and its listener shows or hides the pager depending on
 * whether the parsed results hold any items. The fragment is registered on the default EventBus
 * only between onStart and onStop, so tapped highlights become page requests only while it is
 * started.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.features.menu.menustyle.style_slide_menu.HighlightSelectedEvent;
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
import com.velvedex.parser.GsonProvider;
import com.velvedex.navigation.ComponentConfig;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import de.greenrobot.event.EventBus;

import library.com.core23library.app.ScreenSize;

public class SlideVerticalMenuFragment extends MenuFragment {
    private final String               className  = this.getClass().getSimpleName();
    /**
     * Kept for the fragment's lifetime, so onCreateView returns the same hierarchy and the
     * one-time setup in its first branch runs once.
     */
    protected                   View                                  rootView;
    @InjectView(R.id.recycler_view)
    protected                   RecyclerViewWidget                    recyclerView;
    @InjectView(R.id.line_view)
    View                                              lineView;
    @InjectView(R.id.content_view)
    LinearLayout                                      contentView;
    @InjectView(R.id.bg_image)
    ImageView                                         imageBackground;

    @InjectView(R.id.image_logo)
    ImageView    imageLogo;
    @InjectView(R.id.image_control)
    RelativeLayout imageControl;

    /**
     * highlight
     */
    int sliderIntervalMs = 5000;
    /**
     * Last parsed highlight response; each response overwrites it, including responses with no
     * items.
     */
    HighLightModel                   highLightModel;
    @InjectView(R.id.pager_highlight)
    LoopViewPager                    pager_highlight;
    @InjectView(R.id.indicator_viewpager_highlight)
    CirclePageIndicator             circle_viewpager;

    /**
     * Created on the first response that has items, and reused afterwards.
     */
    com.welnetix.features.menu.viewpager.HighlightPagerAdapter        highLightPagerAdapter;
    SlideVerticalMenuAdapter slideVerticalAdapter;

    public SlideVerticalMenuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is assigned here, before onCreateView runs reload().
        this.controller = new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates and does all setup; when the view is created again after
        // onDestroyView, the kept rootView is reused and only the field bindings that reset
        // cleared are restored.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container.
            rootView = inflater.inflate(R.layout.fragment_grid_slide_vertical_style, container, false);
            ButterKnife.inject(this, rootView);
            int COLOMN = 3;
            recyclerView.setGridColumns(getActivity(), COLOMN);
            reload();
            loadImage(imageBackground);
            loadLogo();
            setLineColor();
        } else {
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every view creation, not only the first, so each new view sends a fresh
        // highlight request.
        loadHighLight();
    }

    public void loadLogo() {
        try {
            // The logo URL is a config setting keyed by the page's logo image id; any failure
            // here, such as no page yet, is printed and the logo stays empty.
            String url = ConfigStore.getInstance().getSetting(page.getMyPageConfig().pageLogoImageId);
            ImageLoader.getInstance().displayImage(url, imageLogo, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        // Scales the logo to full screen width and keeps the bitmap's aspect
                        // ratio: for a 1080 px wide screen and a 600x200 bitmap, height =
                        // 1080*200/600 = 360.
                        imageLogo.getLayoutParams().width = ScreenSize.screenWidth;

                        int height = ScreenSize.screenWidth * loadedImage.getHeight() / loadedImage.getWidth();
                        imageLogo.getLayoutParams().height = height;
                        // The layout is adjusted only once the image size is known.
                        adjustLogoLayout();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void adjustLogoLayout() {
        // Copying the current params keeps imageControl's size; only the rule pinning it to its
        // parent's top is added, and the logo is then drawn above its siblings.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageControl.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageControl.setLayoutParams(layoutParams);
        imageLogo.bringToFront();
    }


    public void setLineColor() {
        // The line becomes visible even if reading the color below fails.
        lineView.setVisibility(View.VISIBLE);
        try {
            lineView.setBackgroundColor(ConfigStore.getInstance().getCode(2));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMenuReady() {
        // set view tags
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        // The background is tagged with a key built from the whole item list, and the grid with a
        // fixed style name.
        recyclerView.setTag("menu_simple_box_vertical");
        // Adapter creation and notification are posted to the UI thread, so onMenuReady may be
        // called from any thread, but getActivity() must be non-null when it is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a page no adapter is built, and a later onMenuReady call can build it.
                if (page != null) {

                    if (slideVerticalAdapter == null) {
                        // Created once; later menu updates only notify this adapter and never
                        // replace it.
                        slideVerticalAdapter = new SlideVerticalMenuAdapter(getActivity(), page, menuItems);
                        recyclerView.setAdapter(slideVerticalAdapter);
                    } else {
                        slideVerticalAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are cleared; rootView stays so the next onCreateView can reuse
        // it.
        ButterKnife.reset(this);
    }
//region setup HighLight


    private void hideHighLight(){
        // INVISIBLE rather than GONE keeps the pager's space in the layout.
        pager_highlight.setVisibility(View.INVISIBLE);
        circle_viewpager.setVisibility(View.INVISIBLE);

    }
    private void loadHighLight() {

        try {
            // A missing or empty layout id, or the value "0", means no highlight list is
            // configured, so the pager is hidden and no request is sent.
            if (TextUtils.isEmpty(getPage().getMyPageConfig().contentDisplayApplayoutId)
                    || getPage().getMyPageConfig().contentDisplayApplayoutId.equals("0")){
                hideHighLight();
                return;
            }

            String url = ListManager.getListUrl(getContext(), getPage().getMyPageConfig().contentDisplayApplayoutId, "", "");
            pager_highlight.setCycle(true);
            // Pages advance every sliderIntervalMs, which is 5000 ms.
            pager_highlight.setInterval(sliderIntervalMs);
            // Auto-scroll starts before any data arrives; the adapter is attached later, in
            // showHighLight.
            pager_highlight.startAutoScroll();

            NetworkRequests.enqueueRequest(
                    getContext(),
                    new HighLightResponseListener(),
                    url,
                    true,
                    this.getClass(),
                    0, "none");

        } catch (Exception ignored) {
        }
    }


    private void showHighLight(HighLightModel responsebody) {
        // Only the first call builds the adapter and links the indicator to the pager; later calls
        // just notify the existing adapter, so the responsebody passed to them is not handed to
        // it.
        if(highLightPagerAdapter==null) {
            highLightPagerAdapter = new com.welnetix.features.menu.viewpager.HighlightPagerAdapter(getChildFragmentManager(), responsebody);
            pager_highlight.setAdapter(highLightPagerAdapter);
            circle_viewpager.setViewPager(pager_highlight);
        }
        else
        {
            highLightPagerAdapter.notifyDataSetChanged();
        }
    }
    //endregion


    public void onEvent(HighlightSelectedEvent event) {
        try {
            // The category is mapped to a page name, and the config key "<pageName>.<subtitle>"
            // gives the target page id; for example, page name "shop" and subtitle "a" give the
            // key "shop.a".
            String pageName = PageNameMapper.toPageName(event.getCategory());
            String pageId = ConfigStore.getInstance().getValue(pageName + "." + event.getSubtitle());
            ComponentConfig component = ConfigStore.getInstance().getItem(pageId);
            // The toolbar shows the target page's title before the request is posted.
            getPresenter().getToolbarController().showToolbar(component.getMyPageConfig().pageTitleName, false);
            PageRequest pageRequest = new PageRequest(pageId);
            pageRequest.setSubtitle(event.getSubtitle());
            pageRequest.setTitle(event.getTitle());
            EventBus.getDefault().post(pageRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister must stay paired in onStart and onStop; onEvent receives events
        // only between them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        EventBus.getDefault().unregister(this);

    }
    public class HighLightResponseListener implements RequestListener
        {
            @Override
            public void onResponse(int statusCode, BaseRequest request, String body) {
                // The model is parsed and stored before the view check, so it is updated even
                // after the views were released by ButterKnife.reset; the early return keeps the
                // code from touching those nulled fields.
                highLightModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(body, HighLightModel.class);
                if(pager_highlight==null || circle_viewpager==null)return;
                // An empty or missing list hides the highlight area rather than showing an empty
                // pager.
                if (highLightModel != null && highLightModel.getResults() != null
                        && highLightModel.getResults().getShoppening_list() != null
                        && highLightModel.getResults().getShoppening_list().size() > 0 ) {
                    // Both views are made visible again because an earlier empty response or error
                    // may have hidden them.
                    pager_highlight.setVisibility(View.VISIBLE);
                    circle_viewpager.setVisibility(View.VISIBLE);
                    showHighLight(highLightModel);

                } else {
                    hideHighLight();
                }
            }

            @Override
            public void onError(int statusCode, BaseRequest request, Exception exception) {
                switch (statusCode)
                {
                    // Only status 1002 is handled: the empty-state helper is toggled off and the
                    // highlight is hidden; other codes leave the pager as it is.
                    case 1002:
                        EmptyHelper.onToggle(false);
                        hideHighLight();
                        break;
                }
            }



            @Override
            public void onFailure(BaseRequest request, int exceptionCode, Exception exception) {
            }
        }
}
