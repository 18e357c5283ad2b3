/*
 * A dialog fragment asks the user to turn on location, with a close control and a submit button.
 * Views are inflated and injected in onCreateView, the window is sized in onStart, and click
 * handlers are attached in onActivityCreated, after injection has filled the fields. Submitting
 * reports back to the fragment that opened it through onActivityResult.
 */
package com.welnetix.features.store.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;
import library.com.core23library.utilities.AppContext;

public class SearchEnableLocationDialog extends DialogFragment {

    @InjectView(R.id.layout_close)
    LinearLayout layoutClose;
    @InjectView(com.torbeza.R.id.image)
    AppCompatImageView image;
    @InjectView(com.torbeza.R.id.title)
    TextViewPtt title;
    @InjectView(R.id.desc)
    TextViewPtt desc;
    @InjectView(R.id.button_submit)
    TextViewPtt buttonSubmit;

    /**
     * Creates the dialog with an empty argument bundle, which nothing here reads.
     */
    public static SearchEnableLocationDialog newInstance() {
        Bundle args = new Bundle();
        SearchEnableLocationDialog fragment = new SearchEnableLocationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_enable_location_dialog, container, false);
        // Title removal has to be requested before the dialog's content is shown, which is why it
        // happens during view creation.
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

        // The dialog takes 90% of the screen width, truncated by the cast: 1080 px gives 972 and
        // 1079 px gives 971. Height follows the content.
        double width = displayMetrics.widthPixels * .9;

        getDialog().getWindow().setLayout((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isSubmit", true);
                // The caller must have set a target fragment and request code before showing the
                // dialog. The result is RESULT_OK with the extra isSubmit set to true, and the
                // dialog closes right after.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                dismiss();
            }
        });
    }
}
