/*
 * Binds the five view fields of a NoteStaffDialog to views found by id in the inflated layout, and
 * clears them again on reset. These are the title, the note input, submit, the arrow icon and
 * skip. Each lookup is required, so a layout missing one of these ids fails injection with an
 * error naming that field.
 */
package com.welnetix.features.booking.note;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class NoteStaffDialog$$ViewInjector<T extends NoteStaffDialog> implements ButterKnife.Injector<T> {
  /**
   * Each view is found first and then cast to the declared type of its field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.note_staff_title, "field 'noteStaffTitle'");
    target.noteStaffTitle = finder.castView(view, R.id.note_staff_title, "field 'noteStaffTitle'");
    view = finder.findRequiredView(source, R.id.edit_note, "field 'editNote'");
    target.editNote = finder.castView(view, R.id.edit_note, "field 'editNote'");
    view = finder.findRequiredView(source, R.id.booking_note_submit, "field 'bookingNoteSubmit'");
    target.bookingNoteSubmit = finder.castView(view, R.id.booking_note_submit, "field 'bookingNoteSubmit'");
    view = finder.findRequiredView(source, R.id.icon_arrow_right, "field 'iconArrowRight'");
    target.iconArrowRight = finder.castView(view, R.id.icon_arrow_right, "field 'iconArrowRight'");
    view = finder.findRequiredView(source, R.id.note_staff_skip, "field 'noteStaffSkip'");
    target.noteStaffSkip = finder.castView(view, R.id.note_staff_skip, "field 'noteStaffSkip'");
  }

  /**
   * Drops every view reference held by the dialog.
   */
  @Override public void reset(T target) {
    target.noteStaffTitle = null;
    target.editNote = null;
    target.bookingNoteSubmit = null;
    target.iconArrowRight = null;
    target.noteStaffSkip = null;
  }
}
