/*
 * Shows an information dialog with only a title, a message and a close area. newInstance puts both
 * texts in the arguments. onCreateView inflates the layout, removes the window title, sets the
 * background and binds the views. onStart sets the window to 90% of the screen width, and
 * onActivityCreated fills the texts and connects the close area to dismiss. The dialog sends no
 * result to any other fragment.
 */
package com.welnetix.base.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

public class DialogFitAuto extends DialogFragment {

    private String titleText;
    private String descText;

    @InjectView(R.id.layout_close) LinearLayout layoutClose;
    @InjectView(com.torbeza.R.id.title) TextViewPtt title;
    @InjectView(R.id.desc) TextViewPtt desc;

    public DialogFitAuto() {}

    public static DialogFitAuto newInstance(String title, String desc) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);

        DialogFitAuto fragment = new DialogFitAuto();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 720-pixel-wide display gives (int)(720 * 0.9) = 648 pixels, and the cast
        // drops any fraction.
        getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.9d),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_fit_auto, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(AppContext.getInstance().getContext().getDrawable(R.drawable.bg_note_staff));
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        titleText = bundle.getString("title");
        descText = bundle.getString("desc");

        // Both texts are set even when null, unlike the other dialogs, which keep the layout's
        // title when none is given.
        this.title.setText(titleText);
        this.desc.setText(descText);

        layoutClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Closing only dismisses the dialog; the arguments stay with the fragment.
     */
    private void onCloseClick(View view) {
        dismiss();
    }
}
