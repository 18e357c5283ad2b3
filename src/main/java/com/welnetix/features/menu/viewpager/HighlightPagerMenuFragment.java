/*
 * Shows one highlight page, an image loaded from a URL inside a clickable frame. newInstance
 * stores four strings in the arguments bundle, and onCreate copies them into fields. onCreateView
 * inflates and injects the layout once, and onActivityCreated then loads the image and attaches
 * the click listener. A click on the frame maps typeId to a page name, looks up a config value,
 * and posts a HighlightSelectedEvent on the default EventBus.
 */
package com.welnetix.features.menu.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.menu.menustyle.style_slide_menu.HighlightSelectedEvent;
import com.welnetix.structure.routing.PageNameMapper;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class HighlightPagerMenuFragment extends BaseFragment {
    /**
     * Cached so that a second onCreateView call returns the same tree, which is already injected.
     */
    private View rootView;

    @InjectView(R.id.image_highlight_viewpager)
    ImageView imageHighlightViewpager;
    @InjectView(R.id.frame_highlight_content)
    FrameLayout frameLayout;
    private String imageUrl;

    private String typeId;
    private String appId;
    private String itemId;

    /**
     * The bundle keys here must match those read back in loadArguments.
     */
    public static HighlightPagerMenuFragment newInstance(String image, String typeId, String appId, String itemId) {
        HighlightPagerMenuFragment fragment = new HighlightPagerMenuFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        args.putString("app_id", appId);
        args.putString("type_id", typeId);
        args.putString("extra_image_preview", image);
        fragment.setArguments(args);
        return fragment;
    }

    View.OnClickListener frameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only clicks on the frame itself post the event.
            if (view.equals(frameLayout)) {
                try {
                    String pageName = PageNameMapper.toPageName(typeId);
                    // The config key joins page name and app id with a dot, so page name P and app
                    // id 5 look up "P.5".
                    String value = ConfigStore.getInstance().getValue(pageName + "." + appId);
                    HighlightSelectedEvent highlightSelectedEvent = new HighlightSelectedEvent(typeId, appId, itemId, value);
                    EventBus.getDefault().post(highlightSelectedEvent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_highlight_pager, container, false);
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }

    /**
     * Requires arguments to be set, as newInstance does; a fragment built without them fails here
     * with getArguments returning null.
     */
    private void loadArguments() {
        imageUrl = getArguments().getString("extra_image_preview");
        typeId = getArguments().getString("type_id");
        appId = getArguments().getString("app_id");
        itemId = getArguments().getString("item_id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the injected image and frame views exist
        // by this point.
        ImageLoader.getInstance().displayImage(imageUrl, imageHighlightViewpager);
        frameLayout.setOnClickListener(frameClickListener);
    }
}
