/*
 * Declares the integer ids of string resources as constants so code can look strings up through a
 * Context, as ApiUrlConfig does with shoppening_client_version when building request URLs. Each id
 * must match the resource table that the Context resolves against, or getString throws
 * Resources.NotFoundException.
 */
package com.velvedex;

public final class AppResources {
    /**
     * Every field is a public static final int id. Those given literal values are constant
     * variables that Java copies into referencing classes, so changing such a number only takes
     * effect in classes recompiled against it.
     */
    public static final class StringResources {
        public static final int TWITTER_KEY = 2131689486;
        public static final int TWITTER_SECRET = 2131689487;
        public static final int abc_action_bar_home_description = 2131689488;
        public static final int abc_action_bar_up_description = 2131689489;
        public static final int abc_action_menu_overflow_description = 2131689490;
        public static final int abc_action_mode_done = 2131689491;
        public static final int abc_activity_chooser_view_see_all = 2131689492;
        public static final int abc_activitychooserview_choose_application = 2131689493;
        public static final int abc_capital_off = 2131689494;
        public static final int abc_capital_on = 2131689495;
        public static final int abc_font_family_body_1_material = 2131689496;
        public static final int abc_font_family_body_2_material = 2131689497;
        public static final int abc_font_family_button_material = 2131689498;
        public static final int abc_font_family_caption_material = 2131689499;
        public static final int abc_font_family_display_1_material = 2131689500;
        public static final int abc_font_family_display_2_material = 2131689501;
        public static final int abc_font_family_display_3_material = 2131689502;
        public static final int abc_font_family_display_4_material = 2131689503;
        public static final int abc_font_family_headline_material = 2131689504;
        public static final int abc_font_family_menu_material = 2131689505;
        public static final int abc_font_family_subhead_material = 2131689506;
        public static final int abc_font_family_title_material = 2131689507;
        public static final int abc_menu_alt_shortcut_label = 2131689508;
        public static final int abc_menu_ctrl_shortcut_label = 2131689509;
        public static final int abc_menu_delete_shortcut_label = 2131689510;
        public static final int abc_menu_enter_shortcut_label = 2131689511;
        public static final int abc_menu_function_shortcut_label = 2131689512;
        public static final int abc_menu_meta_shortcut_label = 2131689513;
        public static final int abc_menu_shift_shortcut_label = 2131689514;
        public static final int abc_menu_space_shortcut_label = 2131689515;
        public static final int abc_menu_sym_shortcut_label = 2131689516;
        public static final int abc_prepend_shortcut_label = 2131689517;
        public static final int abc_search_hint = 2131689518;
        public static final int abc_searchview_description_clear = 2131689519;
        public static final int abc_searchview_description_query = 2131689520;
        public static final int abc_searchview_description_search = 2131689521;
        public static final int abc_searchview_description_submit = 2131689522;
        public static final int abc_searchview_description_voice = 2131689523;
        public static final int abc_shareactionprovider_share_with = 2131689524;
        public static final int abc_shareactionprovider_share_with_application = 2131689525;
        public static final int abc_toolbar_collapse_description = 2131689526;
        /**
         * Declared without an initializer and assigned in the static block below, so unlike the
         * literal fields it is not a constant expression. Readers load it at run time once the
         * class initializes, and it cannot be used as a switch case label.
         */
        public static final int analytics_server_url;
        public static final int app_font_aw = 2131689557;
        public static final int app_font_m = 2131689558;
        public static final int font_db_fontawesome = 2131689852;
        public static final int font_db_fontawesome_pro = 2131689853;
        public static final int font_db_helvethaicax_55_regular = 2131689854;
        public static final int font_db_helvethaicax_75_bold = 2131689855;
        public static final int font_db_helvethaicax_ed = 2131689856;
        public static final int font_db_helvethaicax_med = 2131689857;
        public static final int font_db_material_icons = 2131689858;
        public static final int font_fa_pro_regular = 2131689859;
        public static final int font_roboto_bold = 2131689861;
        public static final int font_roboto_light = 2131689862;
        public static final int font_roboto_medium = 2131689863;
        public static final int font_roboto_regular = 2131689864;
        public static final int search_menu_title = 2131690330;
        /**
         * Same blank-final pattern as analytics_server_url; ApiUrlConfig passes this id to
         * context.getString to fill client_version in both config URLs.
         */
        public static final int shoppening_client_version;
        public static final int status_bar_notification_info_overflow = 2131690378;

        static {
            // Java requires each blank static final to be assigned exactly once before class
            // initialization finishes, so dropping either assignment here fails compilation.
            analytics_server_url = 2131689556;
            shoppening_client_version = 2131690372;
        }
    }
}
