/*
 * Bundles a Context, an item list and the Toolbar they serve; the constructor keeps the caller's
 * list itself, replacing the empty default.
 */
package com.welnetix.structure.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;

public class ToolbarContext {
    Context context;
    Toolbar toolbar;
    ArrayList<Object> items = new ArrayList<Object>();

    public ToolbarContext(final Context context, final ArrayList<Object> items, final Toolbar toolbar) {
        this.context = context;
        this.items = items;
        this.toolbar = toolbar;
    }
}
