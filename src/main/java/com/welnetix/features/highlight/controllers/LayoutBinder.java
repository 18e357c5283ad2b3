/*
 * Sets the highlight RecyclerView's layout manager and stores a matching item decoration on the
 * shared fragment, both chosen from the page config's componentStyle. Horizontal and card styles
 * get a vertical LinearLayoutManager with ListSpacingDecoration. Grid gets a GridLayoutManager
 * with GridSpacingDecoration including edges. Every other style, "_style_default" among them, gets
 * a GridLayoutManager with EdgeSpacingDecoration. Column count and spacing come from the
 * highlight_column and highlight_item_spacing integer resources.
 */
package com.welnetix.features.highlight.controllers;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.pttdigital.fitauto.R;
import com.welnetix.features.highlight.decoration.EdgeSpacingDecoration;
import com.welnetix.features.highlight.decoration.GridSpacingDecoration;
import com.welnetix.features.highlight.decoration.ListSpacingDecoration;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;

import library.com.core23library.utilities.AppContext;

public class LayoutBinder {

    private HighlighBaseVariable variable = null;

    public LayoutBinder(HighlighBaseVariable var) {
        this.variable = var;
    }

    /**
     * Goes through the fragment's ControllerSet, so getControllers() must be non-null; a null
     * there throws outside the try in configureLayout.
     */
    public void refreshLayout() {
        variable.getControllers().getLayoutBinder().configureLayout();
    }

    public void configureLayout() {
        try {

            String pageLayout = this.variable.getPageConfig().getMyPageConfig().componentStyle;
            // Order matters: a style containing both "_style_card" and "_style_grid" gets the
            // linear list.
            if((pageLayout.contains("_style_horizontal")) || (pageLayout.contains("_style_card"))){
                setupLinearLayout();
            } else if(pageLayout.contains("_style_grid")) {
                setupGridLayout();
            } else {
                setupCompactGrid();
            }
        } catch(Exception e) {
            // A null style or config is printed and ignored, leaving the previous layout manager
            // in place.
            e.printStackTrace();
        }
    }

    private void setupLinearLayout() {
        variable.setItemDecoration(new ListSpacingDecoration(variable.getParentActivity().getResources().getInteger(R.integer.highlight_item_spacing)));
        variable.setLayoutManager(new LinearLayoutManager(variable.getParentActivity()));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }

    private void setupGridLayout() {
        variable.setItemDecoration(new GridSpacingDecoration(variable.getParentActivity().getResources().getInteger(R.integer.highlight_column), variable.getResources().getInteger(R.integer.highlight_item_spacing), true));
        // The span count uses the same highlight_column resource as the decoration above, so
        // decoration columns match grid columns.
        variable.setLayoutManager(new GridLayoutManager(variable.getParentActivity(), AppContext.getInstance().getContext().getResources().getInteger(R.integer.highlight_column)));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }

    private void setupCompactGrid() {
        variable.setItemDecoration(new EdgeSpacingDecoration(variable.getResources().getInteger(R.integer.highlight_item_spacing)));
        variable.setLayoutManager(new GridLayoutManager(variable.getParentActivity(), AppContext.getInstance().getContext().getResources().getInteger(R.integer.highlight_column)));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }
}
