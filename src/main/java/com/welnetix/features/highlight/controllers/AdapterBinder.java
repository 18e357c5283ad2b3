/*
 * Binds the highlight RecyclerView to an adapter chosen from the page config's componentStyle
 * string, and keeps that adapter on the shared HighlighBaseVariable so it is built once and
 * reused. A style containing "_style_card" gets a HighlightCardAdapter. A style containing
 * "_style_horizontal", "_style_grid" or "_style_default" gets a HighlightViewAdapter, which also
 * receives the style. Any other style binds nothing. The fragment itself becomes the click
 * listener of each new adapter.
 */
package com.welnetix.features.highlight.controllers;

import com.welnetix.features.highlight.adapter.HighlightCardAdapter;
import com.welnetix.features.highlight.adapter.HighlightViewAdapter;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;

public class AdapterBinder {

    private HighlighBaseVariable variable = null;

    public AdapterBinder(HighlighBaseVariable var) {
        this.variable = var;
    }

    public void updateAdapter() {
        try {
            String pageLayout = this.variable.getPageConfig().getMyPageConfig().componentStyle;
            // Card is tested first, so a style such as "list_style_card_grid" takes the card
            // branch.
            if(pageLayout.contains("_style_card")) {
                if(this.variable.getCardAdapter() == null) {
                    this.variable.setCardAdapter(new HighlightCardAdapter(this.variable.getResults(), this.variable.getPageName(), isWhiteBackground()));
                    this.variable.getCardAdapter().setClickListener(this.variable);
                    this.variable.getRecyclerView().setAdapter(this.variable.getCardAdapter());
                } else {
                    // Later calls keep the same adapter and only swap in the current results
                    // before a full refresh.
                    this.variable.getCardAdapter().setItems(this.variable.getResults());
                    this.variable.getCardAdapter().notifyDataSetChanged();
                }
            } else if((pageLayout.contains("_style_horizontal")) || (pageLayout.contains("_style_grid")) || (pageLayout.contains("_style_default"))) {
                if(this.variable.getStyleAdapter() == null) {
                    this.variable.setStyleAdapter(new HighlightViewAdapter(this.variable.getParentActivity(), this.variable.getResults(), pageLayout, this.variable.getPageName()));
                    this.variable.getStyleAdapter().setClickListener(this.variable);
                    this.variable.getRecyclerView().setAdapter(this.variable.getStyleAdapter());
                } else {
                    this.variable.getStyleAdapter().setItems(this.variable.getResults());
                    this.variable.getStyleAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A missing config or a null style lands here and leaves the RecyclerView as it was.
            e.printStackTrace();
        }
    }

    /**
     * True only when itemTextBgColor contains the exact lowercase text "#ffffff"; "#FFFFFF" or a
     * missing config gives false.
     */
    private boolean isWhiteBackground() {
        try {
            return this.variable.getPageConfig().getMyPageConfig().itemTextBgColor.contains("#ffffff");
        } catch (Exception e) {
            return false;
        }
    }
}
