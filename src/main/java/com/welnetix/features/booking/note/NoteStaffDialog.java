/*
 * Lets the user type a note for staff in a dialog 90% of the screen wide and returns the note to
 * the target fragment. newInstance stores any earlier note; onActivityCreated puts it back in the
 * input and enables submit. Submit sends the typed text as the "note" extra, while skip sends an
 * empty "note". Both use RESULT_OK with the target request code and close the dialog. A text
 * watcher turns submit on or off as the input fills or empties, and the screen view, skip and add
 * actions are each logged to analytics.
 */
package com.welnetix.features.booking.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;
import library.com.core23library.utilities.AppContext;

public class NoteStaffDialog extends DialogFragment {

    @InjectView(R.id.note_staff_title)
    TextViewPtt noteStaffTitle;
    @InjectView(R.id.edit_note)
    EditTextPtt editNote;
    @InjectView(R.id.booking_note_submit)
    TextViewPtt bookingNoteSubmit;
    @InjectView(R.id.icon_arrow_right)
    TextViewPtt iconArrowRight;
    @InjectView(R.id.note_staff_skip)
    TextViewPtt noteStaffSkip;
    /**
     * Starting note from the arguments; null or empty means the input starts blank.
     */
    private String note;

    public static NoteStaffDialog newInstance(String note) {
        Bundle args = new Bundle();
        args.putString("note", note);

        NoteStaffDialog fragment = new NoteStaffDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_booking_note_staff, container, false);
        // Has to run before the dialog receives its content view, which is why it sits in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_note_staff));
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double dialogWidthRatio = 0.9;
        // For example, a 720 px wide display gives a dialog (int)(0.9 × 720) = 648 px wide, with
        // height following the content.
        int dialogWidth = (int) (dialogWidthRatio * displayMetrics.widthPixels);
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingNoteScreen);

        note = getArguments().getString("note");

        if (!TextUtils.isEmpty(note)) {
            editNote.setText(note);
            // Submit is enabled here only when a note was passed in; otherwise it keeps its layout
            // state until the user types.
            bookingNoteSubmit.setEnabled(true);
        }

        editNote.addTextChangedListener(new TextWatcher() {

            // Any text restores the normal input background that an empty submit replaced.
            // Clearing the text disables submit but leaves the background unchanged.
            public void afterTextChanged(Editable s) {
                if (editNote.length() > 0) {
                    editNote.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_edit_note_booking));
                    bookingNoteSubmit.setEnabled(true);
                } else {
                    bookingNoteSubmit.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        noteStaffSkip.setOnClickListener(this::onSkipClick);
        bookingNoteSubmit.setOnClickListener(this::onSubmitClick);
    }


    private void onSkipClick(View view) {
        AnalyticsEvents.logSkipBookingNote();
        Intent intent = new Intent();
        intent.putExtra("note", "");
        // The result goes straight to the target fragment's onActivityResult, so whoever shows
        // this dialog must have called setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void onSubmitClick(View view) {
        // With no text the dialog stays open and the input switches to the empty-state background.
        if (editNote.getText().length() > 0) {
            AnalyticsEvents.logAddBookingNote();
            Intent intent = new Intent();
            // The text is sent exactly as typed, without trimming, so spaces alone count as a
            // note.
            intent.putExtra("note", editNote.getText().toString());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        } else {
            editNote.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_layout_other_service_empty));
        }
    }

}
