/*
 * Shows one product's detail screen. newInstance stores the page, item and title arguments. Each
 * view creation reads those arguments, loads the page config, builds a detail URL from the pending
 * items and enqueues a request. ProductDetailCallback parses the reply into productModel, and only
 * when its error code is "0" does bindProductData fill the web view, title, sale dates, prices and
 * image pager and wire the booking button. productModel is the state that the warranty, booking
 * and share paths all read, so they have nothing to work with until a reply has been parsed. The
 * toolbar title is set separately, once the activity exists.
 */
package com.welnetix.features.ecommerce.product;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.binding.ProductDetailBaseBinding;
import com.welnetix.features.news.gallery.ImagePagerAdapter;
import com.welnetix.features.warranty.WarrantyDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.product.ProductModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

public class ProductDetailFragment extends CouponBaseFragment {
    /**
     * Rebuilt from imageUrls on every successful reply; its count decides whether the page
     * indicator is attached to the pager.
     */
    ImagePagerAdapter imageAdapter;

    /**
     * Holds the last parsed reply; it is null until the first reply arrives, which is why the
     * warranty click checks it.
     */
    private ProductModel productModel;
    private String title;
    /**
     * Image addresses shown by the pager. loadImageUrls refills it only when the reply has at
     * least one image, so a reply with no images leaves the earlier addresses in place.
     */
    protected ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * returns the same view tree.
     */
    ProductDetailBaseBinding binding;

