/*
 * Base fragment holding the state, injected views and pixel sizes that a dynamic form page shares
 * with its FormFieldFactory. onAttach records the context. onCreateView creates a new
 * FormFieldFactory and computes the sizes before handing off to the base fragment, so
 * getFormController returns null until that call. The subclass reads pageId through getPageName to
 * choose the form type, and the submit listener passes each click to the controller's picker
 * builder to collect the data.
 */
package com.welnetix.widget.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.widget.form.FormFieldFactory;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.login.FormProfileObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

import org.json.JSONException;
import org.json.JSONObject;

public class FormDynamicCustomModuleVariable extends BaseFragment {
    /**
     * Pixel sizes filled in by initDimens. They stay 0 until onCreateView runs.
     */
    protected int dimen32Px;
    protected int dimen70Px;
    protected int dimen122Px;
    protected int dimen425Px;
    protected int dimen96Px;
    /**
     * Holds the inflated layout across view recreations, so the subclass inflates it only once.
     */
    protected View rootView;

    /**
     * Filled by the generated view injector when ButterKnife.inject runs. Null before that and
     * after a reset.
     */
    @InjectView(R.id.form_custom_title)
    protected TextViewPlus formCustomTitle;
    @InjectView(R.id.form_webview)
    protected WebView formWebview;
    @InjectView(R.id.form_dynamic_control)
    protected LinearLayout formDynamicControl;
    @InjectView(R.id.scroll_form_custom_control)
    protected ScrollView scrollFormCustomControl;
    @InjectView(R.id.dynamic_relative_control)
    RelativeLayout dynamicRelativeControl;
    @InjectView(R.id.submit_title)
    TextViewPlus submitTitle;
    @InjectView(R.id.form_custom_submit_btn)
    RelativeLayout formCustomSubmitBtn;
    @InjectView(R.id.background_image)
    ImageView backgroundImage;
    protected Context appContext;
    /**
     * Empty until setFormType runs.
     */
    protected String formType = "";
    protected String pageId;
    protected String headerTitle;
    protected String headerSubtitle;
    protected boolean clearOnSubmit;
    protected boolean submitted;
    protected HashMap<String, String> paramMap = new HashMap<String, String>();
    protected boolean formValid = false;
    /**
     * Set directly by newInstanceWithPageId. Nothing in this class changes it afterward.
     */
    protected boolean loaded = false;
    protected String webUrl;
    /**
     * The same object is returned by both getFormData and getFormJson, so changes made through
     * either one are seen by the other.
     */
    protected JSONObject formData = new JSONObject();
    protected String pageLabel = "";
    protected String contentKey = "";

    protected List<FormItemObject> formItems = new ArrayList<FormItemObject>();
    protected List<String> requiredFields = new ArrayList<String>();
    /**
     * Shared by all three form types. A JSONException from collecting data is printed, and the
     * click otherwise does nothing further.
     */
    protected View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                getFormController().getPickerBuilder().collectFormData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    protected FormProfileObject profileObject = new FormProfileObject();
    private FormFieldFactory formController;

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public boolean isFormValid() {
        return formValid;
    }

    public void setFormValid(boolean formValid) {
        this.formValid = formValid;
    }

    public List<String> getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(List<String> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public List<FormItemObject> getFormItems() {
        return formItems;
    }

    public void setFormItems(List<FormItemObject> formItems) {
        this.formItems = formItems;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    /**
     * Returns the page id, which the subclass searches for "contact" or "booking". It is null
     * until setPageId runs.
     */
    @Override
    public String getPageName() {
        return this.pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setClearOnSubmit(boolean clearOnSubmit) {
        this.clearOnSubmit = clearOnSubmit;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public TextViewPlus getFormCustomTitle() {
        return formCustomTitle;
    }

    public WebView getFormWebview() {
        return formWebview;
    }

    public LinearLayout getFormDynamicControl() {
        return formDynamicControl;
    }

    public FormFieldFactory getFormController() {
        return formController;
    }

    public TextViewPlus getSubmitTitle() {
        return submitTitle;
    }

    public RelativeLayout getFormCustomSubmitBtn() {
        return formCustomSubmitBtn;
    }

    public View getRootView() {
        return rootView;
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public String getPageLabel() {
        return pageLabel;
    }

    public void setPageLabel(String pageLabel) {
        this.pageLabel = pageLabel;
    }

    public JSONObject getFormData() {
        return formData;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new controller is made on each view creation, replacing any controller from an earlier
        // view.
        formController = new FormFieldFactory(this);
        initDimens();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Each size comes from passing the dimenToDp value to dpToPx and truncating with the int cast.
     * For example, a result of 45.75 becomes 45.
     */
    public void initDimens() {
        dimen70Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.form_custom_70_px));
        dimen122Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.form_custom_122_px));
        dimen96Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.form_custom_96_px));
        dimen425Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.form_custom_425_px));
        dimen32Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.form_custom_32_px));
    }

    public int getDimen32Px() {
        return dimen32Px;
    }

    public int getDimen70Px() {
        return dimen70Px;
    }

    public int getDimen122Px() {
        return dimen122Px;
    }

    public int getDimen425Px() {
        return dimen425Px;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    @Override
    public void onAttach(Context activity) {
        // Keeps the attached context for getAppContext. It stays null until the fragment is
        // attached.
        this.appContext = activity;
        super.onAttach(activity);
    }

    public JSONObject getFormJson() {
        return formData;
    }

    /**
     * Does the same setup as the subclass's booking branch. Call it only after the views are
     * injected and the controller exists, because it uses both formCustomSubmitBtn and
     * getFormController.
     */
    public void setupBookingForm() {
        setFormType("booking");
        (getFormController().getFormLoader()).loadForm(this.pageConfig);
        formCustomSubmitBtn.setOnClickListener(submitClickListener);
    }

}
