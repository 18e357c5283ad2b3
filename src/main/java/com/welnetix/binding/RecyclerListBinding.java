/*
 * Abstract holder for a list screen's views: a SwipeRefreshLayout, a NestedScrollView, a
 * RecyclerView, header, footer, content and empty-state layouts, a ProgressBar, a back image and a
 * title text. The protected constructor stores each view in a final field.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final AppCompatImageView backImage;

  public final RelativeLayout contentLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final RelativeLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final TextViewPtt titleText;

  /**
   * footerLayout comes before headerLayout in this parameter list, while the body assigns
   * headerLayout first. Only the parameter position matters to subclasses passing views.
   */
  protected RecyclerListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout, LinearLayout headerLayout, RelativeLayout emptyLayout,
      ProgressBar progressBar, AppCompatImageView backImage, TextViewPtt titleText,
      RecyclerView recyclerView, RelativeLayout contentLayout, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.backImage = backImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }
}
