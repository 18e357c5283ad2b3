// Stand-in for the page indicator library's BaseAnimation (no registry serves it): what an
// indicator animation such as CenteredRangeAnimation builds on: its duration, the listener its
// values go to, and its animator.
package com.rd.animation;

import android.animation.Animator;

public abstract class BaseAnimation<T extends BaseAnimation> {

    public static final int DEFAULT_ANIMATION_TIME = 350;

    protected long duration = DEFAULT_ANIMATION_TIME;
    protected ValueController.UpdateListener listener;
    protected Animator animatorSet;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        this.animatorSet = createAnimator();
    }

    public abstract Animator createAnimator();

    /** Kept for the animator that the subclass builds next (see CenteredRangeAnimation.setParams). */
    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
