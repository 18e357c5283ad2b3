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
        , TextViewPtt buttonGoToBooking
        , RelativeLayout dateLayout
        , SelectableRoundedImageView imagePromotion
        , CirclePageIndicator indicatorViewpagerHighlight
        , WebView inforHtmlDetail
        , TextViewPtt lastVisitDate
        , LinearLayout layoutDetail
        , LinearLayout layoutPromotion
        , LinearLayout layoutSeeAll
        , RelativeLayout layoutViewPage
        , TextViewPtt name
        , TextViewPtt nextServiceEstimateDate
        , TextViewPtt registerNumber
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonGoToBooking = buttonGoToBooking;
        this.dateLayout = dateLayout;
        this.imagePromotion = imagePromotion;
        this.indicatorViewpagerHighlight = indicatorViewpagerHighlight;
        this.inforHtmlDetail = inforHtmlDetail;
        this.lastVisitDate = lastVisitDate;
        this.layoutDetail = layoutDetail;
        this.layoutPromotion = layoutPromotion;
        this.layoutSeeAll = layoutSeeAll;
        this.layoutViewPage = layoutViewPage;
        this.name = name;
        this.nextServiceEstimateDate = nextServiceEstimateDate;
        this.registerNumber = registerNumber;
        this.viewPager = viewPager;
    }
    /**
     * These views are assigned only in the constructor and never change afterwards.
     */
    public final TextViewPtt buttonGoToBooking;
    public final RelativeLayout dateLayout;
    public final SelectableRoundedImageView imagePromotion;
    public final CirclePageIndicator indicatorViewpagerHighlight;
    public final WebView inforHtmlDetail;
    public final TextViewPtt lastVisitDate;
    public final LinearLayout layoutDetail;
    public final LinearLayout layoutPromotion;
    public final LinearLayout layoutSeeAll;
    public final RelativeLayout layoutViewPage;
    public final TextViewPtt name;
    public final TextViewPtt nextServiceEstimateDate;
    public final TextViewPtt registerNumber;
    public final ViewPager viewPager;

}
