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

/**
 * Base for the product detail screen: final view references set once by the subclass constructor.
 */
public abstract class ProductDetailBaseBinding extends ViewDataBinding {

    public final TextViewPtt adapterPriceText;
    public final TextViewPtt adapterPromotionText;
    public final TextViewPtt goToBookingButton;
    public final TextViewPtt shareButton;
    public final TextViewPtt detailDateText;
    public final AppCompatImageView detailImage;
    public final TextViewPtt detailNameText;
    public final LinearLayout goToWarrantyLayout;
    public final CirclePageIndicator highlightIndicator;
    public final WebView inforHtmlWeb;
    public final RelativeLayout productPriceLayout;
    public final RelativeLayout saleLayout;
    public final AppCompatImageView lineImage;
    public final ViewPager newsGallery;
    public final TextViewPtt priceOfSaleText;
    public final TextViewPtt goToWarrantyText;
    public final TextViewPlus pagingText;

    /**
     * The subclass passes views by position; the parameter order here must match its argument
     * order.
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
        , ViewPager newsGallery
        , TextViewPtt priceOfSale
        , TextViewPtt textGoToWarranty
        , TextViewPlus txtPaging
    ) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterPriceText = adapterProductPrice;
        this.adapterPromotionText = adapterProductPromotionTxt;
        this.goToBookingButton = buttonGoToBooking;
        this.shareButton = buttonShare;
        this.detailDateText = detailDate;
        // The parameter shares its field's name, so this qualifier is needed to assign the field.
        this.detailImage = detailImage;
        this.detailNameText = detailName;
        this.goToWarrantyLayout = goToWarranty;
        this.highlightIndicator = indicatorViewpagerHighlight;
        this.inforHtmlWeb = inforHtmlDetail;
        this.productPriceLayout = layoutProductPrice;
        this.saleLayout = layoutSale;
        this.lineImage = line;
        this.newsGallery = newsGallery;
        this.priceOfSaleText = priceOfSale;
        this.goToWarrantyText = textGoToWarranty;
        // pagingText is a TextViewPlus, unlike the other text fields, so its cast in the subclass
        // must match.
        this.pagingText = txtPaging;
    }



}
