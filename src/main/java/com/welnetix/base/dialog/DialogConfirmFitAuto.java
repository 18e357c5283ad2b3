/*
 * Shows a confirmation dialog with a title, a description, a submit button and a close area, and
 * reports a confirmation back to a target fragment. newInstance and newInstanceWithClose put the
 * texts into the argument bundle. onCreateView inflates the layout, removes the window title, sets
 * the background and binds the views. onStart widens the window to 90% of the screen, and
 * onActivityCreated reads the bundle, fills the texts and attaches the click handlers. Submit
 * sends RESULT_OK with an isDelete extra to the target fragment and then dismisses; the close area
 * only dismisses.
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

public class DialogConfirmFitAuto extends DialogFragment {

    /**
     * These copy the argument strings in onActivityCreated, and each is null when its key was
     * never put.
     */
    private String titleText;
    private String descText;
    private String submitText;
    private String closeText;

    @InjectView(R.id.layout_close) LinearLayout layoutClose;
    @InjectView(com.torbeza.R.id.title) TextViewPtt title;
    @InjectView(R.id.desc) TextViewPtt desc;
    @InjectView(R.id.button_submit) TextViewPtt buttonSubmit;
    @InjectView(R.id.text_close) TextViewPtt textClose;

    public DialogConfirmFitAuto() {}

    /**
     * Builds the dialog without a close label, so the "close" key is absent and textClose keeps
     * the text from the layout.
     */
    public static DialogConfirmFitAuto newInstance(String title, String desc, String buttonSubmit) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("submit", buttonSubmit);

        DialogConfirmFitAuto fragment = new DialogConfirmFitAuto();
        fragment.setArguments(args);

        return fragment;
    }

    public static DialogConfirmFitAuto newInstanceWithClose(String title, String desc, String buttonSubmit, String buttonClose) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("submit", buttonSubmit);
        args.putString("close", buttonClose);

        DialogConfirmFitAuto fragment = new DialogConfirmFitAuto();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_confirm_fit_auto, container, false);
        // The no-title feature has to be requested before the dialog window gets its content, so
        // it is done here during view creation.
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
        // Example: on a 1080-pixel-wide display the window becomes (int)(1080 * 0.9) = 972 pixels
        // wide, and its height wraps the content.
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
        closeText = bundle.getString("close");

        // The title, submit and close texts replace the layout defaults only when present, but
        // desc is set even when it is null.
        if (titleText != null) {
            this.title.setText(titleText);
        }
        this.desc.setText(descText);

        if (submitText != null) {
            buttonSubmit.setText(submitText);
        }

        if (closeText != null) {
            textClose.setText(closeText);
        }

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("isDelete", true);
                // The target fragment and request code come from the caller's setTargetFragment,
                // and the result goes straight to that fragment's onActivityResult before the
                // dialog closes.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
                dismiss();
            }
        });

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
