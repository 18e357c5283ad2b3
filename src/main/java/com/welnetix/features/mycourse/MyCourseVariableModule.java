/*
 * Base fragment for a course list screen that holds its injected views and list state and switches
 * between login, list, loading and empty displays. showLoginState hides the refresh layout and
 * shows the login layout, and showCourseList does the reverse. handleLoadError picks the display
 * for a failed load from the status code and whether a model has already been loaded.
 */
package com.welnetix.features.mycourse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.mycourse.adapter.MyCourseAdapter;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.model.mycourse.MyCourseModel;

import library.com.core23library.utilities.TextViewPlus;

public class MyCourseVariableModule extends CouponBaseFragment {
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    @InjectView(R.id.login_favorite)
    TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    RelativeLayout loginMenuLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    ProgressBar listLoading;
    @InjectView(R.id.call_control)
    RelativeLayout callControl;
    @InjectView(R.id.my_course_detail_no_course)
    FrameLayout myCourseDetailNoCourse;
    protected View contentView;
    protected String courseId;
    protected MyCourseModel courseModel;
    protected MyCourseAdapter courseAdapter;
    protected boolean isLoading = false;
    protected String logTag = getClass().getSimpleName();

    /**
     * Has no null check, so it only works while the views are injected.
     */
    protected void hideLoading() {
        listLoading.setVisibility(View.GONE);
    }

    protected void showLoading() {
        listLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Both visibility helpers null-check, so they are safe to call before injection or after
     * reset.
     */
    public void showLoginState() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
        if (loginMenuLayout != null) {
            loginMenuLayout.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
    }

    public void showCourseList() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (loginMenuLayout != null) {
            loginMenuLayout.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With courseModel null and status 1002, the no-course frame is shown and the spinner hidden.
     * With a model already present and status 1002, EmptyHelper.onToggle(false) is called instead.
     * Any other status only stops refreshing.
     */
    protected void handleLoadError(int statusCode) {

        if (courseModel == null && statusCode == 1002) {
            myCourseDetailNoCourse.setVisibility(View.VISIBLE);
            listLoading.setVisibility(View.GONE);
        } else if (statusCode == 1002) {
            EmptyHelper.onToggle(false);
        }

        // Runs for every status, so the pull-to-refresh indicator always stops after a failed
        // load.
        swipeRefreshLayout.setRefreshing(false);
    }
}
