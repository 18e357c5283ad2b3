/*
 * Binds the detail screen's layout views into the fields of an AppointmentDetailModuleVariable and
 * clears them again. inject finds each of 28 views by resource id in the given source, checks that
 * it exists, casts it to the field's widget type and stores it in the target. reset writes null
 * into the same 28 fields. Both methods must stay in step with the @InjectView fields, because a
 * field added to one list but not the other is either never bound or never cleared. The target's
 * fields are protected, and this same-package class relies on that to assign them directly.
 */
package com.welnetix.features.appointment.detail.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class AppointmentDetailModuleVariable$$ViewInjector<T extends AppointmentDetailModuleVariable> implements ButterKnife.Injector<T> {
    /**
     * Lookups run in field declaration order and stop at the first failure, so a missing or
     * mistyped view leaves every field after it unset.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and only the cast value is kept in the
        // target.
        View view;
        // findRequiredView throws if the id is absent from the source, naming the quoted field in
        // the message, so every view here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.appointment_detail_name, "field 'appointmentDetailName'");
        // castView throws if the found view is not the declared type, so for TextViewPlus fields
        // the layout must use that class and not a plain TextView.
        target.appointmentDetailName = (TextViewPlus) finder.castView(view, R.id.appointment_detail_name, "field 'appointmentDetailName'");
        view = (View) finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
        target.imgTime = (ImageView) finder.castView(view, R.id.img_time, "field 'imgTime'");
        view = (View) finder.findRequiredView(source, R.id.detail_date_text, "field 'detailDateText'");
        target.detailDateText = (TextViewPlus) finder.castView(view, R.id.detail_date_text, "field 'detailDateText'");
        view = (View) finder.findRequiredView(source, R.id.detail_time_text, "field 'detailTimeText'");
        target.detailTimeText = (TextViewPlus) finder.castView(view, R.id.detail_time_text, "field 'detailTimeText'");
        view = (View) finder.findRequiredView(source, R.id.time_control, "field 'timeControl'");
        target.timeControl = (LinearLayout) finder.castView(view, R.id.time_control, "field 'timeControl'");
        view = (View) finder.findRequiredView(source, R.id.appointment_detail_time_control, "field 'appointmentDetailTimeControl'");
        target.appointmentDetailTimeControl = (RelativeLayout) finder.castView(view, R.id.appointment_detail_time_control, "field 'appointmentDetailTimeControl'");
        view = (View) finder.findRequiredView(source, R.id.detail_note_text, "field 'detailNoteText'");
        target.detailNoteText = (TextViewPlus) finder.castView(view, R.id.detail_note_text, "field 'detailNoteText'");
        view = (View) finder.findRequiredView(source, R.id.detail_note_more_text, "field 'detailNoteMoreText'");
        target.detailNoteMoreText = (TextViewPlus) finder.castView(view, R.id.detail_note_more_text, "field 'detailNoteMoreText'");
        view = (View) finder.findRequiredView(source, R.id.readmore_control, "field 'readmoreControl'");
        target.readmoreControl = (RelativeLayout) finder.castView(view, R.id.readmore_control, "field 'readmoreControl'");
        view = (View) finder.findRequiredView(source, R.id.appointment_detail_note_control, "field 'appointmentDetailNoteControl'");
        target.appointmentDetailNoteControl = (RelativeLayout) finder.castView(view, R.id.appointment_detail_note_control, "field 'appointmentDetailNoteControl'");
        view = (View) finder.findRequiredView(source, R.id.readmore_text, "field 'readmoreText'");
        target.readmoreText = (TextViewPlus) finder.castView(view, R.id.readmore_text, "field 'readmoreText'");
        view = (View) finder.findRequiredView(source, R.id.img_time_control, "field 'imgTimeControl'");
        target.imgTimeControl = (RelativeLayout) finder.castView(view, R.id.img_time_control, "field 'imgTimeControl'");
        view = (View) finder.findRequiredView(source, R.id.detail_note_text_control, "field 'detailNoteTextControl'");
        target.detailNoteTextControl = (RelativeLayout) finder.castView(view, R.id.detail_note_text_control, "field 'detailNoteTextControl'");
        view = (View) finder.findRequiredView(source, R.id.img_place, "field 'imgPlace'");
        target.imgPlace = (ImageView) finder.castView(view, R.id.img_place, "field 'imgPlace'");
        view = (View) finder.findRequiredView(source, R.id.img_place_control, "field 'imgPlaceControl'");
        target.imgPlaceControl = (RelativeLayout) finder.castView(view, R.id.img_place_control, "field 'imgPlaceControl'");
        view = (View) finder.findRequiredView(source, R.id.detail_place_branch_text, "field 'detailPlaceBranchText'");
        target.detailPlaceBranchText = (TextViewPlus) finder.castView(view, R.id.detail_place_branch_text, "field 'detailPlaceBranchText'");
        view = (View) finder.findRequiredView(source, R.id.detail_place_address_text, "field 'detailPlaceAddressText'");
        target.detailPlaceAddressText = (TextViewPlus) finder.castView(view, R.id.detail_place_address_text, "field 'detailPlaceAddressText'");
        view = (View) finder.findRequiredView(source, R.id.appointment_detail_place_control, "field 'appointmentDetailPlaceControl'");
        target.appointmentDetailPlaceControl = (RelativeLayout) finder.castView(view, R.id.appointment_detail_place_control, "field 'appointmentDetailPlaceControl'");
        view = (View) finder.findRequiredView(source, R.id.detail_scroll_control, "field 'detailScrollControl'");
        target.detailScrollControl = (ScrollView) finder.castView(view, R.id.detail_scroll_control, "field 'detailScrollControl'");
        view = (View) finder.findRequiredView(source, R.id.detail_frame_map, "field 'detailFrameMap'");
        target.detailFrameMap = (FrameLayout) finder.castView(view, R.id.detail_frame_map, "field 'detailFrameMap'");
        // The field keeps its snake_case name from the target class, and the description string
        // matches that name exactly.
        view = (View) finder.findRequiredView(source, R.id.call_center_control_list, "field 'call_center_control_list'");
        target.call_center_control_list = (RelativeLayout) finder.castView(view, R.id.call_center_control_list, "field 'call_center_control_list'");
        // Field name and id differ here: the id appointment_course_detail_more_detail fills
        // detailCourse, so renaming either side means editing both of these lines.
        view = (View) finder.findRequiredView(source, R.id.appointment_course_detail_more_detail, "field 'detailCourse'");
        target.detailCourse = (TextViewPlus) finder.castView(view, R.id.appointment_course_detail_more_detail, "field 'detailCourse'");
        view = (View) finder.findRequiredView(source, R.id.appointment_course_name, "field 'appointmentCourseName'");
        target.appointmentCourseName = (TextViewPlus) finder.castView(view, R.id.appointment_course_name, "field 'appointmentCourseName'");
        view = (View) finder.findRequiredView(source, R.id.appointment_course_detail, "field 'appointmentCourseDetail'");
        target.appointmentCourseDetail = (RelativeLayout) finder.castView(view, R.id.appointment_course_detail, "field 'appointmentCourseDetail'");
        // Unlike the other ids ending in _control, which are cast to layouts, this one must be an
        // ImageView in the layout.
        view = (View) finder.findRequiredView(source, R.id.appointment_detail_control, "field 'appointmentDetailControl'");
        target.appointmentDetailControl = (ImageView) finder.castView(view, R.id.appointment_detail_control, "field 'appointmentDetailControl'");
        view = (View) finder.findRequiredView(source, R.id.text_call_list, "field 'textCallList'");
        target.textCallList = (TextViewPlus) finder.castView(view, R.id.text_call_list, "field 'textCallList'");
        view = (View) finder.findRequiredView(source, R.id.call_img_list, "field 'callImgList'");
        target.callImgList = (ImageView) finder.castView(view, R.id.call_img_list, "field 'callImgList'");
        // This is the last binding, so if any earlier lookup throws, the progress bar stays null.
        view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.loadingview = (ProgressBar) finder.castView(view, R.id.loadingview, "field 'loadingview'");
    }

    /**
     * Nulls every bound view so the target no longer holds views from a layout that is gone. It
     * leaves detailHelpers, the map fields and the appointment id untouched.
     */
    @Override public void reset(T target) {
        target.appointmentDetailName = null;
        target.imgTime = null;
        target.detailDateText = null;
        target.detailTimeText = null;
        target.timeControl = null;
        target.appointmentDetailTimeControl = null;
        target.detailNoteText = null;
        target.detailNoteMoreText = null;
        target.readmoreControl = null;
        target.appointmentDetailNoteControl = null;
        target.readmoreText = null;
        target.imgTimeControl = null;
        target.detailNoteTextControl = null;
        target.imgPlace = null;
        target.imgPlaceControl = null;
        target.detailPlaceBranchText = null;
        target.detailPlaceAddressText = null;
        target.appointmentDetailPlaceControl = null;
        target.detailScrollControl = null;
        target.detailFrameMap = null;
        target.call_center_control_list = null;
        target.detailCourse = null;
        target.appointmentCourseName = null;
        target.appointmentCourseDetail = null;
        target.appointmentDetailControl = null;
        target.textCallList = null;
        target.callImgList = null;
        target.loadingview = null;
    }
}
