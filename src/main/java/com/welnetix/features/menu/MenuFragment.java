/*
 * Menu page fragment whose reload fills the menu items through the controller's loader and then
 * calls the empty onMenuReady hook. loadImage shows the page's configured background image, and
 * onActivityCreated may post a request for the page's root page on the event bus. Any exception in
 * loadImage or in the request step is swallowed.
 */
package com.welnetix.features.menu;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.menu.base.BaseMenuFragment;
import com.velvedex.ConfigStore;
import com.velvedex.AppConfigStore;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

/**
 * <h1>MenuFragment</h1>
 *
 * Một Fragment cho Menu Page
 */
public class MenuFragment extends BaseMenuFragment {

    public void reload(){
        getController().getLoader().loadMenuItems();

        onMenuReady();
    }

    /**
     * On menu ready
     */
    public void onMenuReady(){}

    public void loadImage(ImageView imageView) {
        try {
            String bgImageKey = page.getMyPageConfig().pageBgImageId;
            // The page config holds only a setting key; the image URL itself is read from
            // ConfigStore under that key.
            String imgUrl = ConfigStore.getInstance().getSetting(bgImageKey);
            ImageLoader.getInstance().displayImage(imgUrl, imageView);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Setting "1" posts only when the back stack has entries, while "2" and any other
            // value always post.
            if(AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("2")){
                EventBus.getDefault().post(new PageRequest(page.getMyPageConfig().rootPageId, false));
            } else if(AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("1")){
                    if (getFragmentManager().getBackStackEntryCount() > 0) {
                        EventBus.getDefault().post(new PageRequest(page.getMyPageConfig().rootPageId, false));
                    }
            } else {
                EventBus.getDefault().post(new PageRequest(page.getMyPageConfig().rootPageId, false));
            }

        } catch (Exception e) {}
    }
}
