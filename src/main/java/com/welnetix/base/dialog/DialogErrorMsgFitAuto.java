/*
 * Shows an error or notice dialog with a title, a message, a submit button and an optional close
 * area. The factories store the texts and a close-visibility flag in the argument bundle.
 * onCreateView inflates and binds the views, onStart sizes the window to 90% of the screen width,
 * and onActivityCreated applies the bundle and attaches the handlers. Submit reports RESULT_OK
 * with an isSubmit extra to a target fragment, if one is set, and then dismisses; close only
 * dismisses.
 */
package com.welnetix.base.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

import library.com.core23library.utilities.AppContext;

public class DialogErrorMsgFitAuto extends DialogFragment {

    private String titleText;
    private String descText;
    private String submitText;

    /**
     * This is read from the "isShowButtonClose" key. newInstance never puts that key, so those
     * dialogs fall back to false and hide the close area.
     */
    private boolean showCloseButton = false;

    @InjectView(R.id.layout_close) LinearLayout layoutClose;
    @InjectView(com.torbeza.R.id.title) TextViewPtt title;
    @InjectView(R.id.desc) TextViewPtt desc;
    @InjectView(R.id.button_submit) TextViewPtt buttonSubmit;

    public DialogErrorMsgFitAuto() {}

    public static DialogErrorMsgFitAuto newInstance(String title, String desc, String buttonSubmit) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("submit", buttonSubmit);

        DialogErrorMsgFitAuto fragment = new DialogErrorMsgFitAuto();
        fragment.setArguments(args);

        return fragment;
    }

    public static DialogErrorMsgFitAuto newInstanceWithClose(String title, String desc, String buttonSubmit, boolean isShowCloseButton) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("submit", buttonSubmit);
        args.putBoolean("isShowButtonClose", isShowCloseButton);

        DialogErrorMsgFitAuto fragment = new DialogErrorMsgFitAuto();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window setup runs before binding, because the no-title feature must be requested
        // before the dialog's content is installed.
        View rootView = inflater.inflate(R.layout.dialog_error_msg, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_note_staff));
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.9d),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        titleText = bundle.getString("title");
        descText = bundle.getString("desc");
        submitText = bundle.getString("submit");
        showCloseButton = bundle.getBoolean("isShowButtonClose", false);

        // GONE is used instead of INVISIBLE, so a hidden close area takes up no space in the
        // layout.
        if (showCloseButton) {
            layoutClose.setVisibility(View.VISIBLE);
        } else {
            layoutClose.setVisibility(View.GONE);
        }

        if (titleText != null) {
            this.title.setText(titleText);
        }
        // The message is applied even when null, while title and submit keep their layout text
        // unless a value is given.
        this.desc.setText(descText);

        if (submitText != null) {
            buttonSubmit.setText(submitText);
        }

        // Method references send clicks to the handlers below. Both handlers dismiss the dialog,
        // but only submit informs the target.
        buttonSubmit.setOnClickListener(this::onSubmitClick);
        layoutClose.setOnClickListener(this::onCloseClick);

    }

    private void onSubmitClick(View view) {
        // With no target fragment, the dialog still dismisses but sends no result, so it also
        // works when shown directly from an activity.
        if (getTargetFragment() != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isSubmit", true);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
