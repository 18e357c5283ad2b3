/*
 * Offsets grid items: each gets left and bottom spacing, only adapter position 0 gets top spacing,
 * and positions divisible by 3 get right spacing.
 */
package com.welnetix.features.highlight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing; // item column left
        outRect.bottom = spacing; // item bottom

        if(parent.getChildAdapterPosition(view) == 0) {  // make top spacing
            outRect.top = spacing;
        }

        // With spacing 8, positions 0, 3 and 6 get right 8, while position 4 keeps right 0.
        if(parent.getChildAdapterPosition(view) % 3 == 0) { // make right spacing
            outRect.right = spacing;
        }
    }
}
