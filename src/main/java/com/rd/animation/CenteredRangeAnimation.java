/*
 * Animates a range [leftBound, rightBound] of half-width radius from one center to another in two
 * equal halves: one edge moves first, then the other. setParams rebuilds an AnimatorSet of two
 * sequential int ValueAnimators, but only when a parameter changes. Each animator tick writes one
 * edge into the shared fields and reports both edges to the update listener. setProgress drives
 * the same animators by seeking rather than playing, so the range can follow an external progress
 * value from 0 to 1.
 */
package com.rd.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CenteredRangeAnimation extends BaseAnimation<CenteredRangeAnimation> {

    int center;
    int radius;
    int position;
    /**
     * These are the live edges of the range. Each update callback rewrites one of them and then
     * reports both, so the edge not being animated keeps its last written value.
     */
    int leftBound;
    int rightBound;

    /**
     * Chooses which edge moves in the first half: false moves leftBound first, true moves
     * rightBound first. computeBounds and the update listener both branch on it and must stay in
     * step.
     */
    boolean reverse;

    public CenteredRangeAnimation(ValueController.UpdateListener progressListener) {
        super(progressListener);
    }

    @Override
    public CenteredRangeAnimation setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }
    public CenteredRangeAnimation setParams(int center, int position, int radius, boolean reverse) {
        // Skips the rebuild when nothing changed, so repeated calls with the same arguments keep
        // the current animators and their play position. On a new instance the fields are 0 and
        // false, so setParams(0, 0, 0, false) builds nothing.
        if (hasChanged(center, position, radius, reverse)) {
            animatorSet = createAnimator();

            this.center = center;
            this.position = position;
            this.radius = radius;
            this.reverse = reverse;
            // Seeds both edges at the start range so that the first listener update, which
            // rewrites only one edge, still reports a correct value for the other edge.
            this.leftBound = center - radius;
            this.rightBound = center + radius;

            RangeBounds bounds = computeBounds(reverse);

            // Uses integer halving: duration 401 gives two 200 ms halves. The value is fixed into
            // the animators here, so a later setDuration alone does not change them; call it
            // before setParams.
            long halfDuration = duration / 2;
            // Example with center 10, position 12, radius 4 and reverse false: anim1 moves
            // leftBound from 6 to 8 while rightBound stays 14, then anim2 moves rightBound from 14
            // to 16.
            ValueAnimator anim1 = createUpdateAnimator(bounds.firstStart, bounds.firstEnd, halfDuration, false);
            ValueAnimator anim2 = createUpdateAnimator(bounds.secondStart, bounds.secondEnd, halfDuration, true);

            ((AnimatorSet)animatorSet).playSequentially(anim1, anim2);
        }
        return this;
    }

    // Seeks the child animators in sequence so that together they reflect the given progress.
    public CenteredRangeAnimation setProgress(float progress) {
        if (animatorSet != null) {
            // Example: duration 400 gives two 200 ms children. Progress 0.75 seeks 300 ms, so the
            // first child gets 200 and the remaining 100 goes to the second.
            long seekTime = (long)(duration * progress);

            for (Animator anim : ((AnimatorSet)animatorSet).getChildAnimations()) {
                ValueAnimator valueAnim = (ValueAnimator)anim;

                long playTime = valueAnim.getDuration();
                // Clamping keeps negative progress at play time 0 and caps each child at its own
                // duration, so progress above 1 leaves both children at their ends.
                seekTime = seekTime < 0 ? 0 : seekTime;
                playTime = seekTime < playTime ? seekTime : playTime;

                if (valueAnim.getValues() != null && valueAnim.getValues().length > 0) {
                    valueAnim.setCurrentPlayTime(playTime);
                }

                // Carries the unused seek time on to the next child.
                seekTime -= playTime;
            }
        }
        return this;
    }
    ValueAnimator createUpdateAnimator(final int firstValue, final int secondValue, long duration, final boolean animationEnd) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(firstValue, secondValue);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // animationEnd false marks the first-half animator. Combined with reverse, it
                // picks the same edge that computeBounds gave firstStart and firstEnd, and the
                // second-half animator takes the other edge.
                if (!animationEnd) {
                    if (reverse) {
                        rightBound = value;
                    } else {
                        leftBound = value;
                    }
                } else {
                    if (reverse) {
                        leftBound = value;
                    } else {
                        rightBound = value;
                    }
                }

                listener.onUpdate(leftBound, rightBound);
            }
        });
        return valueAnimator;
    }
    boolean hasChanged(int center, int position, int radius, boolean reverse) {
        if (this.center != center)
            return true;

        if (this.position != position)
            return true;

        if (this.radius != radius)
            return true;

        if (this.reverse != reverse)
            return true;

        return false;
    }
    // Start and end values of both edges; the leading edge moves first.
    RangeBounds computeBounds(boolean reverse) {
        int firstStart;
        int firstEnd;
        int secondStart;
        int secondEnd;

        if (reverse) {
            firstStart = center + radius;
            firstEnd = position + radius;
            secondStart = center - radius;
            secondEnd = position - radius;

        } else {
            firstStart = center - radius;
            firstEnd = position - radius;
            secondStart = center + radius;
            secondEnd = position + radius;
        }

        return new RangeBounds(firstStart, firstEnd, secondStart, secondEnd);
    }

    class RangeBounds {
        final int firstStart;
        final int firstEnd;
        final int secondStart;
        final int secondEnd;

        RangeBounds(int firstStart, int firstEnd, int secondStart, int secondEnd) {
            this.firstStart = firstStart;
            this.firstEnd = firstEnd;
            this.secondStart = secondStart;
            this.secondEnd = secondEnd;
        }
    }
}
