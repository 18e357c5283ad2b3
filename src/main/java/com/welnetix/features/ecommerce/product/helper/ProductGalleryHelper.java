/*
 * Prepares the product page's visuals from the fragment's shared state. loadProductInfo loads page
 * config, toolbar, tracking and ConfigStore-driven ids, price and background. loadImageUrls fills
 * the image URL list that updateImageCounter counts. createVariantSpinners builds one dropdown per
 * variant group from the fragment's variantValues, and each selection calls
 * VariantHelper.selectVariant. It then loads an image from the URI held by getPrice() and sets it
 * as the background of every spinner. All lists live in the fragment, so the helper keeps no state
 * of its own.
 */
package com.welnetix.features.ecommerce.product.helper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.features.ecommerce.product.ProductDetailPageFragment;
import com.welnetix.utilities.DefaultImageHolder;
import com.velvedex.ConfigStore;

import library.com.core23library.display.ScreenUtils;

public class ProductGalleryHelper {

    private final String tag = "DrawerArrowHelper";
    ProductDetailPageFragment fragment;

    public ProductGalleryHelper(ProductDetailPageFragment fragment) {
        this.fragment = fragment;
    }


    public void loadProductInfo() {
        try {
            fragment.setTrackingPath("product_page", fragment.getProductModel().getProductList().getApplayout_id());
            // The page config must be loaded before the ConfigStore lookups below read its setting
            // keys.
            fragment.loadPageConfig(fragment.getPageName());
            fragment.getPresenter().getToolbarController().showToolbar(fragment.getPageType(), true);
            // Each ConfigStore lookup is keyed by a setting id from the page config. If one
            // throws, the catch skips every later step, so the price or background may stay unset.
            String imageSetting = ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBgImageId);
            fragment.setProductId(ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().productIdSettingKey));
            fragment.setVariantId(ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().variantIdSettingKey));
            fragment.setPrice(ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().priceSettingKey));
            ImageLoader.getInstance().displayImage(imageSetting, fragment.getBackgroundFragment());
        } catch (Exception e) {
        }
    }

    /**
     * Load image url list
     */
    public void loadImageUrls() {
        // The list is cleared first so a reload does not append to the previous product's URLs.
        fragment.getSelectedVariantNames().clear();
        if (fragment.getProductModel().getProductList().getImage_list().size() > 0) {
            for (int i = 0; i < fragment.getProductModel().getProductList().getImage_list().size(); i++) {
                fragment.getSelectedVariantNames().add(fragment.getProductModel().getProductList().getImage_list().get(i).getUrl());
            }
        } else {
            // With no product images, a single default image entry is used, so the counter then
            // reads "1 / 1". An empty string is also appended to variantNames, which is not
            // cleared here.
            fragment.getVariantNames().add("");
            fragment.getSelectedVariantNames().add(DefaultImageHolder.getDefaultImageUrl(fragment.getActivity()));
        }
    }

    /**
     * Show image counter
     *
     * @param current 1-based position of the displayed image
     */
    public void updateImageCounter(int current) {
        if (fragment.getSelectedVariantNames().size() > 0) {
            fragment.getTxtPaging().setVisibility(View.VISIBLE);
            // With current 2 and five URLs the label reads "2 / 5"; an empty list hides the label
            // instead.
            fragment.getTxtPaging().setText(current + " / " + fragment.getSelectedVariantNames().size());
        } else {
            fragment.getTxtPaging().setVisibility(View.GONE);
        }
    }

    /**
     * Show Spinner
     */
    public void createVariantSpinners() {
        // Without the container or an activity there is nothing to inflate into, so no spinners
        // are built and no background image is requested.
        if (fragment.getLinearVariant() == null || fragment.getActivity() == null)
            return;

        fragment.getLinearVariant().removeAllViews();
        // A one-element array lets the anonymous image listener below assign the loaded drawable.
        final Drawable[] bk = new Drawable[1];
        for (int i = 0, size = fragment.getVariantValues().size(); i < size; i++) {
            final Spinner spinner = new Spinner(fragment.getActivity(), Spinner.MODE_DROPDOWN);
            // The spinner is added before its layout params are read, because the LinearLayout
            // parent supplies LinearLayout.LayoutParams on addView and the cast below relies on
            // that.
            fragment.getLinearVariant().addView(spinner);
            fragment.getSpinners().add(spinner);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spinner.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The height is 36 dp converted to pixels; the margins are raw pixels.
            params.height = (int) ScreenUtils.dpToPx(36, fragment.getActivity());
            params.setMargins(5, 5, 5, 5);
            spinner.setLayoutParams(params);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Recomputes the chosen atom from all spinners' current positions, not just
                    // this one. Android also reports the initial selection, so this can run
                    // without user input.
                    fragment.getAdapter().getVariantHelper().selectVariant();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            if (fragment.getVariantValues().size() > 0) {
                // A final copy of the loop index, so the adapter reads row idx of variantValues
                // for this spinner's labels.
                final int idx = i;
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_spinner_item, fragment.getVariantValues().get(i)) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        textView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        textView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        textView.setGravity(Gravity.CENTER);
                        // The closed view uses dpToPx(6) as its text size and dropdown rows use
                        // dpToPx(5), so sizes scale with screen density.
                        textView.setTextSize(ScreenUtils.dpToPx(6, fragment.getActivity()));
                        textView.setBackgroundColor(Color.TRANSPARENT);
                        textView.setText(fragment.getVariantValues().get(idx).get(position));
                        return view;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        textView.setText(fragment.getVariantValues().get(idx).get(position));
                        textView.setTextSize(ScreenUtils.dpToPx(5, fragment.getActivity()));
                        return view;
                    }
                };
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }

        }

        // The load runs asynchronously. On completion the bitmap is wrapped and applied to all
        // spinners present at that moment, while failure or cancellation leaves the default
        // backgrounds.
        ImageLoader.getInstance().loadImage(fragment.getPrice(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                bk[0] = new BitmapDrawable(bitmap);
                applySpinnerBackground(bk[0]);

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    public void applySpinnerBackground(Drawable bk) {
        for (int i = 0; i < fragment.getSpinners().size(); i++) {
            // The same Drawable instance is set on every spinner in the fragment's list.
            fragment.getSpinners().get(i).setBackgroundDrawable(bk);
        }
    }

}
