/*
 * Draws a line drawable under each attached row of a RecyclerView, spanning the list's width
 * inside its padding. The drawable is loaded once in the constructor and reused for every row on
 * every draw pass. Because no item offsets are added, row spacing does not change.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pttdigital.fitauto.R;

public class ListCenterListFullListDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public ListCenterListFullListDivider(Context context) {
        divider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A row ending at 200 with a bottom margin of 4 and a 2-pixel drawable gets a line
            // from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
