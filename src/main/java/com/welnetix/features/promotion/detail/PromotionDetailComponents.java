/*
 * Builds the presenter and the view controller for one promotion detail fragment, so both work on
 * the same fragment.
 */
package com.welnetix.features.promotion.detail;

import com.welnetix.features.promotion.PromotionDetailFragment;

public class PromotionDetailComponents {
    PromotionDetailPresenter presenter;
    PromotionDetailViewController viewController;

    /**
     * The fragment is passed to both constructors, so both read and write the same views and the
     * same stored news.
     */
    public PromotionDetailComponents(PromotionDetailFragment context){
        presenter = new PromotionDetailPresenter(context);
        viewController = new PromotionDetailViewController(context);
    }

    public PromotionDetailPresenter getPresenter() {
        return presenter;
    }

    public PromotionDetailViewController getViewController() {
        return viewController;
    }
}
