/*
 * A callback that receives the list position of a tapped highlight item.
 */
package com.welnetix.features.highlight.listener;

public interface HighlightClickListener {
    void onItemClick(int pos);
}
