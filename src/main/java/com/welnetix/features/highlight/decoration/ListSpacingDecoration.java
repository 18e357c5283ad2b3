/*
 * Spaces a single-column list: each item gets left and bottom spacing and only adapter position 0
 * also gets top spacing, so items sit one spacing apart with no right offset.
 */
package com.welnetix.features.highlight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ListSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = spacing; // item column left
        outRect.bottom = spacing; // item bottom

        if(parent.getChildAdapterPosition(view) == 0) // make top spacing
            outRect.top = spacing;

    }
}
