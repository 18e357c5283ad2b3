/*
 * Animates the hamburger-arrow drawable by posting Runnables on the activity's handler. Each
 * Runnable changes the activity's offset by 0.1 and copies it into the drawable's progress. Each
 * call also passes the drawable to the drawer toggle as its home-as-up indicator.
 */
package com.welnetix.structure.navigationview.progress;

import com.welnetix.structure.navigationview.DrawerMainActivity;

public class ProgressAnimator {
    DrawerMainActivity activity;

    public ProgressAnimator(DrawerMainActivity a) {
        this.activity = a;
    }
    public void animateClose() {
        Runnable closeAnimator = new Runnable() {
            @Override
            public void run() {
                // Counts down from the current offset without resetting it. Starting at 0, the
                // first step gives -0.1, so progress becomes 0 at once. Starting at 1, it takes
                // about ten steps, reposted with no delay.
                activity.setOffset((float) (activity.getOffset() - 0.1));
                if(activity.getOffset() < 0.1) {
                    activity.getDrawerController().setProgress(0);
                    activity.getHandler().removeCallbacks(this);
                    activity.setProgress(0);
                } else {
                    activity.getHandler().postDelayed(this, 0);
                    activity.getDrawerController().setProgress(activity.getOffset());
                }
            }
        };
        activity.getHandler().postDelayed(closeAnimator, 1);
        activity.hasPendingEventDetail().getDrawerToggle().setHomeAsUpIndicator(activity.getDrawerController());
    }
    public void animateOpen() {
        // Skipped when the icon is already fully an arrow. Otherwise it restarts from 0 and steps
        // up every 40 ms, roughly ten steps, until the offset passes 1 and progress is set to
        // exactly 1.
        if(activity.getDrawerController().getProgress() != 1) {

            activity.setOffset(0);
            Runnable openAnimator = new Runnable() {
                @Override
                public void run() {
                    activity.setOffset((float) (activity.getOffset() + 0.1));
                    if(activity.getOffset() > 1) {
                        activity.getDrawerController().setProgress(1);
                        activity.getHandler().removeCallbacks(this);
                    } else {
                        activity.getHandler().postDelayed(this, 40);
                        activity.getDrawerController().setProgress(activity.getOffset());
                    }
                }
            };
            activity.getHandler().postDelayed(openAnimator, 1);

        }
        activity.hasPendingEventDetail().getDrawerToggle().setHomeAsUpIndicator(activity.getDrawerController());

    }
}
