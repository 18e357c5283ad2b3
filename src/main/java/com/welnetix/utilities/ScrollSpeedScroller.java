/*
 * A Scroller that multiplies every requested scroll duration by an adjustable factor. A factor of
 * 2 turns a 250 ms scroll into 500 ms, 0.5 halves it, and the default of 1 leaves it unchanged.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollSpeedScroller extends Scroller {

	private double scrollFactor = 1;

	public ScrollSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollFactor(double scrollFactor) {
		this.scrollFactor = scrollFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Scale the received duration by the scroll factor
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
	}
}
