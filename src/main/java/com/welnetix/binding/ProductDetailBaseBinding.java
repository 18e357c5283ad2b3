/*
 * Keeps typed, final references to the views of a product detail layout. These include an image
 * pager with a circle indicator and paging label, title, sale and price texts, and an HTML
 * WebView. There are also warranty, share, booking and back controls. A subclass resolves the
 * views and passes them in a fixed order to the protected constructor, which stores each once.
 * Most parameters are renamed when stored, so parameter and field names do not match.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

import library.com.core23library.utilities.TextViewPlus;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {

    /**
     * Set from the adapterProductPrice argument, while fullPriceText comes from priceOfSale, so
     * check this mapping before assuming which price a field shows.
     */
    public final TextViewPtt salePriceText;
    public final TextViewPtt discountText;
    /**
     * bookingButton comes from buttonGoToBooking, saleTimeText from detailDate and productTitle
     * from detailName.
     */
    public final TextViewPtt bookingButton;
    public final TextViewPtt shareButton;
    public final TextViewPtt saleTimeText;
    public final AppCompatImageView detailImage;
    public final TextViewPtt productTitle;
    public final LinearLayout warrantyButton;
    public final CirclePageIndicator pageIndicator;
    public final WebView detailWebView;
    public final RelativeLayout productPriceLayout;
    public final RelativeLayout saleLayout;
    public final AppCompatImageView priceLine;
    public final ViewPager imagePager;
    public final TextViewPtt fullPriceText;
    public final TextViewPtt goToWarrantyText;
    /**
     * The only field typed TextViewPlus; every other text field is TextViewPtt.
     */
    public final TextViewPlus pagingText;
    public final TextViewPtt backButton;

    /**
     * Eighteen view arguments follow _localFieldCount, nine of them TextViewPtt, so swapping two
     * of those compiles but attaches views to the wrong fields.
     */
    protected ProductDetailBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewPtt adapterProductPrice
        , TextViewPtt adapterProductPromotionTxt
        , TextViewPtt buttonGoToBooking
        , TextViewPtt buttonShare
        , TextViewPtt detailDate
        , AppCompatImageView detailImage
        , TextViewPtt detailName
        , LinearLayout goToWarranty
        , CirclePageIndicator indicatorViewpagerHighlight
        , WebView inforHtmlDetail
        , RelativeLayout layoutProductPrice
        , RelativeLayout layoutSale
        , AppCompatImageView line
        , ViewPager imagePager
        , TextViewPtt priceOfSale
        , TextViewPtt textGoToWarranty
        , TextViewPlus txtPaging
        , TextViewPtt backButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.salePriceText = adapterProductPrice;
        this.discountText = adapterProductPromotionTxt;
        this.bookingButton = buttonGoToBooking;
        this.shareButton = buttonShare;
        this.saleTimeText = detailDate;
        // Only detailImage, imagePager and backButton keep their parameter names; every other
        // field is renamed.
        this.detailImage = detailImage;
        this.productTitle = detailName;
        this.warrantyButton = goToWarranty;
        this.pageIndicator = indicatorViewpagerHighlight;
        this.detailWebView = inforHtmlDetail;
        this.productPriceLayout = layoutProductPrice;
        this.saleLayout = layoutSale;
        this.priceLine = line;
        this.imagePager = imagePager;
        this.fullPriceText = priceOfSale;
        this.goToWarrantyText = textGoToWarranty;
        this.pagingText = txtPaging;
        this.backButton = backButton;
    }



}
