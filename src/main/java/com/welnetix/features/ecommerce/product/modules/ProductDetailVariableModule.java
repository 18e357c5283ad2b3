/*
 * Holds the state and bound views of a product detail screen in a fragment built on
 * CouponBaseFragment. The views are filled in by the matching view injector. The state covers the
 * chosen variant, quantity, price, per-variant and attribute lists, a map of AtomModel values and
 * the spinners. All of it is exposed through getters and setters. The list getters hand out the
 * live lists, so helpers such as ProductDetailHelpers can read and change the same state that this
 * fragment holds.
 */
package com.welnetix.features.ecommerce.product.modules;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.ecommerce.product.helper.ProductDetailHelpers;
import com.torbeza.model.product.AtomModel;
import com.torbeza.model.product.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailVariableModule extends CouponBaseFragment {
    /**
     * Resolved from the runtime class, so an instance of a subclass reports the subclass's simple
     * name, not this class's.
     */
    protected final String className = this.getClass().getSimpleName();
    protected String selectedVariant;
    protected ProductModel productModel;
    protected AtomModel atomModel;
    /**
     * These collections start empty rather than null, so their getters can be iterated before
     * anything has been loaded into them.
     */
    protected ArrayList<String> variantNames = new ArrayList<>();
    protected ArrayList<String> selectedVariantNames = new ArrayList<>();
    protected boolean enabled = true;
    /**
     * Quantity starts at 1. setQuantity stores any int it is given, zero or negative included,
     * without checking.
     */
    protected int quantity = 1;
    /**
     * The price is kept as a String exactly as it is set; nothing here parses or formats it.
     */
    protected String price, variantId, productId;
    protected ArrayList<String> variantList = new ArrayList<>();
    protected ArrayList<ArrayList<String>> variantValues = new ArrayList<>();
    protected ArrayList<ArrayList<String>> variantPrices = new ArrayList<>();
    protected ArrayList<String> attributeNames = new ArrayList<>();
    protected ArrayList<String> attributeValues = new ArrayList<>();
    protected ArrayList<String> selectedValues = new ArrayList<>();
    protected ArrayList<String> variantCodes = new ArrayList<>();
    protected HashMap<String, AtomModel> atomMap = new HashMap<>();
    protected ArrayList<Spinner> spinners = new ArrayList<>();

    @InjectView(R.id.product_viewpager)
    protected ViewPager mProductViewpager;
    @InjectView(R.id.txt_paging)
    protected TextView mTxtPaging;
    @InjectView(R.id.title_name_txt)
    protected TextView mNameTitle;
    @InjectView(R.id.brand_name_txt)
    protected TextView mBrandNameTitle;
    @InjectView(R.id.old_price)
    protected TextView mOldPrice;
    @InjectView(R.id.new_price)
    protected TextView mNewPrice;
    @InjectView(R.id.inventory_stock)
    protected TextView mInventoryStock;

    @InjectView(R.id.amount)
    protected TextView mAmount;
    /**
     * Both arrows are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @InjectView(R.id.arrow_left)
    protected View mArrowLeft;
    @InjectView(R.id.arrow_right)
    protected View mArrowRight;
    @InjectView(R.id.relative_amount)
    protected RelativeLayout mRelativeAmount;

    @InjectView(R.id.linear_variant)
    protected LinearLayout mLinearVariant;
    @InjectView(R.id.total_price)
    protected TextView mTotalPrice;
    @InjectView(R.id.total_price_unit)
    protected TextView mTotalPriceUnit;
    @InjectView(R.id.bt_add_to_cart)
    protected ImageView mBtAddToCart;
    @InjectView(R.id.product_webview_detail)
    protected WebView mProductWebviewDetail;

    @InjectView(R.id.loadingview)
    protected ProgressBar mProgressBarLoading;
    @InjectView(R.id.background_fragment)
    protected ImageView mBackgroundFragment;

    /**
     * Returns the bound view itself, not a copy, so changes made through it show on screen.
     */
    public TextView getTxtPaging() {
        return mTxtPaging;
    }

    public TextView getNameTitle() {
        return mNameTitle;
    }

    public TextView getBrandNameTitle() {
        return mBrandNameTitle;
    }

    public TextView getOldPrice() {
        return mOldPrice;
    }

    public TextView getNewPrice() {
        return mNewPrice;
    }

    public TextView getInventoryStock() {
        return mInventoryStock;
    }

    public TextView getAmount() {
        return mAmount;
    }

    public RelativeLayout getRelativeAmount() {
        return mRelativeAmount;
    }

    public LinearLayout getLinearVariant() {
        return mLinearVariant;
    }

    public TextView getTotalPrice() {
        return mTotalPrice;
    }

    public TextView getTotalPriceUnit() {
        return mTotalPriceUnit;
    }

    public ImageView getBtAddToCart() {
        return mBtAddToCart;
    }

    public WebView getProductWebviewDetail() {
        return mProductWebviewDetail;
    }

    public ProgressBar getProgressBarLoading() {
        return mProgressBarLoading;
    }

    public ImageView getBackgroundFragment() {
        return mBackgroundFragment;
    }

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout relativeNoItem;
    @InjectView(R.id.relative_price)
    protected RelativeLayout relativePrice;
    @InjectView(R.id.linear_product_indicator)
    protected LinearLayout linear_product_indicator;
    public RelativeLayout getRelativeNoItem() {
        return relativeNoItem;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public AtomModel getAtomModel() {
        return atomModel;
    }

    /**
     * Returns the live list, not a copy. Additions or removals made by a caller are seen by this
     * fragment and by every other holder of the same reference.
     */
    public ArrayList<String> getVariantNames() {
        return variantNames;
    }

    public ArrayList<String> getSelectedVariantNames() {
        return selectedVariantNames;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<String> getVariantList() {
        return variantList;
    }

    public ArrayList<ArrayList<String>> getVariantValues() {
        return variantValues;
    }

    public ArrayList<ArrayList<String>> getVariantPrices() {
        return variantPrices;
    }

    public ArrayList<String> getAttributeNames() {
        return attributeNames;
    }

    public ArrayList<String> getAttributeValues() {
        return attributeValues;
    }

    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    public ArrayList<String> getVariantCodes() {
        return variantCodes;
    }

    public HashMap<String, AtomModel> getAtomMap() {
        return atomMap;
    }

    public ArrayList<Spinner> getSpinners() {
        return spinners;
    }

    public String getSelectedVariant() {
        return selectedVariant;
    }

    public LinearLayout getLinearProductIndicator() {
        return linear_product_indicator;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setAtomModel(AtomModel atomModel) {
        this.atomModel = atomModel;
    }

    /**
     * The adapter field is public and has no setter, so it is assigned directly on the field.
     * getAdapter returns whatever was stored there, which may be null.
     */
    public ProductDetailHelpers adapter;

    public ProductDetailHelpers getAdapter() {
        return adapter;
    }

    public void setSelectedVariant(String selectedVariant) {
        this.selectedVariant = selectedVariant;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public RelativeLayout getRelativePrice() {
        return relativePrice;
    }

    /**
     * This replaces both lists with new empty ones instead of clearing them. A list obtained
     * earlier from getAttributeNames or getAttributeValues keeps its old contents and is no longer
     * the fragment's list. Callers must fetch the lists again after a reset.
     */
    public void resetAttributeLists() {
        attributeNames = new ArrayList<String>();
        attributeValues = new ArrayList<String>();
    }

    protected View rootView;
    /**
     * The suffix starts with a space so it can follow a number directly. For example, a quantity
     * of 3 concatenated with it gives "3 qtt.".
     */
    protected final String quantityUnit = " qtt.";

    public String getQuantityUnit() {
        return quantityUnit;
    }
}
