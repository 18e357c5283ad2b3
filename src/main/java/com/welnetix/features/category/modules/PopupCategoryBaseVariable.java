/*
 * Holds the shared state for a category filter popup dialog: the bound views, the filter and
 * promotion filter lists, the selected category and filter, and the list adapter and layout
 * manager. Fields are protected so subclasses fill them, while the getters hand the same objects
 * to outside callers. getSortOrder reads the checked sort radio button's tag, so the views must be
 * bound and rootView set before it is called.
 */
package com.welnetix.features.category.modules;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.support.PresenterBundle;
import com.welnetix.widget.RadioButtonPtt;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class PopupCategoryBaseVariable extends DialogFragment{

    /**
     * Uses the runtime class, so a subclass gets its own simple name here.
     */
    protected final String tag=getClass().getSimpleName();
    /**
     * Returned by getView in place of the framework's view, so callers see whatever this field
     * holds, null until it is assigned.
     */
    protected View rootView;
    @InjectView(R.id.search_text)
    protected EditText searchText;
    @InjectView(com.torbeza.R.id.title)
    protected TextViewPtt title;
    @InjectView(R.id.filter_by_tv)
    protected TextViewPtt filterByTv;
    @InjectView(R.id.cate_list)
    protected RecyclerView cateList;
    @InjectView(R.id.best_match_item)
    protected RadioButtonPtt bestMatchItem;
    @InjectView(R.id.descending_item)
    protected RadioButtonPtt descendingItem;
    @InjectView(R.id.sort_by_radio_group)
    protected RadioGroup sortByRadioGroup;
    @InjectView(R.id.bt_canceled)
    protected TextViewPtt btCanceled;
    @InjectView(R.id.bt_submit)
    protected TextViewPtt btSubmit;
    @InjectView(R.id.layout_submit)
    protected LinearLayout layoutSubmit;
    @InjectView(R.id.text_no_cate)
    protected TextViewPlus textNoCate;
    /**
     * Start as empty lists; the getters return these same instances, so changes made by callers
     * show up in this object.
     */
    protected ArrayList<FilterModel> filters = new ArrayList<FilterModel>();
    protected ArrayList<String> categoryNames = new ArrayList<String>();
    protected String selectedCategory;
    protected String selectedCategoryId;
    protected RecyclerView.LayoutManager layoutManager;
    protected PresenterBundle categoryAdapter;
    protected FilterModel selectedFilter;
    protected String categoryKey;
    protected boolean filterChanged = false;
    @InjectView(R.id.bg_filter)
    protected RelativeLayout bgFilter;
    @InjectView(R.id.filter_by_tv_promotion)
    protected TextViewPtt filterByTvPromotion;
    @InjectView(R.id.cate_list_promotion)
    protected RecyclerView cateListPromotion;
    /**
     * A second list, separate from filters, with its own chosen entry kept in promotionFilter.
     */
    protected ArrayList<FilterModel> promotionFilters = new ArrayList<FilterModel>();
    protected FilterModel promotionFilter;
    @InjectView(R.id.view_line_foryou)
    protected View viewLineForyou;
    @InjectView(R.id.foryou_item)
    protected RadioButtonPtt foryouItem;

    public PopupCategoryBaseVariable() {
    }

    /**
     * Overrides the Fragment method to return rootView, not the view the framework recorded from
     * onCreateView.
     */
    @Override
    public View getView() {
        return rootView;
    }

    public RecyclerView getCateList() {
        return cateList;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public TextViewPtt getSubmitButton() {
        return btSubmit;
    }

    public TextView getNoCateText() {
        return this.textNoCate;
    }

    public ArrayList<FilterModel> getFilters() {
        return filters;
    }

    public ArrayList<String> getCategoryNames() {
        return categoryNames;
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedFilter(FilterModel filter) {
        this.selectedFilter = filter;
    }

    public FilterModel getSelectedFilter() {
        return selectedFilter;
    }

    public FilterModel getPromotionFilter() {
        return promotionFilter;
    }

    public void setPromotionFilter(FilterModel promotionFilter) {
        this.promotionFilter = promotionFilter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public PresenterBundle getCategoryAdapter() {
        return categoryAdapter;
    }

    public RelativeLayout getBgFilter() {
        return bgFilter;
    }

    public RecyclerView getCateListPromotion() {
        return this.cateListPromotion;
    }

    public ArrayList<FilterModel> getPromotionFilters() {
        return promotionFilters;
    }

    /**
     * Returns an empty string when nothing is checked, because getCheckedRadioButtonId gives -1
     * then; otherwise the order is the checked button's tag as text, so when descendingItem is
     * checked its tag becomes the returned value.
     */
    public String getSortOrder() {
        String order = "";
        int id = sortByRadioGroup.getCheckedRadioButtonId();
        if (id != -1) {
            // The id is resolved through rootView, so the checked button must live inside that
            // view and carry a tag, or the lookup or toString fails.
            RadioButtonPtt radioButton = (RadioButtonPtt) rootView.findViewById(id);
            order = radioButton.getTag().toString();
        }
        return order;
    }
}
