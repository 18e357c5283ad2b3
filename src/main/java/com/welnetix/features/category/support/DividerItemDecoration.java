/*
 * Draws the line_divider_cat drawable under every visible row, across the list's width minus its
 * side padding. No item offsets are reserved, so the line is painted over whatever lies below each
 * row.
 */
package com.welnetix.features.category.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pttdigital.fitauto.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;

	public DividerItemDecoration(Context context) {

		divider = ContextCompat.getDrawable(context, R.drawable.line_divider_cat);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();

			// Example: a row ending at 200 with a bottom margin of 4 and a 2-pixel drawable gives
			// bounds from 204 to 206.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

}
