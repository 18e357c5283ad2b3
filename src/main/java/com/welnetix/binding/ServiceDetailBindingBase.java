package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of the service detail layout as final public fields, set once by the subclass
 * constructor.
 */
public abstract class ServiceDetailBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is passed straight to ViewDataBinding; the view parameters are stored in the
     * order given, so callers must match this order exactly.
     */
    protected ServiceDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt buttonBooking
        , RelativeLayout layoutServiceDates
        , SelectableRoundedImageView imagePromotion
        , CirclePageIndicator pageIndicator
        , WebView webDescription
        , TextViewPtt textLastVisitDate
        , LinearLayout layoutDetail
        , LinearLayout layoutPromotion
        , LinearLayout buttonPromotion
        , RelativeLayout layoutViewPage
        , TextViewPtt textServiceName
        , TextViewPtt textNextServiceDate
        , TextViewPtt textRegisterNumber
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBooking = buttonBooking;
        this.layoutServiceDates = layoutServiceDates;
        this.imagePromotion = imagePromotion;
        this.pageIndicator = pageIndicator;
        this.webDescription = webDescription;
        this.textLastVisitDate = textLastVisitDate;
        this.layoutDetail = layoutDetail;
        this.layoutPromotion = layoutPromotion;
        this.buttonPromotion = buttonPromotion;
        this.layoutViewPage = layoutViewPage;
        this.textServiceName = textServiceName;
        this.textNextServiceDate = textNextServiceDate;
        this.textRegisterNumber = textRegisterNumber;
        this.viewPager = viewPager;
    }
    /**
     * These views are assigned only in the constructor and never change afterwards.
     */
    public final TextViewPtt buttonBooking;
    public final RelativeLayout layoutServiceDates;
    public final SelectableRoundedImageView imagePromotion;
    public final CirclePageIndicator pageIndicator;
    public final WebView webDescription;
    public final TextViewPtt textLastVisitDate;
    public final LinearLayout layoutDetail;
    public final LinearLayout layoutPromotion;
    public final LinearLayout buttonPromotion;
    public final RelativeLayout layoutViewPage;
    public final TextViewPtt textServiceName;
    public final TextViewPtt textNextServiceDate;
    public final TextViewPtt textRegisterNumber;
    public final ViewPager viewPager;

}
