/*
 * Builds one presenter, one variant helper and one gallery helper around a single product page
 * fragment and hands them out through getters. All three keep the same fragment and reach one
 * another through fragment.getAdapter().
 */
package com.welnetix.features.ecommerce.product.helper;

import com.welnetix.features.ecommerce.product.ProductDetailPageFragment;

public class ProductDetailHelpers {

    ProductDetailPresenter presenter;
    VariantHelper variantHelper;
    ProductGalleryHelper galleryHelper;

    public ProductDetailHelpers(ProductDetailPageFragment fragment) {
        this.presenter = new ProductDetailPresenter(fragment);
        this.variantHelper = new VariantHelper(fragment);
        this.galleryHelper = new ProductGalleryHelper(fragment);
    }

    public ProductDetailPresenter getPresenter() {
        return presenter;
    }

    public VariantHelper getVariantHelper() {
        return variantHelper;
    }

    public ProductGalleryHelper getGalleryHelper() {
        return galleryHelper;
    }
}
