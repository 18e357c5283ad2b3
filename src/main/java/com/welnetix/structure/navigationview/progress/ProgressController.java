/*
 * Creates one ProgressAnimator for the given activity and returns that same instance from every
 * getAnimator call.
 */
package com.welnetix.structure.navigationview.progress;

import com.welnetix.structure.navigationview.DrawerMainActivity;

public class ProgressController {
    ProgressAnimator animator;

    public ProgressController(DrawerMainActivity navigationActivity)
    {
        this.animator = new ProgressAnimator(navigationActivity);
    }
    public ProgressAnimator getAnimator( ) { return animator; }
}
