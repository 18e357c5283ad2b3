/*
 * Toolbar that owns a list of items and a title text view, and hands out a ToolbarContext that
 * links itself, a Context and that same list. onBind takes a ToolbarState with its contexts but
 * has an empty body, so binding changes nothing.
 */
package com.welnetix.structure.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class ToolbarWidget extends Toolbar {
    private ToolbarContext toolbarContext;
    private ArrayList<Object> items = new ArrayList<>();
    private View anchorView = null;
    TextViewPlus titleView;


    public ToolbarWidget(final Context context) {
        super(context);

        titleView = new TextViewPlus(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The two-argument and three-argument constructors give the title full width with centered
     * text, so the text sits in the middle whatever its length.
     */
    public ToolbarWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        titleView = new TextViewPlus(context);
        titleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER);
    }

    public ToolbarWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        titleView = new TextViewPlus(context);
        titleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER);
    }

    /**
     * The context shares this widget's items list rather than a copy, and each call replaces the
     * context stored here.
     */
    public ToolbarContext createToolbarContext(final Context context) {
        this.toolbarContext = new ToolbarContext(context, items, this);
        return this.toolbarContext;
    }

    public void onBind(final ToolbarState state, final Context context, final ToolbarContext toolbarContext) {

    }

}
