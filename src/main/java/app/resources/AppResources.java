/*
 * Holds int constants in two nested classes, one for string entries and one for drawable entries,
 * with no logic or state beyond the values.
 */
package app.resources;

/**
 * Both nested classes are static, so callers use them by qualified name without an AppResources
 * instance.
 */
public final class AppResources {

    /**
     * Each field is static final int with a literal initializer, so Java treats it as a
     * compile-time constant and copies the value into every class that reads it; changing a value
     * means recompiling those readers.
     */
    public static final class StringResources {
        /**
         * Values rise in declaration order; keep that order when adding entries.
         */
        public static final int common_google_play_services_enable_button = 2131689590;
        public static final int common_google_play_services_enable_text = 2131689591;
        public static final int common_google_play_services_enable_title = 2131689592;
        public static final int common_google_play_services_install_button = 2131689593;
        public static final int common_google_play_services_install_text = 2131689594;
        public static final int common_google_play_services_install_title = 2131689595;
        public static final int common_google_play_services_notification_channel_name = 2131689596;
        public static final int common_google_play_services_notification_ticker = 2131689597;

        public static final int common_google_play_services_unsupported_text = 2131689599;
        public static final int common_google_play_services_update_button = 2131689600;
        public static final int common_google_play_services_update_text = 2131689601;
        public static final int common_google_play_services_update_title = 2131689602;
        public static final int common_google_play_services_updating_text = 2131689603;
        public static final int common_google_play_services_wear_update_text = 2131689604;

        public static final int common_open_on_phone = 2131689605;
        public static final int common_signin_button_text = 2131689606;
        public static final int common_signin_button_text_long = 2131689607;
    }

    /**
     * Follows the same constant pattern as StringResources. No value here repeats one there, and
     * within each class every value differs.
     */
    public static final class DrawableResources {


        public static final int common_full_open_on_phone = 2131230896;
        public static final int common_google_signin_btn_icon_dark = 2131230897;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230898;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230899;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230900;
        public static final int common_google_signin_btn_icon_disabled = 2131230901;
        public static final int common_google_signin_btn_icon_light = 2131230902;
        public static final int common_google_signin_btn_icon_light_focused = 2131230903;
        public static final int common_google_signin_btn_icon_light_normal = 2131230904;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230905;
        public static final int common_google_signin_btn_text_dark = 2131230906;
        public static final int common_google_signin_btn_text_dark_focused = 2131230907;
        public static final int common_google_signin_btn_text_dark_normal = 2131230908;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230909;
        public static final int common_google_signin_btn_text_disabled = 2131230910;
        public static final int common_google_signin_btn_text_light = 2131230911;
        public static final int common_google_signin_btn_text_light_focused = 2131230912;
        public static final int common_google_signin_btn_text_light_normal = 2131230913;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230914;
        public static final int googleg_disabled_color_18 = 2131231221;
        public static final int googleg_standard_color_18 = 2131231222;

    }

}
