/*
 * Callback that receives a keyword to run a store search with.
 */
package com.welnetix.features.booking.search2;

public interface OnKeywordSearchListener {
    public void onKeywordSearch(String keyword);
}
