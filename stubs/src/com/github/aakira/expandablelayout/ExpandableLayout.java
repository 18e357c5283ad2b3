// Stand-in for the expandable layout library's ExpandableLayout (no registry serves it): a
// layout that opens and closes its content.
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {

    /** Opens the layout when closed, and closes it when open, with an animation. */
    void toggle();
}
