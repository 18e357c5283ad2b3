/*
 * Keeps final, public references to twelve views: an EditTextPtt, a RecyclerView, two ImageViews,
 * two LinearLayouts, two RelativeLayouts and four TextViewPtt. The constructor builds
 * ViewDataBinding first and then stores each view once. Nothing in this class changes them later.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class SelectOtherServiceBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt buttonSubmit;
    public final EditTextPtt editOtherService;
    public final TextViewPtt iconExclamationCircle;
    public final LinearLayout layoutOtherService;
    public final LinearLayout layoutServiceSelectedTerms;
    public final RecyclerView list;
    public final ImageView pathLeft;
    public final ImageView pathRight;
    public final RelativeLayout selectOthers;
    public final TextViewPtt subTitle;
    public final TextViewPtt title;
    public final RelativeLayout titlePage;

    /**
     * Same-typed parameters sit apart (buttonSubmit, iconExclamationCircle, subTitle and title are
     * all TextViewPtt), so a wrong order still compiles. SelectOtherServiceBinding passes slots 1,
     * 10, 12, 9, 11, 5, 7, 8, 6, 3, 4 and 2 in this order.
     */
    protected SelectOtherServiceBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt buttonSubmit
            , EditTextPtt editOtherService
            , TextViewPtt iconExclamationCircle
            , LinearLayout layoutOtherService
            , LinearLayout layoutServiceSelectedTerms
            , RecyclerView list
            , ImageView pathLeft
            , ImageView pathRight
            , RelativeLayout selectOthers
            , TextViewPtt subTitle
            , TextViewPtt title
            , RelativeLayout titlePage
            ) {
        // localFieldCount sizes ViewDataBinding's table of field observers, and
        // SelectOtherServiceBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.editOtherService = editOtherService;
        this.iconExclamationCircle = iconExclamationCircle;
        this.layoutOtherService = layoutOtherService;
        this.layoutServiceSelectedTerms = layoutServiceSelectedTerms;
        this.list = list;
        this.pathLeft = pathLeft;
        this.pathRight = pathRight;
        this.selectOthers = selectOthers;
        this.subTitle = subTitle;
        this.title = title;
        this.titlePage = titlePage;
    }
}
