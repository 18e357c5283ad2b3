/*
 * Switches the fragment between the detail view and the no-item view, and after a successful load
 * sets the tracking path, the page config and the background image. It works only through
 * PromotionVariableModule accessors; the fragment that PromotionDetailComponents passes in is
 * accepted as one.
 */
package com.welnetix.features.promotion.detail;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.promotion.modules.PromotionVariableModule;
import com.velvedex.ConfigStore;

public class PromotionDetailViewController {
    PromotionVariableModule module;

    public PromotionDetailViewController(PromotionVariableModule mPromotionDetailFragment) {
        this.module = mPromotionDetailFragment;
    }

    /**
     * showDetail and showNoItem each make exactly one of the two layouts visible and always hide
     * the spinner.
     */
    public void showDetail(){
        module.getPromotionDetailLayout().setVisibility(View.VISIBLE);
        module.getRelativeNoItem().setVisibility(View.GONE);
        module.getLoadingView().setVisibility(View.GONE);
    }

    public void showNoItem(){
        module.getPromotionDetailLayout().setVisibility(View.GONE);
        module.getRelativeNoItem().setVisibility(View.VISIBLE);
        module.getLoadingView().setVisibility(View.GONE);
    }

    public void loadNewsPage()
    {
        try {
            // Reads the news stored by the presenter. Any exception, such as missing news or
            // config, is printed, and the background is then skipped.
            module.setTrackingPath("news_page", module.getNews().getNewsList().getApplayout_id());
            module.loadPageConfig(module.getPageName());
            loadBackground();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void loadBackground() throws Exception {
        // The page config must be loaded first: its background image id is the key used to look up
        // the URL in ConfigStore.
        String imageUrl = ConfigStore.getInstance().getSetting(module.getPageConfig().getMyPageConfig().pageBgImageId);
        ImageLoader.getInstance().displayImage(imageUrl, module.getBackgroundDetailFragment());
    }

}
