/*
 * Abstract holder for the promotion screen's views. It covers a title area with title, subtitle
 * and date-range texts, an AppBarLayout, a TabLayout, a ViewPager, two plain View separators and a
 * submit control. The protected constructor stores each in a final field, in declaration order.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class PromotionBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final TextViewPtt submitButton;

  public final TextViewPtt dateLength;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available without a cast.
   */
  public final View line1;

  public final View line2;

  public final TabLayout tabBar;

  public final ViewPager viewPager;

  public final TextViewPtt subTitle;

  public final TextViewPtt title;

  public final RelativeLayout titlePage;

  protected PromotionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextViewPtt submitButton, TextViewPtt dateLength, View line1, View line2,
      TabLayout tabBar, ViewPager viewPager, TextViewPtt subTitle, TextViewPtt title,
      RelativeLayout titlePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.dateLength = dateLength;
    this.line1 = line1;
    this.line2 = line2;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
    this.subTitle = subTitle;
    this.title = title;
    this.titlePage = titlePage;
  }
}
