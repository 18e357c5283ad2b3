/*
 * Base fragment for a course detail screen that holds its injected views together with the detail
 * model, history adapter, course id and a log tag. The fields are protected or package-private for
 * code that extends or shares the package. showLoginMenu reveals the login layout and attaches a
 * listener that calls openLoginScreen, inherited from CouponBaseFragment.
 */
package com.welnetix.features.mycourse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.mycourse.adapter.MyCourseDetailHistoryAdapter;
import com.torbeza.model.mycourse.MyCourseDetailModel;

import library.com.core23library.utilities.TextViewPlus;

public class MyCourseDetailVariableModule extends CouponBaseFragment {
    @InjectView(R.id.background_detail_fragment)
    ImageView backgroundDetailFragment;
    @InjectView(R.id.my_course_Detail_imag)
    ImageView myCourseDetailImag;
    @InjectView(R.id.my_course_Detail_name)
    TextViewPlus myCourseDetailName;
    @InjectView(R.id.my_course_Detail_progress_bar)
    ProgressBar myCourseDetailProgressBar;
    @InjectView(R.id.my_course_Detail_course_used)
    TextViewPlus myCourseDetailCourseUsed;
    @InjectView(R.id.my_course_detail_no_history)
    TextViewPlus myCourseDetailNoHistory;
    @InjectView(R.id.my_course_Detail_deal_date_value)
    TextViewPlus myCourseDetailDealDateValue;
    @InjectView(R.id.my_course_Detail_expire_date_value)
    TextViewPlus myCourseDetailExpireDateValue;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.call_control)
    RelativeLayout callControl;
    @InjectView(R.id.login_menu_layout)
    RelativeLayout loginMenuLayout;
    @InjectView(R.id.detail_layout)
    LinearLayout detailLayout;
    @InjectView(R.id.loadingview)
    ProgressBar loadingview;
    @InjectView(R.id.scroll_view)
    ScrollView scroll_view;
    @InjectView(R.id.my_course_Detail_note_value)
    TextViewPlus myCourseDetailNoteValue;

    /**
     * Not injected; it is declared here without being set in this class.
     */
    View contentView;
    protected MyCourseDetailModel courseDetail;
    protected MyCourseDetailHistoryAdapter courseAdapter;
    protected String courseId;
    /**
     * Uses the runtime class, so an extending class logs under its own name.
     */
    protected String logTag = getClass().getSimpleName();

    /**
     * The null check makes this a no-op before injection or after reset.
     */
    public void showLoginMenu() {
        if (loginMenuLayout != null) {
            loginMenuLayout.setVisibility(View.VISIBLE);
            // Each call sets the listener again, replacing any earlier one.
            loginMenuLayout.setOnClickListener(loginClickListener);
        }
    }

    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the login layout triggers the login screen.
            if (v.equals(loginMenuLayout)) {
                openLoginScreen();
            }
        }
    };
}
