/*
 * Binds the popup's views into a PopupCategoryBaseVariable and clears them again. inject looks up
 * each view by id in the given source through the ButterKnife Finder, casts it to the field's type
 * and stores it straight into the target's protected fields; reset sets those same fields back to
 * null. Both methods must name the same sixteen fields, and inject has to run before any code
 * reads them.
 */
package com.welnetix.features.category.modules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.RadioButtonPtt;
import com.welnetix.widget.TextViewPtt;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Typed on T so subclasses of the popup can be bound with the same lookups, since every field
 * written here is declared on PopupCategoryBaseVariable.
 */
public class PopupCategoryBaseVariable$$ViewInjector<T extends PopupCategoryBaseVariable> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: if the id is missing from the source, or the view has the wrong
        // class, the Finder fails with an error that names the field through the description
        // string passed alongside.
        target.searchText = (EditText) finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
        // The title id comes from com.torbeza.R rather than the app's own R, matching the
        // annotation on the field, so the layout must contain a view with that id.
        target.title = (TextViewPtt) finder.castView(finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'"), com.torbeza.R.id.title, "field 'title'");
        target.filterByTv = (TextViewPtt) finder.castView(finder.findRequiredView(source, R.id.filter_by_tv, "field 'filterByTv'"), R.id.filter_by_tv, "field 'filterByTv'");
        target.cateList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.cate_list, "field 'cateList'"), R.id.cate_list, "field 'cateList'");
        target.bestMatchItem = (RadioButtonPtt) finder.castView(finder.findRequiredView(source, R.id.best_match_item, "field 'bestMatchItem'"), R.id.best_match_item, "field 'bestMatchItem'");
        target.descendingItem = (RadioButtonPtt) finder.castView(finder.findRequiredView(source, R.id.descending_item, "field 'descendingItem'"), R.id.descending_item, "field 'descendingItem'");
        target.sortByRadioGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.sort_by_radio_group, "field 'sortByRadioGroup'"), R.id.sort_by_radio_group, "field 'sortByRadioGroup'");
        target.btCanceled = (TextViewPtt) finder.castView(finder.findRequiredView(source, R.id.bt_canceled, "field 'btCanceled'"), R.id.bt_canceled, "field 'btCanceled'");
        target.btSubmit = (TextViewPtt) finder.castView(finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'"), R.id.bt_submit, "field 'btSubmit'");
        target.layoutSubmit = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_submit, "field 'layoutSubmit'"), R.id.layout_submit, "field 'layoutSubmit'");
        target.textNoCate = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.text_no_cate, "field 'textNoCate'"), R.id.text_no_cate, "field 'textNoCate'");
        target.bgFilter = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bg_filter, "field 'bgFilter'"), R.id.bg_filter, "field 'bgFilter'");
        target.filterByTvPromotion = (TextViewPtt) finder.castView(finder.findRequiredView(source, R.id.filter_by_tv_promotion, "field 'filterByTvPromotion'"), R.id.filter_by_tv_promotion, "field 'filterByTvPromotion'");
        target.cateListPromotion = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.cate_list_promotion, "field 'cateListPromotion'"), R.id.cate_list_promotion, "field 'cateListPromotion'");
        // Stored as a plain View, so no cast step is needed.
        target.viewLineForyou = (View) finder.findRequiredView(source, R.id.view_line_foryou, "field 'viewLineForyou'");
        target.foryouItem = (RadioButtonPtt) finder.castView(finder.findRequiredView(source, R.id.foryou_item, "field 'foryouItem'"), R.id.foryou_item, "field 'foryouItem'");
    }

    @Override
    public void reset(T target) {
        // Dropping every reference lets the old view tree be released once the target is unbound;
        // any later access to these fields sees null until inject runs again.
        target.searchText = null;
        target.title = null;
        target.filterByTv = null;
        target.cateList = null;
        target.bestMatchItem = null;
        target.descendingItem = null;
        target.sortByRadioGroup = null;
        target.btCanceled = null;
        target.btSubmit = null;
        target.layoutSubmit = null;
        target.textNoCate = null;
        target.bgFilter = null;
        target.filterByTvPromotion = null;
        target.cateListPromotion = null;
        target.viewLineForyou = null;
        target.foryouItem = null;
    }
}
