/*
 * Groups integer constants under StringResources so that code can refer to them by name. Most
 * fields are compile-time constants, which the compiler copies into any class that reads them.
 * errNoInternetConnection and error_server are instead assigned in a static initializer, so
 * readers load them from this class at run time.
 */
package com.lanravia.nargeel.sword;

/**
 * Declares no members of its own and only encloses StringResources.
 */
public final class Resources2 {

    public static final class StringResources {
        public static final int abc_action_bar_home_description = 2131689534;
        public static final int abc_action_bar_up_description = 2131689535;
        public static final int abc_action_menu_overflow_description = 2131689536;
        public static final int abc_action_mode_done = 2131689537;
        public static final int abc_activity_chooser_view_see_all = 2131689538;
        public static final int abc_activitychooserview_choose_application = 2131689539;
        public static final int abc_capital_off = 2131689540;
        public static final int abc_capital_on = 2131689541;
        public static final int abc_font_family_body_1_material = 2131689542;
        public static final int abc_font_family_body_2_material = 2131689543;
        public static final int abc_font_family_button_material = 2131689544;
        public static final int abc_font_family_caption_material = 2131689545;
        public static final int abc_font_family_display_1_material = 2131689546;
        public static final int abc_font_family_display_2_material = 2131689547;
        public static final int abc_font_family_display_3_material = 2131689548;
        public static final int abc_font_family_display_4_material = 2131689549;
        public static final int abc_font_family_headline_material = 2131689550;
        public static final int abc_font_family_menu_material = 2131689551;
        public static final int abc_font_family_subhead_material = 2131689552;
        public static final int abc_font_family_title_material = 2131689553;
        public static final int abc_search_hint = 2131689554;
        public static final int abc_searchview_description_clear = 2131689555;
        public static final int abc_searchview_description_query = 2131689556;
        public static final int abc_searchview_description_search = 2131689557;
        public static final int abc_searchview_description_submit = 2131689558;
        public static final int abc_searchview_description_voice = 2131689559;
        public static final int abc_shareactionprovider_share_with = 2131689560;
        public static final int abc_shareactionprovider_share_with_application = 2131689561;
        public static final int abc_toolbar_collapse_description = 2131689562;
        /**
         * Declared final with no initializer, so the static block below must assign it exactly
         * once. Because of this it is not a constant expression and cannot serve as a switch case
         * label.
         */
        public static final int errNoInternetConnection;
        public static final int error_server;
        public static final int search_menu_title = 2131690214;
        public static final int status_bar_notification_info_overflow = 2131690221;

        static {
            // Runs once, when StringResources is initialized, and gives both blank finals their
            // only values.
            errNoInternetConnection = 2131689624;
            error_server = 2131689625;
        }
    }
}
