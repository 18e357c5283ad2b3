/*
 * Full-screen onboarding overlay shown as a dialog fragment. onCreateDialog removes the title bar
 * and gives the window a transparent background. onCreateView inflates the layout and binds its
 * views, and onResume stretches the window to fill the screen. Tapping the root view records
 * through CMSManager that onboarding has been shown, then closes the dialog.
 */
package com.welnetix.features.onboarding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.CMSManager;

import library.com.core23library.utilities.AppContext;

public class OnboardingDialog extends DialogFragment {

    @InjectView(R.id.onboarding_add_your_car)
    TextViewPtt onboardingAddYourCar;
    @InjectView(R.id.adapter_product_promotion_txt)
    TextViewPtt adapterProductPromotionTxt;
    @InjectView(R.id.mrfit_img)
    AppCompatImageView mrfitImg;
    @InjectView(R.id.icon_times)
    TextViewPtt iconTimes;
    @InjectView(R.id.news_recommend_close)
    TextViewPtt newsRecommendClose;
    View rootView;

    @InjectView(R.id.view_button)
    View viewButton;

    public static OnboardingDialog newInstance() {
        // The bundle stays empty; nothing in this class reads arguments.
        Bundle args = new Bundle();
        OnboardingDialog fragment = new OnboardingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which is why
        // this happens while the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog fragment places the returned view itself.
        rootView = inflater.inflate(R.layout.onboarding_dialog, container, false);
        // Needs the inflated tree to contain every bound id, otherwise the required lookups fail.
        ButterKnife.inject(this, rootView);
        // Only the root has a listener here, so a tap on a child view that consumes clicks does
        // not reach it.
        rootView.setOnClickListener(view -> dismissOnboarding(view));
        return rootView;
    }

    private void dismissOnboarding(View view) {
        // Stores the shown flag using the context from AppContext rather than the fragment's own
        // context, and does so before dismiss.
        CMSManager.getInstance().setIsShowOnBoarding(AppContext.getInstance().getContext(), true);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized here rather than in onCreateDialog because the window now belongs to the shown
        // dialog. MATCH_PARENT in both directions makes the transparent overlay cover the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
