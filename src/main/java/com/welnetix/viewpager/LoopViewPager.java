/*
 * scrollTask runs on a handler bound to the looper of the thread that creates the view. While
 * autoScroll is on, it advances one page with animation, or at the last page jumps to page 0
 * without animation when cycle is set, and then posts itself again. startAutoScroll arms it after
 * one interval, and detaching from the window stops it and clears pending posts.
 */
package com.welnetix.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once cycling is on and auto scroll started, moves to the next page every
 * interval ms and from the last page back to the first.
 */
public class LoopViewPager extends ViewPager {
    private final Handler handler = new Handler();
    private boolean cycle;
    /**
     * Delay in milliseconds between steps; setInterval takes effect at the next post.
     */
    private long interval = 4000;
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            // With no adapter or fewer than two pages nothing moves, but the task keeps
            // rescheduling itself.
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    // Without cycle, the pager stays on the last page while the task keeps
                    // ticking.
                    if (cycle) {
                        setCurrentItem(0, false);
                    }
                } else {
                    setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list index a pager position stands for, for a list of count items.
     */
    public static int toRealPosition(int position, int count) {
        // Example: position 7 with 5 items gives 2; a count of 0 throws ArithmeticException.
        return position % count;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending post first keeps repeated calls from running two chains at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
