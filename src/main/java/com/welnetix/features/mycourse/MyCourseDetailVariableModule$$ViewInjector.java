/*
 * ButterKnife injector for MyCourseDetailVariableModule that binds fifteen views onto its fields
 * by resource id and nulls the same fifteen in reset. Each binding takes two steps:
 * findRequiredView looks the id up in the source, and castView converts the result to the field's
 * declared type. The quoted text names the field so that a missing or mistyped view produces a
 * readable error. Bindings do not depend on each other, but every one must succeed for inject to
 * finish.
 */
package com.welnetix.features.mycourse;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class MyCourseDetailVariableModule$$ViewInjector<T extends MyCourseDetailVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Must run after the layout has been inflated into source, or the first lookup already fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A single temporary is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
    target.backgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
    // Resource ids are case-sensitive, so this capitalised "Detail" must match the layout exactly.
    view = finder.findRequiredView(source, R.id.my_course_Detail_imag, "field 'myCourseDetailImag'");
    target.myCourseDetailImag = finder.castView(view, R.id.my_course_Detail_imag, "field 'myCourseDetailImag'");
    view = finder.findRequiredView(source, R.id.my_course_Detail_name, "field 'myCourseDetailName'");
    target.myCourseDetailName = finder.castView(view, R.id.my_course_Detail_name, "field 'myCourseDetailName'");
    // The cast fails if the view with this id is not a ProgressBar.
    view = finder.findRequiredView(source, R.id.my_course_Detail_progress_bar, "field 'myCourseDetailProgressBar'");
    target.myCourseDetailProgressBar = finder.castView(view, R.id.my_course_Detail_progress_bar, "field 'myCourseDetailProgressBar'");
    view = finder.findRequiredView(source, R.id.my_course_Detail_course_used, "field 'myCourseDetailCourseUsed'");
    target.myCourseDetailCourseUsed = finder.castView(view, R.id.my_course_Detail_course_used, "field 'myCourseDetailCourseUsed'");
    // Unlike its neighbours, this id uses lowercase "detail".
    view = finder.findRequiredView(source, R.id.my_course_detail_no_history, "field 'myCourseDetailNoHistory'");
    target.myCourseDetailNoHistory = finder.castView(view, R.id.my_course_detail_no_history, "field 'myCourseDetailNoHistory'");
    view = finder.findRequiredView(source, R.id.my_course_Detail_deal_date_value, "field 'myCourseDetailDealDateValue'");
    target.myCourseDetailDealDateValue = finder.castView(view, R.id.my_course_Detail_deal_date_value, "field 'myCourseDetailDealDateValue'");
    view = finder.findRequiredView(source, R.id.my_course_Detail_expire_date_value, "field 'myCourseDetailExpireDateValue'");
    target.myCourseDetailExpireDateValue = finder.castView(view, R.id.my_course_Detail_expire_date_value, "field 'myCourseDetailExpireDateValue'");
    // The list screen's injector binds the same id; each injector only searches its own source.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.call_control, "field 'callControl'");
    target.callControl = finder.castView(view, R.id.call_control, "field 'callControl'");
    // showLoginMenu null-checks this field, so it tolerates being called after reset.
    view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'");
    target.detailLayout = finder.castView(view, R.id.detail_layout, "field 'detailLayout'");
    // A second ProgressBar, separate from the course progress bar bound above.
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.my_course_Detail_note_value, "field 'myCourseDetailNoteValue'");
    target.myCourseDetailNoteValue = finder.castView(view, R.id.my_course_Detail_note_value, "field 'myCourseDetailNoteValue'");
  }

  /**
   * Clears every injected field, so any null checks on these views see null after reset.
   */
  @Override public void reset(T target) {
    target.backgroundDetailFragment = null;
    target.myCourseDetailImag = null;
    target.myCourseDetailName = null;
    target.myCourseDetailProgressBar = null;
    target.myCourseDetailCourseUsed = null;
    target.myCourseDetailNoHistory = null;
    target.myCourseDetailDealDateValue = null;
    target.myCourseDetailExpireDateValue = null;
    target.recyclerView = null;
    target.callControl = null;
    target.loginMenuLayout = null;
    target.detailLayout = null;
    target.loadingview = null;
    target.scroll_view = null;
    target.myCourseDetailNoteValue = null;
  }
}
