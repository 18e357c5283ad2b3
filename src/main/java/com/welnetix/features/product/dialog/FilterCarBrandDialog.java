/*
 * Shows a full-screen dialog fragment with no title, built on FilterCarBrandDialogModel.
 * newInstance stores the isNew flag in the arguments. onCreateDialog styles the window, and on
 * Lollipop and later it lets the window draw behind a transparent status bar. onCreateView
 * inflates the brand layout, binds views with ButterKnife, copies the flag into the inherited
 * valid field and then calls the inherited setupViews. onResume stretches the window to fill the
 * screen.
 */
package com.welnetix.features.product.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class FilterCarBrandDialog extends FilterCarBrandDialogModel {
    protected View rootView;

    /**
     * The flag goes into the arguments Bundle so it is still there after the fragment is
     * recreated; onCreateView reads it back.
     */
    public static FilterCarBrandDialog newInstance(boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", isNew);
        FilterCarBrandDialog filterBrandDialog = new FilterCarBrandDialog();
        filterBrandDialog.setArguments(bundle);
        return filterBrandDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_booking_form);

        // Let the dialog draw behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This clears the translucent-status flag on the host activity's window, not on the
            // dialog's window, so the activity is changed as well.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The view returned by the superclass is ignored; the layout inflated on the next line
    	// becomes the dialog content.
    	super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.dialog_filter_car_brand, container, false);
        ButterKnife.inject(this, rootView);
        // A missing flag reads as false. It is assigned before setupViews, so that call already
        // sees the value.
        valid = getArguments().getBoolean("isNew", false);
        setupViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume, after the dialog has been shown, so the size is applied to the
        // visible window.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
