/*
 * Base fragment for an information detail screen that holds the screen's view references and its
 * InformationModel and exposes both through getters. The view fields are filled by the generated
 * injector from the @InjectView ids. Each view getter returns null before injection runs and after
 * reset.
 */
package com.welnetix.features.information.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.information.helper.InformationHelpers;
import com.torbeza.model.information.InformationModel;

public class InformationVariableModule extends CouponBaseFragment {

    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Not assigned in this class, so it stays null unless a subclass assigns it.
     */
    protected View rootView;

    /**
     * Holds whatever setInformationModel last stored, including null, and is null until the setter
     * is called.
     */
    protected InformationModel informationModel;
    /**
     * Nothing in this class assigns it, so getHelpers returns null unless a subclass sets it.
     */
    protected InformationHelpers presenter;

    /**
     * Each id here must match the id the injector looks up, because injection fails on the first
     * one that is missing from the layout.
     */
    @InjectView(R.id.information_title_detail)
    protected TextView mInformationTitleDetail;

    @InjectView(R.id.information_brandname_detail)
    protected TextView mInformationBrandnameDetail;

    @InjectView(R.id.infor_html_detail)
    protected WebView mWebview;

    @InjectView(R.id.background_detail_fragment)
    protected ImageView backgroundDetailFragment;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.information_detail_layout)
    protected LinearLayout mInformationDetailLayout;

    @InjectView(R.id.image_information)
    protected ImageView mImageviewInformation;

    @InjectView(R.id.loadingview)
    protected ProgressBar mLoadingView;


    public InformationModel getInformationModel() {
        return informationModel;
    }

    public void setInformationModel(InformationModel informationModel) {
        this.informationModel = informationModel;
    }

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }

    public ImageView getInformationImage() {
        return mImageviewInformation;
    }

    public LinearLayout getDetailLayout() {
        return mInformationDetailLayout;
    }

    public RelativeLayout getNoItemLayout() {
        return mRelativeNoItem;
    }

    public ImageView getBackgroundImage() {
        return backgroundDetailFragment;
    }

    public WebView getWebView() {
        return mWebview;
    }

    public TextView getBrandNameView() {
        return mInformationBrandnameDetail;
    }

    public TextView getTitleView() {
        return mInformationTitleDetail;
    }

    public InformationHelpers getHelpers() {
        return presenter;
    }

}
