/*
 * Gson model for the my_page_config_properties block, with one public field per JSON key. Each
 * field binds to the key in its SerializedName, so a field can be renamed freely but the string
 * must match the key in the JSON. No field has an initial value, so any key absent from the JSON
 * leaves its field null, the lists included.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;

public class MyPageProperties {
    @SerializedName("term_of_service_component_id")
    public String termOfServiceComponentId;
    @SerializedName("select_img_id")
    public String selectImgId;
    @SerializedName("add_cart_btn_image_id")
    public String addCartBtnImageId;
    @SerializedName("payment_detail_component_id")
    public String paymentDetailComponentId;
    @SerializedName("my_cart_component_id")
    public String myCartComponentId;
    @SerializedName("shipping_component_id")
    public String shippingComponentId;
    @SerializedName("payment_component_id")
    public String paymentComponentId;
    @SerializedName("order_detail_component_id")
    public String orderDetailComponentId;
    @SerializedName("cancel_btn_image_id")
    public String cancelBtnImageId;
    @SerializedName("accept_btn_image_id")
    public String acceptBtnImageId;
    /**
     * Color values are kept as raw strings; no parsing or validation happens here.
     */
    @SerializedName("color_text_h1")
    public String colorTextH1;
    @SerializedName("color_text_h2")
    public String colorTextH2;
    @SerializedName("color_text_body")
    public String colorTextBody;
    /**
     * Despite the get prefix this is a plain field holding a URL string, not an accessor.
     */
    @SerializedName("get_form_data_url")
    public String getFormDataUrl;
    @SerializedName("submit_form_data_url")
    public String submitFormDataUrl;
    @SerializedName("cell_bg_opened")
    public String cellBgOpened;
    @SerializedName("cell_bg_unopened")
    public String cellBgUnopened;
    @SerializedName("nav_bar_bg_image")
    public String navBarBgImage;
    @SerializedName("item_text_bg_color")
    public String itemTextBgColor;
    @SerializedName("root_page_id")
    public String rootPageId;
    @SerializedName("on_skip_page_id")
    public String onSkipPageId;
    @SerializedName("page_logo_image_id")
    public String pageLogoImageId;
    @SerializedName("on_login_component_id")
    public String onLoginComponentId;
    /**
     * Login and signup parameters deserialize into the FormItemObject model, the same element type
     * SectionConfig uses for its form items.
     */
    @SerializedName("login_parameters")
    public List<FormItemObject> loginParameters;
    @SerializedName("on_signup_page_id")
    public String onSignupPageId;
    @SerializedName("signup_parameters")
    public List<FormItemObject> signupParameters;
    @SerializedName("component_style")
    public String componentStyle;
    @SerializedName("page_title_name")
    public String pageTitleName;
    /**
     * A plain list of strings; nothing here checks its entries.
     */
    @SerializedName("menu_list")
    public List<String> menuList;
    @SerializedName("content_display_applayout_id")
    public String contentDisplayApplayoutId;
    @SerializedName("icon_bg_color")
    public String iconBgColor;
    @SerializedName("component_position")
    public String componentPosition;
    @SerializedName("default_image")
    public String defaultImage;
    @SerializedName("use_btn_active_image_id")
    public String useBtnActiveImageId;
    @SerializedName("use_btn_inactive_image_id")
    public String useBtnInactiveImageId;
    @SerializedName("page_bg_image_id")
    public String pageBgImageId;
    /**
     * Nothing ties this list to menuList; the two are read independently.
     */
    @SerializedName("menu_item_guid_list")
    public List<String> menuItemGuidList;
    @SerializedName("redeem_btn_active_image_id")
    public String redeemBtnActiveImageId;
    @SerializedName("confirm_btn_image_id")
    public String confirmBtnImageId;

    /**
     * Each element is a SectionConfig, whose form_item_list falls back to an empty list; this list
     * itself has no fallback.
     */
    @SerializedName("form_section_list")
    public List<SectionConfig> formSectionList;
    @SerializedName("section_navigate_bg_image_id")
    public String sectionNavigateBgImageId;
    /**
     * Elements are PageItemConfig entries, whose string fields default to empty strings.
     */
    @SerializedName("section_info_list2")
    public List<PageItemConfig> sectionInfoList2;
    @SerializedName("drop_down_img_id")
    public String dropDownImgId;
    /**
     * From here on the keys are camelCase rather than snake_case, so each SerializedName matches
     * its field name exactly.
     */
    @SerializedName("analyticsKey")
    public String analyticsKey;
    @SerializedName("pageType")
    public String pageType;
    @SerializedName("defaultPageId")
    public String defaultPageId;
    /**
     * The three setting keys are stored as strings only; this class never looks them up.
     */
    @SerializedName("productIdSettingKey")
    public String productIdSettingKey;
    @SerializedName("variantIdSettingKey")
    public String variantIdSettingKey;
    @SerializedName("priceSettingKey")
    public String priceSettingKey;
}
