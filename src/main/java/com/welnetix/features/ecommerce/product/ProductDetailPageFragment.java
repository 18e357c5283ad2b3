/*
 * Runs a product detail screen. On the first view creation it reads the item_id argument, prepares
 * the web view and the buttons, and requests the detail URL built from pendingItems; the reply
 * goes to the presenter's load callback. showProduct expects productModel to be filled. It binds
 * the image pager and the first atom's price, stock and variant options, or hides the price views
 * when there are no atoms. The quantity arrows and add-to-cart act through the variant helper held
 * by adapter, and openUrl sends cart requests to the presenter's cart callback.
 */
package com.welnetix.features.ecommerce.product;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.ecommerce.product.helper.ProductDetailHelpers;
import com.welnetix.features.ecommerce.product.modules.ProductDetailVariableModule;
import com.welnetix.features.news.gallery.ImagePagerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.product.AtomModel;

public class ProductDetailPageFragment extends ProductDetailVariableModule {

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the gallery counter one-based: page index 0 shows as 1 and index 2 as 3. This
            // matches the 1 that showProduct sets before any swipe.
            getAdapter().getGalleryHelper().updateImageCounter(position+1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The id travels in the arguments bundle, so it survives re-creation; readArguments reads it
     * back under the same item_id key.
     */
    public static ProductDetailPageFragment newInstance(String item_id) {
        ProductDetailPageFragment fragment = new ProductDetailPageFragment();
        Bundle args = new Bundle();
        args.putString("item_id", item_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and empty so the framework can re-create the fragment; its state comes only from
     * the arguments.
     */
    public ProductDetailPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created before onCreateView because setupView, the click listener and
        // showProduct all reach the presenter and the variant helper through it.
        adapter = new ProductDetailHelpers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view re-creation. Injection, web view setup and the detail
        // request therefore run once per instance, and a later onCreateView returns the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);
            ButterKnife.inject(this, rootView);
            setupView();
        }
        return rootView;
    }

    /**
     * Order matters: readArguments must run before openDetailWebPage, because the detail URL is
     * built from pendingItems, which readArguments fills.
     */
    private void setupView() {
        readArguments();
        WebViewHelper.setupWebView(mProductWebviewDetail, getActivity());
        bindClickListeners();
        refreshIfLoggedIn();
        openDetailWebPage();
        postFragmentEvent(ProductDetailPageFragment.this);

    }

    /**
     * A failure in recordTransaction is only logged, so setup still goes on to the web view, the
     * listeners and the detail request.
     */
    private void readArguments() {
        itemId = getArguments().getString("item_id");
        loadPageConfig(getArguments().getString("page_id"));
        // Adds itemId to pendingItems, which openDetailWebPage turns into the detail URL.
        pendingItems.add(itemId);
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindClickListeners() {
        mBtAddToCart.setOnClickListener(clickListener);
        mArrowLeft.setOnClickListener(clickListener);
        mArrowRight.setOnClickListener(clickListener);

    }

    /**
     * Any exception while building or sending the request is caught and ignored, so no request
     * goes out and the screen stays as setupView left it.
     */
    public void openDetailWebPage() {
        try {
            couponCode = DetailManager.getDetailItemUrl(getActivity(), pendingItems);
            NetworkRequests.enqueueRequest(getActivity(), getAdapter().getPresenter().getLoadCallback(), couponCode, false, getClass(), 0, "none");
        } catch (Exception e) {
        }
    }

    /**
     * One listener serves all three buttons, told apart by comparing the tapped view. While
     * enabled is false, every tap only shows the out-of-stock toast.
     */
    View.OnClickListener clickListener = (v) -> {
            if (enabled) {
                if (v.equals(mBtAddToCart)) {
                    adapter.getVariantHelper().addToCart();
                    // Disabled after one tap so a second tap cannot add the item again; nothing
                    // here enables it again.
                    mBtAddToCart.setEnabled(false);
                } else if (v.equals(mArrowLeft)) {
                    // Quantity never drops below 1. At 1 the left arrow does nothing; at 3 it goes
                    // to 2 and the price is recomputed.
                    if (quantity > 1) {
                        quantity--;
                        adapter.getVariantHelper().refreshPrice();
                    }
                } else if (v.equals(mArrowRight)) {
                    // The right arrow has no upper bound here, and each step recomputes the price.
                    quantity++;
                    adapter.getVariantHelper().refreshPrice();
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.product_out_stock), Toast.LENGTH_LONG).show();
            }
    };

    /**
     * Requires productModel to be set. The counter is set to 1 before the pager adapter is
     * attached, so the first page reads as image one before any page change.
     */
    public void showProduct() {
        getAdapter().getGalleryHelper().updateImageCounter(1);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getActivity(), selectedVariantNames);
        mProductViewpager.setAdapter(pagerAdapter);
        mProductViewpager.addOnPageChangeListener(pageChangeListener);

        // Only the first atom drives the price. An empty atom list hides the indicator, amount,
        // variant and price views instead.
        if (productModel.getProductList().getAtom().size() > 0) {
            atomModel = productModel.getProductList().getAtom().get(0);
            adapter.getVariantHelper().bindAtomPrice(atomModel);
            selectedVariant = productModel.getProductList().getAtomResult().getId();
            ImageLoader.getInstance().displayImage(variantId, mBtAddToCart);
            // The loaded bitmap becomes the background of mRelativeAmount; a failed or cancelled
            // load leaves the background unchanged.
            ImageLoader.getInstance().loadImage(productId, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mRelativeAmount.setBackgroundDrawable(drawable);


                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
            // Runs after bindAtomPrice, once the first atom is bound. Variant options are loaded
            // only when the product has variant groups.
            adapter.getVariantHelper().refreshPrice();
            adapter.getVariantHelper().updateStockStatus();

            //check if got variant
            if (productModel.getProductList().getVariant_group().size() > 0) {
                adapter.getVariantHelper().indexAtoms();
                adapter.getVariantHelper().loadVariantOptions();
            }
        } else {
            getLinearProductIndicator().setVisibility(View.GONE);
            getRelativeAmount().setVisibility(View.GONE);
            getLinearVariant().setVisibility(View.GONE);
            getRelativePrice().setVisibility(View.GONE);
        }
    }

    /**
     * Sends cartUrl with the same flags as the detail request, but the reply goes to the
     * presenter's cart callback instead of the load callback.
     */
    public void openUrl(String cartUrl) {
        NetworkRequests.enqueueRequest(getContext(), getAdapter().getPresenter().getCartCallback(), cartUrl, false, getClass(), 0, "none");
    }
}
