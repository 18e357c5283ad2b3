/*
 * Groups the four helpers the list fragment uses, each built with the same fragment so they read
 * and write its shared state. The fragment creates one instance in onCreate and reaches the
 * helpers through getListFilter().
 */
package com.welnetix.shoppening_list.components;

import com.welnetix.shoppening_list.ShoppeningListFragment;

public class ListComponents {
    private UrlBuilder urlBuilder;
    private ListViewHelper viewHelper;
    private ListRequestHelper requestHelper;
    private ListController controller;

    public ListComponents(ShoppeningListFragment fragment) {
        this.urlBuilder = new UrlBuilder(fragment);
        this.viewHelper = new ListViewHelper(fragment);
        this.requestHelper = new ListRequestHelper(fragment);
        this.controller = new ListController(fragment);
    }

    public UrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    public ListViewHelper getViewHelper() {
        return viewHelper;
    }

    public ListRequestHelper getRequestHelper() {
        return requestHelper;
    }

    public ListController getController() {
        return controller;
    }
}
