// Stand-in for the expandable layout library's ExpandableLayoutListener (no registry serves it):
// told as an expandable layout opens and closes.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    void onAnimationStart();

    void onAnimationEnd();

    /** Before the layout starts to open. */
    void onPreOpen();

    /** Before the layout starts to close. */
    void onPreClose();

    void onOpened();

    void onClosed();
}
