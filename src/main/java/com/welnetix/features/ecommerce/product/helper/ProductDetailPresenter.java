/*
 * Handles the two network results of a product page, loading the product and adding it to the
 * cart, and writes their effects into the shared fragment. ProductLoadCallback parses the product
 * JSON with Gson and stores it on the fragment. When the error code is "0" it runs the gallery and
 * binding steps in a fixed order; otherwise it shows the server message. AddToCartCallback parses
 * a cart status and either posts a PageRequest for the cart component on the EventBus or shows the
 * error text. Each callback is created once in the constructor and returned by its getter, so
 * every request reuses the same instance.
 */
package com.welnetix.features.ecommerce.product.helper;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.ecommerce.product.ProductDetailPageFragment;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.torbeza.model.product.ProductModel;
import com.torbeza.model.product.checkout.CartAddStatusModel;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

public class ProductDetailPresenter {

    private final String tag = "RewardNetworkHelper";
    ProductDetailPageFragment fragment;
    ProductLoadCallback productLoadCallback;
    AddToCartCallback cartCallback;
    /**
     * Holds the last parsed product, whatever its error code; it is the same object given to
     * fragment.setProductModel.
     */
    ProductModel productModel;

    public ProductDetailPresenter(ProductDetailPageFragment fragment) {
        this.fragment = fragment;
        productLoadCallback = new ProductLoadCallback();
        cartCallback = new AddToCartCallback();
    }

    /**
     * Reports the page type followed directly by the localized product name as the current
     * analytics screen. The "" forces string concatenation even if getPageType is not a String.
     */
    public void shareProduct() {
        AnalyticsTracker.setCurrentScreen(fragment.getContext(),fragment.getActivity(), fragment.getPageType() + "" + LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getName()));
    }


    /**
     * Binds the product name, brand and description to the fragment's views
     */
    private void bindProductDetails() {
        fragment.getNameTitle().setText(LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getName()));
        fragment.getBrandNameTitle().setText(fragment.getProductModel().getProductList().getBrand_name());
        // The intervals must be loaded for this page before the two getters below read the title
        // colors.
        IntervalConfig.loadIntervals(fragment.getPageName());
        fragment.getNameTitle().setTextColor(IntervalConfig.getPrimaryInterval());
        fragment.getBrandNameTitle().setTextColor(IntervalConfig.getSecondaryInterval());
        try {
            // The localized description has its iframes passed through YoutubeEmbedHelper, and a
            // stylesheet with the page's body text color is appended. It is loaded with the asset
            // html folder as base URL, so relative references resolve there. Any exception here is
            // ignored, and the name and brand already set stay in place.
            fragment.getProductWebviewDetail().loadDataWithBaseURL("file:///android_asset/html/", YoutubeEmbedHelper.replaceIframesWithYoutube(LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getDesc())) + WebViewHelper.buildStyleSheet(fragment.getPageConfig().getMyPageConfig().colorTextBody), "text/html", "UTF-8", null);

        } catch (Exception e) {

        }
    }

    public class AddToCartCallback implements RequestListener {
        private AddToCartCallback() {
        }

        @Override
        public void onResponse(int requestType, BaseRequest request, String response) {
            try {
                // Progress is hidden and the button re-enabled before parsing, so both happen even
                // when the JSON cannot be parsed and the exception is swallowed below.
                fragment.hideProgress();
                fragment.getBtAddToCart().setEnabled(true);
                CartAddStatusModel cartAddStatusModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CartAddStatusModel.class);
                // The string "0" means success; any other code shows the server's error_msg in an
                // OK dialog.
                if (cartAddStatusModel.getError_code().equals("0")) {
                    EventBus.getDefault().post(new PageRequest(fragment.getPageConfig().getMyPageConfig().myCartComponentId));
                } else {
                    fragment.showOkDialog(cartAddStatusModel.getError_msg());
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(int requestType, BaseRequest request, Exception e) {
            fragment.hideProgress();
            fragment.showOkDialog(e.getMessage());
            fragment.getBtAddToCart().setEnabled(true);

        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }

    }

    /**
     * Order matters in onResponse: loadProductInfo loads the page config that bindProductDetails
     * reads later, and loadImageUrls fills the image list before showProduct.
     */
    public class ProductLoadCallback implements RequestListener {
        private ProductLoadCallback() {
        }

        @Override
        public void onResponse(int requestType, BaseRequest request, String response) {
            productModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ProductModel.class);
            fragment.setProductModel(productModel);
            if (productModel.getError_code().equals("0")) {
                fragment.getAdapter().getGalleryHelper().loadProductInfo();
                // With at least one image, openWithFragment gets the URL from getImagelistArr();
                // with none it gets an empty string.
                if (fragment.getProductModel().getProductList().getImage_list().size() > 0) {
                    fragment.openWithFragment(fragment, LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getName()), LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getDesc()), fragment.getProductModel().getProductList().getImagelistArr().getUrl());
                } else {
                    fragment.openWithFragment(fragment, LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getName()), LanguageHelper.getLocalizedModelText(fragment.getProductModel().getProductList().getDesc()), "");
                }
                bindProductDetails();
                fragment.getAdapter().getGalleryHelper().loadImageUrls();
                fragment.showProduct();
                shareProduct();
            } else {
                fragment.showOkDialog(fragment.getProductModel().getError_msg());
            }
            // Reached on both the success and error-code paths, so the loading bar never stays
            // visible after a response.
            fragment.getProgressBarLoading().setVisibility(View.GONE);
        }

        @Override
        public void onError(int requestType, BaseRequest request, Exception e) {
            // Only request type 1002 changes the page. With no product loaded yet it shows the
            // no-item view; with one already loaded it calls EmptyHelper.onToggle(false). Other
            // types only hide the loading bar.
            if (fragment.getProductModel() == null && requestType == 1002) {
                fragment.getRelativeNoItem().setVisibility(View.VISIBLE);
            } else if (requestType == 1002) {
                EmptyHelper.onToggle(false);
            }
            fragment.getProgressBarLoading().setVisibility(View.GONE);
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }

    public ProductLoadCallback getLoadCallback() {
        return productLoadCallback;
    }

    public AddToCartCallback getCartCallback() {
        return cartCallback;
    }
}
