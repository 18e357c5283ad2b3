/*
 * Binds the views of a category popup layout to fields of a PopupCategoryFragment, and clears them
 * again. inject looks up each required view by resource id in the source and stores it on the
 * target, casting to the field's type where needed. reset sets the same fields back to null. Both
 * methods first delegate to the base-class injector, so the inherited fields are handled in the
 * same call.
 */
package com.welnetix.features.category;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable$$ViewInjector;

public class PopupCategoryFragment$$ViewInjector<T extends PopupCategoryFragment> extends PopupCategoryBaseVariable$$ViewInjector<T> {
  /**
   * The superclass binds the inherited fields first; findRequiredView fails with the quoted field
   * description when the id is absent from the layout, so every id listed here must exist in the
   * inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.most_discount_item, "field 'mostDiscountItem'");
    target.mostDiscountItem = finder.castView(view, R.id.most_discount_item, "field 'mostDiscountItem'");
    view = finder.findRequiredView(source, R.id.view_line_most_discount, "field 'viewLineMostDiscount'");
    // Divider lines are typed as plain View, so they are assigned without castView.
    target.viewLineMostDiscount = view;
    view = finder.findRequiredView(source, R.id.full_price_desc_item, "field 'fullPriceDescItem'");
    target.fullPriceDescItem = finder.castView(view, R.id.full_price_desc_item, "field 'fullPriceDescItem'");
    view = finder.findRequiredView(source, R.id.view_line_full_price_desc, "field 'viewLineFullPriceDesc'");
    target.viewLineFullPriceDesc = view;
    view = finder.findRequiredView(source, R.id.full_price_item, "field 'fullPriceItem'");
    target.fullPriceItem = finder.castView(view, R.id.full_price_item, "field 'fullPriceItem'");
    view = finder.findRequiredView(source, R.id.view_line_full_price, "field 'viewLineFullPrice'");
    target.viewLineFullPrice = view;
    view = finder.findRequiredView(source, R.id.view_line_best_match, "field 'viewLineBestMatch'");
    target.viewLineBestMatch = view;
    view = finder.findRequiredView(source, R.id.view_line_name, "field 'viewLineName'");
    target.viewLineName = view;
    view = finder.findRequiredView(source, R.id.name_item, "field 'nameItem'");
    target.nameItem = finder.castView(view, R.id.name_item, "field 'nameItem'");
  }

  /**
   * Nulls every field that inject set, after the base class clears its own, so the target keeps no
   * references to views from the layout.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mostDiscountItem = null;
    target.viewLineMostDiscount = null;
    target.fullPriceDescItem = null;
    target.viewLineFullPriceDesc = null;
    target.fullPriceItem = null;
    target.viewLineFullPrice = null;
    target.viewLineBestMatch = null;
    target.viewLineName = null;
    target.nameItem = null;
  }
}