    /**
     * Stores the three values under the keys that readArguments and onActivityCreated read back.
     */
    public static ProductDetailFragment newInstance(String pageId, String itemId, String title) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        args.putString("item_id", itemId);
        args.putString("title", title);
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(args);
        return productDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail_fitauto, container, false);
        }

        // Runs on every view creation, including when the cached binding is reused, so each
        // creation reissues the detail request.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title given to newInstance is shown on the presenter's toolbar once the activity
        // exists.
        title = getArguments().getString("title");
        getPresenter().getToolbarController().showToolbar(title, true);
    }

    private void setupViews() {
        // Indicator colors are set before any data loads, so they already apply when
        // bindProductData attaches the indicator.
        binding.pageIndicator.setFillColor(getContext().getResources().getColor(R.color.fit_auto_color1));
        binding.pageIndicator.setStrokeColor(16777215);
        binding.pageIndicator.setPageColor(getContext().getResources().getColor(R.color.fit_auto_color16));

        WebViewHelper.setupWebView(binding.detailWebView, getContext());
        // Order matters: readArguments sets itemId and pendingItems, and loadProductDetail builds
        // its URL from pendingItems. Calling them the other way round would build the URL before
        // the current item is added.
        readArguments();
        loadProductDetail();

        // The back button does not pop this screen; it opens booking in the tab activity and logs
        // that navigation.
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.warrantyButton.setOnClickListener(v -> onWarrantyClick(v));
    }

    private void onBackClick(View view) {
        ((TabMainActivity) getActivity()).openBooking();
        AnalyticsEvents.logGoToBookingFromProducts();
    }

    /**
     * Does nothing until a reply has been parsed. It builds the warranty screen from the page id
     * resource and the product's service id and name, then posts it in a FragmentEntry on the
     * EventBus for whichever subscriber opens fragments. Any exception while building it is
     * printed and dropped.
     */
    private void onWarrantyClick(View view) {
        if (productModel != null) {
            try {
                FragmentEntry entry = new FragmentEntry();

                WarrantyDetailFragment detailFragment = WarrantyDetailFragment.newInstance(
                        AppContext.getInstance().getContext().getResources().getString(R.string.warranty_page_id),
                        productModel.getProductList().getService_id(), productModel.getProductList().getService_name());
                entry.setFragment(detailFragment);
                EventBus.getDefault().post(entry);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With arguments present, it sets the inherited itemId, logs the screen view as the screen
     * name plus "/" plus the item id (item "42" gives productsDetailScreen + "/42"), appends the
     * id to pendingItems and loads the page config. A failure in recordTransaction is printed and
     * ignored. Without arguments nothing is set.
     */
    private void readArguments() {

        Bundle bundle = getArguments();

        if (bundle != null) {
            itemId = bundle.getString("item_id");
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.productsDetailScreen
                    + "/" + itemId);
            pendingItems.add(itemId);
            loadPageConfig(bundle.getString("page_id"));

            try {
                recordTransaction();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Stores the URL built from pendingItems in the inherited couponCode field before enqueuing
     * it. Each call creates a new ProductDetailCallback, and the remaining arguments are passed to
     * NetworkRequests as they stand.
     */
    public void loadProductDetail() {
        couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
        NetworkRequests.enqueueRequest(getContext(), new ProductDetailCallback(), couponCode, true, getClass(), 0, "none");
    }

    /**
     * Parses the body into productModel before checking the error code, so productModel is
     * replaced even by a reply whose code is not "0". Only code "0" binds the view and logs the
     * view event. Errors and failures are ignored, leaving the screen as it was.
     */
    private class ProductDetailCallback implements RequestListener {

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String response) {
            productModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ProductModel.class);

            if (productModel.getError_code().equals("0")) {
                bindProductData(i);
                AnalyticsEvents.logViewServiceProductItem(productModel.getProductList().getId(),
                        LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()),
                        productModel.getProductList().getService_id(),
                        productModel.getProductList().getService_name());
            }
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {

        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }

    /**
     * i is the request code of the reply; it is only passed on to shareAfterLoad.
     */
    private void bindProductData(final int i) {

        setupShareContent();

        // Wired only after a successful reply, so before that the booking button has no listener
        // from this class.
        binding.bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((TabMainActivity) getActivity()).addToBooking(ProductDetailFragment.this);

                AnalyticsEvents.logSelectServiceProductItem(productModel.getProductList().getId(),
                        LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()),
                        productModel.getProductList().getService_id(),
                        productModel.getProductList().getService_name());
            }
        });

        // Builds one HTML document: the localized description, followed by three sections for
        // usage conditions, specific qualifications and the reference measurement. Each section
        // has a bold 18pt heading from string resources followed by its field inserted as
        // received. Only the description goes through LanguageHelper.
        String desc = LanguageHelper.getLocalizedModelText(productModel.getProductList().getDesc())
                + "<p><span style=\"font-size: 18pt;\"><strong>"
                + AppContext.getInstance().getContext().getString(R.string.product_conditions_usage)
                + "</strong></span></p>"
                + productModel.getProductList().getDesc_usability()
                + "</br><p><span style=\"font-size: 18pt;\"><strong>"
                + AppContext.getInstance().getContext().getString(R.string.product_specific_qualifications)
                + "</strong></span></p>"
                + productModel.getProductList().getDesc_property()
                + "</br><p><span style=\"font-size: 18pt;\"><strong>"
                + AppContext.getInstance().getContext().getString(R.string.product_conditions_criterion_referenced_measurement)
                + "</strong></span></p>"
                + productModel.getProductList().getDesc_reference_standard()
                + "";

        // The appended stylesheet uses the page config's body text color. The asset base URL lets
        // relative references in the HTML resolve against the bundled html folder. Any exception,
        // such as a missing page config, leaves the web view unloaded.
        try {
            binding.detailWebView.loadDataWithBaseURL("file:///android_asset/html/", desc + WebViewHelper.buildStyleSheet(getPageConfig().getMyPageConfig().colorTextBody), "text/html", "UTF-8", null);
        } catch (Exception e) {
        }

        binding.productTitle.setText(LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()));

        // The sale period line appears only when both start and end are non-empty, as the label
        // followed by "start - end" in day-month-year form.
        if (!TextUtils.isEmpty(productModel.getProductList().getSale_start())
                && !TextUtils.isEmpty(productModel.getProductList().getSale_end())) {

            String discountText = AppContext.getInstance().getContext().getResources().getString(R.string.product_sale_timestamp) + " "
                    + DateFormatter.formatDayMonthYearUtc(productModel.getProductList().getSale_start())
                    + " - "
                    + DateFormatter.formatDayMonthYearUtc(productModel.getProductList().getSale_end());

            binding.saleTimeText.setText(discountText);
            binding.saleTimeText.setVisibility(View.VISIBLE);
        }

        String goToWarrentyText = AppContext.getInstance().getContext().getString(R.string.product_text_go_to_warranty);
        String serviceType = productModel.getProductList().getService_name();

        // The warranty resource is a format string that receives the service name.
        binding.goToWarrantyText.setText(String.format(goToWarrentyText, serviceType));
        // On sale, the full price goes into fullPriceText, the price line and discount text are
        // shown, and the sale price is drawn in one color. Otherwise the price line, discount and
        // sale time are hidden, which also hides a sale period set just above, and the full price
        // goes into salePriceText in another color.
        if (productModel.getProductList().is_sale) {

            binding.salePriceText.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color10));
            String currency = AppContext.getInstance().getContext().getResources().getString(R.string.convert_baht);
            binding.fullPriceText.setText(String.format(currency, productModel.getProductList().getFit_full_price()));

            binding.priceLine.setVisibility(View.VISIBLE);
            binding.discountText.setVisibility(View.VISIBLE);

            binding.salePriceText.setText(String.format(currency, productModel.getProductList().getFit_sale_price()));
            binding.discountText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.product_sale_price), productModel.getProductList().getFit_discount()));
        } else {
            binding.priceLine.setVisibility(View.GONE);
            binding.discountText.setVisibility(View.GONE);
            binding.saleTimeText.setVisibility(View.GONE);

            binding.salePriceText.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color14));
            binding.salePriceText.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.convert_baht), productModel.getProductList().getFit_full_price()));
        }

        // Pager images come from the first element of getResults, while the share image comes from
        // getProductList's image list.
        loadImageUrls();
        imageAdapter = new ImagePagerAdapter(getParentActivity(), imageUrls);
        binding.imagePager.setAdapter(imageAdapter);

        int countPage = imageAdapter.getCount();
        // The indicator is attached only when there are at least two images; with one or none it
        // stays detached.
        if (countPage > 1) {
            binding.pageIndicator.setViewPager(binding.imagePager);
        }

        shareAfterLoad(i);
    }

    /**
     * Reads index 0 of getResults, so the reply must carry at least one result. When that result
     * has no images, the list is not cleared and the pager shows whatever it held before, which is
     * empty on first load.
     */
    private void loadImageUrls() {
        int itemCount = productModel.getResults().get(0).getImage_list().size();
        if (itemCount != 0) {
            imageUrls.clear();
            for (int j = 0; j < itemCount; j++) {
                imageUrls.add(productModel.getResults().get(0).getImage_list().get(j).getUrl());
            }
        }
    }


    /**
     * Passes the localized name and description and the first product image to openWithFragment.
     * When the product has no images, it uses the default image URL instead.
     */
    private void setupShareContent() {

        if (productModel.getProductList().getImage_list().size() > 0) {
            openWithFragment(this,
                    LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()),
                    LanguageHelper.getLocalizedModelText(productModel.getProductList().getDesc()),
                    productModel.getProductList().getImage_list().get(0).getUrl());
        } else {
            openWithFragment(this,
                    LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()),
                    LanguageHelper.getLocalizedModelText(productModel.getProductList().getDesc()),
                    DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()));
        }
    }

    /**
     * Only request code 1002 triggers shareProduct; any other code binds without it.
     */
    private void shareAfterLoad(int i) {
        if (i == 1002) {
            shareProduct();
        }
    }

    /**
     * Records the current analytics screen as the page type followed directly by the localized
     * product name, with no separator.
     */
    private void shareProduct() {
        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(),
                getPageType() + "" + LanguageHelper.getLocalizedModelText(productModel.getProductList().getName()));
    }
}
