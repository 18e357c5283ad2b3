/*
 * Binds the five list-screen views to the matching fields of a CourseVariableModule, and clears
 * them again. inject finds each id in the source with findRequiredView, which fails with the field
 * description if it is absent. It then casts the view to the field's type. reset sets the same
 * fields to null.
 */
package com.welnetix.features.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class CourseVariableModule$$ViewInjector<T extends CourseVariableModule> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
        target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
        target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    }

    /**
     * Nulls every field inject assigned.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.relativeNoItem = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.listLoading = null;
    }
}
