/*
 * Holds int identifiers for layouts, strings and views as public static final fields, split into
 * three nested holder classes, and computes nothing at run time. Callers read a value by qualified
 * name: RegisterSmsResourceIds.StringIds.retry yields 2131690200. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a value edited here only
 * reaches callers recompiled against it. Within each holder the values rise strictly in the order
 * the names are listed, and the three holders use separate numeric ranges, so no number appears
 * twice in the file.
 */
package com.lanravia.universe.register_sms;

/**
 * Adds no fields or methods of its own and only scopes the three nested holders; being final, it
 * cannot be extended. Several field names occur in more than one holder, so the holder name is
 * what picks the value: LayoutIds.toolbar is 2131428062 while ViewIds.toolbar is 2131297768. Every
 * field is a plain int, not a distinct type, so the compiler accepts a ViewIds value where a
 * LayoutIds value is expected. Only the separate numeric ranges show, after the fact, which holder
 * a stray number came from.
 */
public final class RegisterSmsResourceIds {
    /**
     * Layout identifiers run from 2131427328 to 2131428201, a span of 874 numbers of which 213 are
     * used. Entries are listed in ASCII order of their names, and the values climb in that same
     * order. A new entry keeps the pattern only if its number falls strictly between those of its
     * alphabetical neighbours. The whole holder lies above ViewIds and below StringIds: its lowest
     * value is 128769 more than the highest ViewIds value, and its highest is 261271 less than the
     * lowest StringIds value.
     */
    public static final class LayoutIds {
        /**
         * The abc_ entries form one unbroken block of 27 values, 2131427328 through 2131427354.
         * Inside this block an entry equals the first value plus its position, so
         * abc_action_mode_bar, fifth in the list, is 2131427328 + 4 = 2131427332. That arithmetic
         * holds only inside the block.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        public static final int abc_tooltip = 2131427354;
        /**
         * Numbering resumes at 2131427360, leaving 2131427355 through 2131427359 unused. The
         * values are not dense, so stepping from one constant to the next by adding 1 can land on
         * a number that no field holds. The two button_ names differ only in word order and take
         * the adjacent values 2131427360 and 2131427361.
         */
        public static final int button_logo_title = 2131427360;
        public static final int button_title_logo = 2131427361;
        public static final int card_delete_confirm = 2131427367;
        public static final int card_to_card_view = 2131427368;
        /**
         * The ch_sdk_ layouts skip 2131427373, which falls between ch_sdk_inapp_activity
         * (2131427372) and ch_sdk_merge_buy_title (2131427374). A shared prefix therefore does not
         * promise a contiguous run, and one of these values cannot be derived from another by a
         * fixed offset.
         */
        public static final int ch_sdk_buy_credit_web = 2131427369;
        public static final int ch_sdk_dialog_alert = 2131427370;
        public static final int ch_sdk_dialog_ask = 2131427371;
        public static final int ch_sdk_inapp_activity = 2131427372;
        public static final int ch_sdk_merge_buy_title = 2131427374;
        public static final int ch_sdk_merge_error_message = 2131427375;
        public static final int ch_sdk_merge_progress = 2131427376;
        public static final int ch_sdk_merge_warning_message = 2131427377;
        /**
         * The coffin_ entries are a gap-free run of ten, 2131427378 to 2131427387, in name order,
         * so coffin_base + 9 equals coffin_terms. A new coffin_ name that sorts inside this run
         * has no free number between its neighbours, so it cannot keep the rising order there.
         */
        public static final int coffin_base = 2131427378;
        public static final int coffin_check_view = 2131427379;
        public static final int coffin_consent = 2131427380;
        public static final int coffin_get_user_id = 2131427381;
        public static final int coffin_iab = 2131427382;
        public static final int coffin_loading = 2131427383;
        public static final int coffin_mpl = 2131427384;
        public static final int coffin_operator_item = 2131427385;
        public static final int coffin_otp = 2131427386;
        public static final int coffin_terms = 2131427387;
        /**
         * Three numbers, 2131427388 to 2131427390, are unused between coffin_terms and
         * ctc_banklist_item. The four ctc_slide entries that follow are consecutive, so slide n is
         * ctc_slide1 + n - 1; for n = 3 that is 2131427392 + 2 = 2131427394, matching ctc_slide3.
         */
        public static final int ctc_banklist_item = 2131427391;
        public static final int ctc_slide1 = 2131427392;
        public static final int ctc_slide2 = 2131427393;
        public static final int ctc_slide3 = 2131427394;
        public static final int ctc_slide4 = 2131427395;
        /**
         * dark_date_picker (2131427396) and light_date_picker (2131427441) are not linked by any
         * fixed offset. Their difference of 45 only reflects the names and unused numbers that
         * fall between d and l in sort order, so each must be read by its own name.
         */
        public static final int dark_date_picker = 2131427396;
        public static final int default_loading = 2131427397;
        /**
         * The design_ run is contiguous from 2131427398 to 2131427411, fourteen entries, and
         * destcard_dropdown_item continues directly at 2131427412. design_menu_item_action_area
         * also exists in ViewIds, with 2131296623 there against 2131427404 here.
         */
        public static final int design_bottom_navigation_item = 2131427398;
        public static final int design_bottom_sheet_dialog = 2131427399;
        public static final int design_layout_snackbar = 2131427400;
        public static final int design_layout_snackbar_include = 2131427401;
        public static final int design_layout_tab_icon = 2131427402;
        public static final int design_layout_tab_text = 2131427403;
        public static final int design_menu_item_action_area = 2131427404;
        public static final int design_navigation_item = 2131427405;
        public static final int design_navigation_item_header = 2131427406;
        public static final int design_navigation_item_separator = 2131427407;
        public static final int design_navigation_item_subheader = 2131427408;
        public static final int design_navigation_menu = 2131427409;
        public static final int design_navigation_menu_item = 2131427410;
        public static final int design_text_input_password_icon = 2131427411;
        public static final int destcard_dropdown_item = 2131427412;
        /**
         * drop_down_text (2131427420) sorts before dropdown_item (2131427421) because the
         * underscore, ASCII 95, is lower than the letter d, ASCII 100. Seven numbers, 2131427413
         * to 2131427419, are unused just before this pair.
         */
        public static final int drop_down_text = 2131427420;
        public static final int dropdown_item = 2131427421;
        public static final int fastscroll__default_bubble = 2131427429;
        public static final int footer_loading = 2131427431;
        public static final int item_list_final_response = 2131427433;
        /**
         * The name keyboard appears in both this holder and ViewIds, with 2131427434 here and
         * 2131297163 there. The two fields are independent constants, and only the qualifying
         * holder tells them apart.
         */
        public static final int keyboard = 2131427434;
        /**
         * layout_code_picker and layout_full_width_code_picker sit at 2131427435 and 2131427437,
         * with 2131427436 unused between them. Nothing here is defined at that number.
         */
        public static final int layout_code_picker = 2131427435;
        public static final int layout_full_width_code_picker = 2131427437;
        public static final int layout_picker_dialog = 2131427438;
        public static final int layout_recycler_country_tile = 2131427439;
        public static final int light_date_picker = 2131427441;
        /**
         * LayoutIds.loading (2131427442) is separate from LayoutIds.uv_loading (2131428153) and
         * from ViewIds.loading (2131297250). These are three distinct values that happen to share
         * the word in their names.
         */
        public static final int loading = 2131427442;
        public static final int loading_card = 2131427443;
        /**
         * After loading_card at 2131427443 the numbering jumps to 2131427957, leaving 513 numbers
         * unused. The md_ entries then run without a break for nineteen values, up to
         * md_stub_titleframe_lesspadding at 2131427975.
         */
        public static final int md_dialog_basic = 2131427957;
        public static final int md_dialog_basic_check = 2131427958;
        public static final int md_dialog_custom = 2131427959;
        public static final int md_dialog_input = 2131427960;
        public static final int md_dialog_input_check = 2131427961;
        public static final int md_dialog_list = 2131427962;
        public static final int md_dialog_list_check = 2131427963;
        public static final int md_dialog_progress = 2131427964;
        public static final int md_dialog_progress_indeterminate = 2131427965;
        public static final int md_dialog_progress_indeterminate_horizontal = 2131427966;
        public static final int md_listitem = 2131427967;
        public static final int md_listitem_multichoice = 2131427968;
        public static final int md_listitem_singlechoice = 2131427969;
        public static final int md_stub_actionbuttons = 2131427970;
        public static final int md_stub_progress = 2131427971;
        public static final int md_stub_progress_indeterminate = 2131427972;
        public static final int md_stub_progress_indeterminate_horizontal = 2131427973;
        public static final int md_stub_titleframe = 2131427974;
        public static final int md_stub_titleframe_lesspadding = 2131427975;
        /**
         * A further gap of 39 numbers, 2131427976 to 2131428014, separates the md_ block from
         * mobile_number_entrance. Code that scans a range of identifiers cannot assume every
         * number in it belongs to a field.
         */
        public static final int mobile_number_entrance = 2131428015;
        public static final int more_button_logo_title = 2131428017;
        /**
         * The notification_ entries form a contiguous run of fifteen, 2131428019 to 2131428033.
         * notification_action_tombstone directly follows notification_action because a name that
         * is a prefix of another sorts first.
         */
        public static final int notification_action = 2131428019;
        public static final int notification_action_tombstone = 2131428020;
        public static final int notification_media_action = 2131428021;
        public static final int notification_media_cancel_action = 2131428022;
        public static final int notification_template_big_media = 2131428023;
        public static final int notification_template_big_media_custom = 2131428024;
        public static final int notification_template_big_media_narrow = 2131428025;
        public static final int notification_template_big_media_narrow_custom = 2131428026;
        public static final int notification_template_custom_big = 2131428027;
        public static final int notification_template_icon_group = 2131428028;
        public static final int notification_template_lines_media = 2131428029;
        public static final int notification_template_media = 2131428030;
        public static final int notification_template_media_custom = 2131428031;
        public static final int notification_template_part_chronometer = 2131428032;
        public static final int notification_template_part_time = 2131428033;
        /**
         * nr_menu_item through nr_toolbar_basic_wrapper take six consecutive values, 2131428034 to
         * 2131428039, and number_picker_with_selector_wheel continues at 2131428040 without a gap.
         */
        public static final int nr_menu_item = 2131428034;
        public static final int nr_menu_item_icon = 2131428035;
        public static final int nr_menu_item_text = 2131428036;
        public static final int nr_status_bar = 2131428037;
        public static final int nr_toolbar_basic = 2131428038;
        public static final int nr_toolbar_basic_wrapper = 2131428039;
        public static final int number_picker_with_selector_wheel = 2131428040;
        /**
         * payment_final_result and payment_final_result_test are adjacent (2131428041 and
         * 2131428042), and payment_view follows at 2131428043. The three names share a prefix but
         * are otherwise unrelated constants.
         */
        public static final int payment_final_result = 2131428041;
        public static final int payment_final_result_test = 2131428042;
        public static final int payment_view = 2131428043;
        public static final int register_code_entrance = 2131428045;
        public static final int select_dialog_item_material = 2131428046;
        public static final int select_dialog_multichoice_material = 2131428047;
        public static final int select_dialog_singlechoice_material = 2131428048;
        /**
         * LayoutIds.spinner (2131428051) is distinct from LayoutIds.uv_spinner (2131428182) and
         * from ViewIds.spinner (2131297638). Using the wrong holder yields a valid-looking int
         * from the other range.
         */
        public static final int spinner = 2131428051;
        public static final int support_simple_spinner_dropdown_item = 2131428053;
        public static final int tagview_item = 2131428054;
        /**
         * timer and toolbar also occur in ViewIds, at 2131297759 and 2131297768, while here they
         * are 2131428061 and 2131428062.
         */
        public static final int timer = 2131428061;
        public static final int toolbar = 2131428062;
        /**
         * The tw__ layouts form a contiguous run of eleven, 2131428063 to 2131428073. Names with a
         * doubled underscore still sort by plain ASCII comparison with the rest of the list.
         * tw__composer_view here (2131428066) has a namesake in ViewIds at 2131298218.
         */
        public static final int tw__action_bar = 2131428063;
        public static final int tw__activity_composer = 2131428064;
        public static final int tw__activity_oauth = 2131428065;
        public static final int tw__composer_view = 2131428066;
        public static final int tw__gallery_activity = 2131428067;
        public static final int tw__media_badge = 2131428068;
        public static final int tw__player_activity = 2131428069;
        public static final int tw__tweet = 2131428070;
        public static final int tw__tweet_compact = 2131428071;
        public static final int tw__tweet_quote = 2131428072;
        public static final int tw__video_control = 2131428073;
        /**
         * The uv_ layouts span 2131428076 to 2131428201, 126 numbers, yet only 63 are used, so
         * half the numbers in this stretch belong to no field here. Neighbouring uv_ entries often
         * differ by more than 1: uv_auto_complete_text is 2131428080 and the next entry,
         * uv_button_logo, is 2131428086.
         */
        public static final int uv_activity_conductor = 2131428076;
        public static final int uv_activity_conductor_drawer = 2131428077;
        public static final int uv_animate = 2131428078;
        public static final int uv_animate_wrap = 2131428079;
        public static final int uv_auto_complete_text = 2131428080;
        public static final int uv_button_logo = 2131428086;
        /**
         * uv_conductor_root_view (2131428095) and the ViewIds field conductor_root_view
         * (2131296556) have different names and different values. Neither can be obtained from the
         * other.
         */
        public static final int uv_conductor_root_view = 2131428095;
        public static final int uv_date_picker = 2131428109;
        public static final int uv_date_picker_gregorian = 2131428110;
        public static final int uv_date_viewer = 2131428111;
        public static final int uv_dialog = 2131428112;
        public static final int uv_dialog_logo = 2131428115;
        public static final int uv_divider_horizontal = 2131428116;
        public static final int uv_divider_horizontal_padded = 2131428117;
        public static final int uv_divider_vertical = 2131428118;
        public static final int uv_divider_vertical_padded = 2131428119;
        public static final int uv_division = 2131428120;
        public static final int uv_division_bottom = 2131428121;
        public static final int uv_division_bottom_tab = 2131428122;
        public static final int uv_division_tab = 2131428124;
        public static final int uv_division_toolbar = 2131428125;
        public static final int uv_drawable_text = 2131428127;
        public static final int uv_element_operation_controller = 2131428129;
        public static final int uv_fab_sticky_list = 2131428133;
        public static final int uv_floating_list = 2131428135;
        public static final int uv_icon = 2131428136;
        public static final int uv_image = 2131428137;
        /**
         * uv_image2 (2131428138) follows uv_image (2131428137) directly, and uv_spinner2
         * (2131428183) follows uv_spinner (2131428182). In each case the added digit only
         * lengthens the name, and the shorter name sorts first.
         */
        public static final int uv_image2 = 2131428138;
        public static final int uv_image_badge = 2131428139;
        public static final int uv_image_center = 2131428140;
        public static final int uv_image_fit_height = 2131428141;
        public static final int uv_image_fit_width = 2131428142;
        public static final int uv_input_text = 2131428144;
        public static final int uv_input_text_material = 2131428145;
        public static final int uv_justified_text = 2131428147;
        public static final int uv_justified_text_1 = 2131428148;
        public static final int uv_linear_view = 2131428150;
        public static final int uv_list = 2131428151;
        public static final int uv_list_background = 2131428152;
        public static final int uv_loading = 2131428153;
        public static final int uv_loading_dialog = 2131428154;
        public static final int uv_loading_dialog_logo = 2131428155;
        public static final int uv_network_list = 2131428168;
        /**
         * uv_persian_date_picker (2131428169) sits apart from uv_date_picker (2131428109) and
         * uv_date_picker_gregorian (2131428110). The values follow the alphabet of the full names,
         * not any grouping of the words inside them.
         */
        public static final int uv_persian_date_picker = 2131428169;
        public static final int uv_space = 2131428181;
        public static final int uv_spinner = 2131428182;
        public static final int uv_spinner2 = 2131428183;
        public static final int uv_sticky_header = 2131428185;
        /**
         * LayoutIds.uv_tags is 2131428186, while ViewIds.uv_tags is 2131298306. Both names are
         * spelled identically, so only the holder qualifier picks one.
         */
        public static final int uv_tags = 2131428186;
        public static final int uv_text2_apart = 2131428187;
        public static final int uv_text2_center = 2131428188;
        public static final int uv_text2_drawable = 2131428189;
        public static final int uv_text2_follow = 2131428190;
        public static final int uv_text2_logo = 2131428191;
        public static final int uv_text2_percent = 2131428192;
        public static final int uv_text_button = 2131428193;
        public static final int uv_text_content = 2131428194;
        public static final int uv_text_title = 2131428195;
        public static final int uv_webservice = 2131428197;
        public static final int uv_webservice_execute = 2131428198;
        public static final int uv_weight_controller = 2131428199;
        public static final int uv_weight_list_bottom_element = 2131428200;
        /**
         * This is the highest layout value, 2131428201. The next number defined anywhere in the
         * file is StringIds.CH_SDK_Subscription_Day at 2131689472.
         */
        public static final int uv_weight_list_top_element = 2131428201;
    }


    /**
     * String identifiers run from 2131689472 to 2131690268, a span of 797 numbers of which 212 are
     * used, all above every LayoutIds value. Names sort by ASCII, so every name starting with an
     * uppercase letter precedes the lowercase ones. The largest value, 2131690268, is 15793379
     * below Integer.MAX_VALUE, so every constant in the file fits in int with room to spare.
     */
    public static final class StringIds {
        /**
         * The CH_SDK_ strings are 47 entries across 51 numbers; 2131689478, 2131689485, 2131689494
         * and 2131689495 are unused. The Subscription entries come first because uppercase S,
         * ASCII 83, sorts before lowercase a, ASCII 97.
         */
        public static final int CH_SDK_Subscription_Day = 2131689472;
        public static final int CH_SDK_Subscription_Month = 2131689473;
        public static final int CH_SDK_Subscription_Month_DayPay = 2131689474;
        public static final int CH_SDK_Subscription_Week = 2131689475;
        public static final int CH_SDK_Subscription_Year = 2131689476;
        public static final int CH_SDK_accept_your_purchase = 2131689477;
        public static final int CH_SDK_billing_unavailable = 2131689479;
        public static final int CH_SDK_buy = 2131689480;
        public static final int CH_SDK_buy_by_IPG = 2131689481;
        public static final int CH_SDK_buy_by_mtn = 2131689482;
        public static final int CH_SDK_buy_done = 2131689483;
        public static final int CH_SDK_cancel = 2131689484;
        public static final int CH_SDK_continue = 2131689486;
        public static final int CH_SDK_developer_error = 2131689487;
        public static final int CH_SDK_error = 2131689488;
        public static final int CH_SDK_error_number = 2131689489;
        public static final int CH_SDK_failed_connect = 2131689490;
        public static final int CH_SDK_failed_download_401 = 2131689491;
        public static final int CH_SDK_failed_empty_result = 2131689492;
        public static final int CH_SDK_failed_service = 2131689493;
        public static final int CH_SDK_failed_temp_down = 2131689496;
        public static final int CH_SDK_invalid_buy_id = 2131689497;
        public static final int CH_SDK_invalid_mobile_no = 2131689498;
        public static final int CH_SDK_invalid_uuid = 2131689499;
        public static final int CH_SDK_irancell_authentication = 2131689500;
        public static final int CH_SDK_is_mandatory = 2131689501;
        public static final int CH_SDK_label_enter_irancell_number = 2131689502;
        public static final int CH_SDK_label_irancell_number = 2131689503;
        public static final int CH_SDK_marketId = 2131689504;
        public static final int CH_SDK_mobile_no = 2131689505;
        public static final int CH_SDK_mtn_verify_code = 2131689506;
        public static final int CH_SDK_must_be_4_letters_at_least = 2131689507;
        /**
         * StringIds.CH_SDK_ok (2131689508) and StringIds.ok (2131690178) are separate constants.
         * Choosing one for the other compiles without complaint, because both are ints in the same
         * holder.
         */
        public static final int CH_SDK_ok = 2131689508;
        public static final int CH_SDK_permission = 2131689509;
        public static final int CH_SDK_permission_detail = 2131689510;
        public static final int CH_SDK_please_enter_irancell_verify = 2131689511;
        public static final int CH_SDK_price = 2131689512;
        public static final int CH_SDK_renewable = 2131689513;
        public static final int CH_SDK_send_irancell_verify_for = 2131689514;
        public static final int CH_SDK_setting = 2131689515;
        public static final int CH_SDK_sim = 2131689516;
        public static final int CH_SDK_subscription = 2131689517;
        public static final int CH_SDK_success = 2131689518;
        public static final int CH_SDK_t = 2131689519;
        public static final int CH_SDK_username = 2131689520;
        public static final int CH_SDK_will_be_pay_by_mtn = 2131689521;
        public static final int CH_SDK_with = 2131689522;
        /**
         * Error, NetworkError, NoConnectionError, ServerError and TimeoutError start with
         * capitals, so they sit after CH_SDK_ and before the lowercase abc_ entries.
         * StringIds.Error (2131689523) and ViewIds.error (2131296672) are distinct fields, since
         * Java names are case-sensitive.
         */
        public static final int Error = 2131689523;
        public static final int NetworkError = 2131689524;
        public static final int NoConnectionError = 2131689525;
        /**
         * Six numbers, 2131689526 to 2131689531, are unused between NoConnectionError and
         * ServerError. ServerError and TimeoutError then take 2131689532 and 2131689533.
         */
        public static final int ServerError = 2131689532;
        public static final int TimeoutError = 2131689533;
        /**
         * The abc_ strings are one contiguous run of 29 values, 2131689534 to 2131689562, and
         * adjust_event_id continues directly at 2131689563.
         */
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
        public static final int adjust_event_id = 2131689563;
        public static final int allowed_banks = 2131689564;
        public static final int allowed_banks_desc = 2131689565;
        /**
         * amount_ctc exists both here (2131689567) and in ViewIds (2131296391). The string sits in
         * a different range from the view, so the value itself shows which holder it came from.
         */
        public static final int amount_ctc = 2131689567;
        public static final int amount_label = 2131689568;
        public static final int app_name = 2131689569;
        public static final int appbar_scrolling_view_behavior = 2131689570;
        /**
         * bad_bank_warning is 2131689571 here and 2131296424 in ViewIds. Likewise bill_price is
         * 2131689573 here and 2131296449 in ViewIds. Each pair shares a name but not a value.
         */
        public static final int bad_bank_warning = 2131689571;
        public static final int bill_id_string = 2131689572;
        public static final int bill_price = 2131689573;
        public static final int bottom_sheet_behavior = 2131689574;
        public static final int btn_backspace = 2131689575;
        public static final int btn_clear = 2131689576;
        public static final int cancel_txt = 2131689578;
        /**
         * card_id, card_id_1 and card_id_2 are consecutive (2131689579 to 2131689581), right after
         * cancel_txt at 2131689578. Six unused numbers, 2131689582 to 2131689587, follow before
         * character_counter_pattern.
         */
        public static final int card_id = 2131689579;
        public static final int card_id_1 = 2131689580;
        public static final int card_id_2 = 2131689581;
        public static final int character_counter_pattern = 2131689588;
        public static final int com_crashlytics_android_build_id = 2131689589;
        /**
         * The common_google_play_services_ strings form an unbroken run of fifteen, 2131689590 to
         * 2131689604. The common_open_on_phone and common_signin_button_text entries continue
         * directly through 2131689607.
         */
        public static final int common_google_play_services_enable_button = 2131689590;
        public static final int common_google_play_services_enable_text = 2131689591;
        public static final int common_google_play_services_enable_title = 2131689592;
        public static final int common_google_play_services_install_button = 2131689593;
        public static final int common_google_play_services_install_text = 2131689594;
        public static final int common_google_play_services_install_title = 2131689595;
        public static final int common_google_play_services_notification_channel_name = 2131689596;
        public static final int common_google_play_services_notification_ticker = 2131689597;
        public static final int common_google_play_services_unknown_issue = 2131689598;
        public static final int common_google_play_services_unsupported_text = 2131689599;
        public static final int common_google_play_services_update_button = 2131689600;
        public static final int common_google_play_services_update_text = 2131689601;
        public static final int common_google_play_services_update_title = 2131689602;
        public static final int common_google_play_services_updating_text = 2131689603;
        public static final int common_google_play_services_wear_update_text = 2131689604;
        public static final int common_open_on_phone = 2131689605;
        public static final int common_signin_button_text = 2131689606;
        public static final int common_signin_button_text_long = 2131689607;
        public static final int confirm = 2131689608;
        public static final int confirm_delete_txt = 2131689609;
        /**
         * cvv2 (2131689612) and date_string (2131689613) are adjacent, yet the preceding
         * confirm_delete_txt is 2131689609. The two numbers between them are unused.
         */
        public static final int cvv2 = 2131689612;
        public static final int date_string = 2131689613;
        public static final int dest_bank = 2131689616;
        public static final int dest_name = 2131689617;
        public static final int elec_bill = 2131689622;
        public static final int email_invalid = 2131689623;
        public static final int errNoInternetConnection = 2131689624;
        public static final int error_server = 2131689625;
        public static final int exception = 2131689626;
        public static final int exit_btn = 2131689627;
        public static final int exit_btn_ctc = 2131689628;
        public static final int fastscroll__app_name = 2131689629;
        public static final int firebase_web_host = 2131689632;
        public static final int gaz_bill = 2131689634;
        public static final int github_client_id = 2131689636;
        public static final int github_client_secret = 2131689637;
        public static final int inq_btn = 2131689642;
        public static final int invalid = 2131689643;
        public static final int invalid_card = 2131689644;
        /**
         * After invalid_card at 2131689644 the numbering jumps to 2131690160, leaving 515 numbers
         * unused. This is the largest gap among the strings.
         */
        public static final int merchant_help_num_string = 2131690160;
        public static final int merchant_name = 2131690161;
        public static final int merchant_service_phone = 2131690162;
        public static final int mobile_bill = 2131690163;
        public static final int month = 2131690164;
        public static final int no_result_found = 2131690165;
        public static final int num603769_string = 2131690167;
        /**
         * The number_ strings follow alphabetical order, not digit order: number_eight is lowest
         * at 2131690168 and number_zero highest at 2131690177. An offset from number_zero does not
         * reach another digit. For example, number_zero + 1 = 2131690178, which is StringIds.ok,
         * while number_one is 2131690172.
         */
        public static final int number_eight = 2131690168;
        public static final int number_five = 2131690169;
        public static final int number_four = 2131690170;
        public static final int number_nine = 2131690171;
        public static final int number_one = 2131690172;
        public static final int number_seven = 2131690173;
        public static final int number_six = 2131690174;
        public static final int number_three = 2131690175;
        public static final int number_two = 2131690176;
        public static final int number_zero = 2131690177;
        public static final int ok = 2131690178;
        /**
         * pan_number through pecrules run contiguously from 2131690179 to 2131690190, and
         * phone_num continues at 2131690191. Three numbers are unused before postal_code at
         * 2131690195.
         */
        public static final int pan_number = 2131690179;
        public static final int password_toggle_content_description = 2131690180;
        public static final int path_password_eye = 2131690181;
        public static final int path_password_eye_mask_strike_through = 2131690182;
        public static final int path_password_eye_mask_visible = 2131690183;
        public static final int path_password_strike_through = 2131690184;
        public static final int pay_id_string = 2131690185;
        public static final int payment_btn = 2131690186;
        public static final int payment_tag = 2131690187;
        public static final int pec_name = 2131690188;
        public static final int pecpay_lib_pay = 2131690189;
        public static final int pecrules = 2131690190;
        public static final int phone_num = 2131690191;
        public static final int postal_code = 2131690195;
        public static final int ref_num_string = 2131690197;
        public static final int required = 2131690198;
        public static final int required_email = 2131690199;
        public static final int retry = 2131690200;
        public static final int rial_amount = 2131690201;
        public static final int root_string = 2131690202;
        public static final int rooted = 2131690203;
        public static final int rule_not_confirmed = 2131690204;
        /**
         * Eight numbers, 2131690205 to 2131690212, are unused between rule_not_confirmed and
         * search_hint.
         */
        public static final int search_hint = 2131690213;
        public static final int search_menu_title = 2131690214;
        public static final int second_pass = 2131690215;
        public static final int select_country = 2131690217;
        public static final int shahrdari_bil = 2131690219;
        public static final int status_bar_notification_info_overflow = 2131690221;
        public static final int tel_bill = 2131690226;
        public static final int terminal_no = 2131690227;
        public static final int trace_no_string = 2131690230;
        public static final int tsprules = 2131690231;
        /**
         * The tw__ strings form a contiguous run of eighteen, 2131690232 to 2131690249.
         * StringIds.tw__post_tweet (2131690240) shares its name with ViewIds.tw__post_tweet
         * (2131298225).
         */
        public static final int tw__composer_hint = 2131690232;
        public static final int tw__like_tweet = 2131690233;
        public static final int tw__liked_tweet = 2131690234;
        public static final int tw__loading_tweet = 2131690235;
        public static final int tw__login_btn_txt = 2131690236;
        public static final int tw__max_tweet_chars = 2131690237;
        public static final int tw__pause = 2131690238;
        public static final int tw__play = 2131690239;
        public static final int tw__post_tweet = 2131690240;
        public static final int tw__relative_date_format_long = 2131690241;
        public static final int tw__relative_date_format_short = 2131690242;
        public static final int tw__replay = 2131690243;
        public static final int tw__retweeted_by_format = 2131690244;
        public static final int tw__share_content_format = 2131690245;
        public static final int tw__share_subject_format = 2131690246;
        public static final int tw__share_tweet = 2131690247;
        public static final int tw__tweet_content_description = 2131690248;
        public static final int tw__tweet_media = 2131690249;
        public static final int unknown_bill = 2131690250;
        /**
         * uv_register_string_operation_failed is the only uv_ entry among the strings, while
         * LayoutIds holds 63 uv_ entries. 2131690251 is unused just before it.
         */
        public static final int uv_register_string_operation_failed = 2131690252;
        public static final int waiting_btn = 2131690253;
        public static final int water_bill = 2131690254;
        /**
         * This is the highest value in the file, 2131690268. Thirteen numbers, 2131690255 to
         * 2131690267, are unused between water_bill and this entry.
         */
        public static final int year = 2131690268;
    }


    /**
     * View identifiers are the lowest range in the file, 2131296256 to 2131298559: a span of 2304
     * numbers holding 589 entries. The order is the same ASCII name order as in the other holders.
     * The most gaps fall here, so adjacency between two fields says little about whether the
     * numbers between them are used.
     */
    public static final class ViewIds {
        /**
         * Every name beginning with an uppercase letter, from ALT to VOIP, comes before the first
         * lowercase name. This includes mixed-case names such as CTCPayBtn, PassKey and ShopName.
         * Two numbers, 2131296259 and 2131296260, are unused before CENTER.
         */
        public static final int ALT = 2131296256;
        public static final int ARABIC = 2131296257;
        public static final int BENGALI = 2131296258;
        public static final int CENTER = 2131296261;
        public static final int CHINESE_SIMPLIFIED = 2131296262;
        public static final int CHINESE_TRADITIONAL = 2131296263;
        /**
         * CTCPayBtn, CTRL and Certificate follow ASCII order letter by letter: C before R at the
         * third character, then uppercase T, ASCII 84, before lowercase e, ASCII 101. That is why
         * Certificate comes last at 2131296266.
         */
        public static final int CTCPayBtn = 2131296264;
        public static final int CTRL = 2131296265;
        public static final int Certificate = 2131296266;
        public static final int DUTCH = 2131296271;
        public static final int ENGLISH = 2131296272;
        public static final int FARSI = 2131296273;
        public static final int FIXED_LINE = 2131296274;
        public static final int FIXED_LINE_OR_MOBILE = 2131296275;
        public static final int FRENCH = 2131296276;
        public static final int FUNCTION = 2131296277;
        /**
         * FinalResponceList (2131296278) and FinalResponceLists (2131296279) differ by one
         * trailing letter and are adjacent. They sort after FUNCTION because uppercase U precedes
         * lowercase i.
         */
        public static final int FinalResponceList = 2131296278;
        public static final int FinalResponceLists = 2131296279;
        public static final int GERMAN = 2131296280;
        public static final int GUJARATI = 2131296281;
        public static final int HEBREW = 2131296282;
        public static final int HINDI = 2131296283;
        public static final int INDONESIA = 2131296284;
        public static final int ITALIAN = 2131296285;
        public static final int InquiryBtn = 2131296288;
        public static final int JAPANESE = 2131296289;
        public static final int KOREAN = 2131296290;
        public static final int LEFT = 2131296291;
        /**
         * The LOCALE_, NETWORK_ and SIM_ names each form a short contiguous run, 2131296294 to
         * 2131296298, 2131296303 to 2131296307, and 2131296324 to 2131296328. Within each run a
         * name that is a prefix of another, such as LOCALE_NETWORK before LOCALE_NETWORK_SIM,
         * comes first.
         */
        public static final int LOCALE_NETWORK = 2131296294;
        public static final int LOCALE_NETWORK_SIM = 2131296295;
        public static final int LOCALE_ONLY = 2131296296;
        public static final int LOCALE_SIM = 2131296297;
        public static final int LOCALE_SIM_NETWORK = 2131296298;
        public static final int META = 2131296301;
        public static final int MOBILE = 2131296302;
        public static final int NETWORK_LOCALE = 2131296303;
        public static final int NETWORK_LOCALE_SIM = 2131296304;
        public static final int NETWORK_ONLY = 2131296305;
        public static final int NETWORK_SIM = 2131296306;
        public static final int NETWORK_SIM_LOCALE = 2131296307;
        public static final int PAGER = 2131296308;
        public static final int PERSONAL_NUMBER = 2131296309;
        public static final int PORTUGUESE = 2131296310;
        public static final int PREMIUM_RATE = 2131296311;
        public static final int PUNJABI = 2131296312;
        public static final int PassKey = 2131296313;
        public static final int Paybutton = 2131296314;
        public static final int Pec_Name_value = 2131296315;
        public static final int RIGHT = 2131296317;
        public static final int RUSSIAN = 2131296318;
        public static final int ResponseKey = 2131296319;
        public static final int ResponseValue = 2131296320;
        public static final int RuleLayout = 2131296321;
        public static final int SHARED_COST = 2131296322;
        public static final int SHIFT = 2131296323;
        public static final int SIM_LOCALE = 2131296324;
        public static final int SIM_LOCALE_NETWORK = 2131296325;
        public static final int SIM_NETWORK = 2131296326;
        public static final int SIM_NETWORK_LOCALE = 2131296327;
        public static final int SIM_ONLY = 2131296328;
        public static final int SLOVAK = 2131296329;
        public static final int SPANISH = 2131296331;
        public static final int SWEDISH = 2131296332;
        public static final int SYM = 2131296333;
        public static final int ShopImage = 2131296334;
        public static final int ShopName = 2131296335;
        public static final int TOLL_FREE = 2131296338;
        public static final int TSPLayout = 2131296339;
        public static final int TSPLayout_ctc = 2131296340;
        public static final int TURKISH = 2131296341;
        public static final int UAN = 2131296342;
        public static final int UKRAINIAN = 2131296343;
        public static final int UNKNOWN = 2131296344;
        public static final int VOICEMAIL = 2131296345;
        public static final int VOIP = 2131296346;
        /**
         * action0, at 2131296348, is the first lowercase entry; 2131296347 is unused after VOIP.
         * The action_ entries then run contiguously from action_bar at 2131296351 to activity_main
         * at 2131296370.
         */
        public static final int action0 = 2131296348;
        public static final int action_bar = 2131296351;
        public static final int action_bar_activity_content = 2131296352;
        public static final int action_bar_container = 2131296353;
        public static final int action_bar_root = 2131296354;
        public static final int action_bar_spinner = 2131296355;
        public static final int action_bar_subtitle = 2131296356;
        public static final int action_bar_title = 2131296357;
        public static final int action_container = 2131296358;
        public static final int action_context_bar = 2131296359;
        public static final int action_divider = 2131296360;
        public static final int action_image = 2131296361;
        public static final int action_menu_divider = 2131296362;
        public static final int action_menu_presenter = 2131296363;
        public static final int action_mode_bar = 2131296364;
        public static final int action_mode_bar_stub = 2131296365;
        public static final int action_mode_close_button = 2131296366;
        public static final int action_text = 2131296367;
        public static final int actions = 2131296368;
        public static final int activity_chooser_view_content = 2131296369;
        public static final int activity_main = 2131296370;
        public static final int add = 2131296382;
        public static final int adjust_height = 2131296383;
        public static final int adjust_width = 2131296384;
        public static final int alertTitle = 2131296387;
        public static final int all = 2131296388;
        public static final int always = 2131296389;
        /**
         * amountCTC (2131296390) comes before amount_ctc (2131296391) because uppercase C, ASCII
         * 67, is lower than underscore, ASCII 95. Both are separate constants despite the similar
         * names.
         */
        public static final int amountCTC = 2131296390;
        public static final int amount_ctc = 2131296391;
        public static final int animate_container = 2131296392;
        public static final int ascending = 2131296398;
        public static final int async = 2131296399;
        public static final int auto = 2131296400;
        public static final int b_send = 2131296416;
        public static final int bad_bank_warning = 2131296424;
        public static final int bankImg = 2131296429;
        public static final int bank_logo = 2131296430;
        public static final int bank_name = 2131296431;
        public static final int bank_pic = 2131296432;
        public static final int bank_pic_dest = 2131296433;
        public static final int bank_pic_source = 2131296434;
        public static final int barrier = 2131296441;
        public static final int base = 2131296442;
        public static final int beginning = 2131296443;
        public static final int bill_layout = 2131296446;
        public static final int bill_name = 2131296447;
        public static final int bill_pic = 2131296448;
        public static final int bill_price = 2131296449;
        public static final int blocking = 2131296450;
        public static final int bold = 2131296451;
        public static final int boldUi = 2131296452;
        public static final int bottom = 2131296455;
        public static final int bottom_separator = 2131296460;
        public static final int button = 2131296486;
        public static final int buttonIPG = 2131296487;
        public static final int buttonMTN = 2131296488;
        public static final int buttonOk = 2131296489;
        public static final int buttonPanel = 2131296490;
        public static final int button_logo_text = 2131296494;
        public static final int byHeight = 2131296497;
        public static final int byHeightSquare = 2131296498;
        public static final int byScreenPortraitHeight = 2131296499;
        public static final int byScreenPortraitWidth = 2131296500;
        public static final int byWidth = 2131296501;
        public static final int byWidthSquare = 2131296502;
        public static final int c1_pan = 2131296503;
        public static final int c2_pan = 2131296504;
        public static final int call_to_action_view = 2131296506;
        public static final int cancel_action = 2131296507;
        public static final int card_view = 2131296508;
        public static final int card_view_dummy_parent = 2131296509;
        public static final int ccp = 2131296514;
        public static final int center = 2131296515;
        public static final int center_horizontal = 2131296518;
        public static final int center_vertical = 2131296519;
        public static final int chains = 2131296520;
        public static final int checkbox = 2131296523;
        public static final int checkmark = 2131296524;
        public static final int checkmarks = 2131296525;
        public static final int chronometer = 2131296527;
        public static final int circular = 2131296528;
        public static final int clear = 2131296544;
        public static final int clear_dest = 2131296545;
        public static final int clip_horizontal = 2131296546;
        public static final int clip_vertical = 2131296547;
        public static final int collapseActionView = 2131296549;
        /**
         * conductor_root_view here is 2131296556, unrelated by value to
         * LayoutIds.uv_conductor_root_view at 2131428095.
         */
        public static final int conductor_root_view = 2131296556;
        public static final int confirmWarning = 2131296557;
        public static final int container = 2131296559;
        public static final int content = 2131296562;
        public static final int contentAmount = 2131296563;
        public static final int contentDesc = 2131296564;
        public static final int contentPanel = 2131296566;
        public static final int contentProducer = 2131296567;
        public static final int contentTitle = 2131296568;
        public static final int contentType = 2131296569;
        public static final int coordinator = 2131296572;
        public static final int countryCodeHolder = 2131296579;
        public static final int crd_no = 2131296588;
        public static final int ctc_backBtn = 2131296591;
        public static final int custom = 2131296597;
        public static final int customPanel = 2131296598;
        public static final int cvv2_field = 2131296605;
        public static final int cvv2_layout = 2131296606;
        public static final int dark = 2131296607;
        public static final int date_picker = 2131296609;
        public static final int date_picker_container = 2131296610;
        public static final int date_picker_group = 2131296611;
        public static final int day_picker = 2131296612;
        public static final int decor_content_parent = 2131296613;
        public static final int default_activity_button = 2131296616;
        public static final int delete_card_btn = 2131296617;
        public static final int descending = 2131296620;
        public static final int description = 2131296621;
        public static final int design_bottom_sheet = 2131296622;
        /**
         * design_menu_item_action_area here is 2131296623, and the field of the same name in
         * LayoutIds is 2131427404. The design_menu_item_action_area_stub entry that follows exists
         * only in this holder.
         */
        public static final int design_menu_item_action_area = 2131296623;
        public static final int design_menu_item_action_area_stub = 2131296624;
        public static final int design_menu_item_text = 2131296625;
        public static final int design_navigation_view = 2131296626;
        public static final int destBankCTC = 2131296627;
        public static final int destNameCTC = 2131296628;
        public static final int destPanCTC = 2131296629;
        public static final int destPanCTC_2 = 2131296630;
        public static final int detail = 2131296631;
        public static final int dialog_content = 2131296632;
        public static final int dialogpal_message = 2131296633;
        public static final int dialogpal_messages_section = 2131296634;
        public static final int dialogpal_title = 2131296635;
        public static final int dialogpal_title_section = 2131296636;
        public static final int dimensions = 2131296638;
        public static final int direct = 2131296639;
        public static final int disableHome = 2131296640;
        public static final int drawer_layout = 2131296653;
        public static final int editText_search = 2131296654;
        public static final int edit_query = 2131296655;
        public static final int end = 2131296665;
        public static final int end_padder = 2131296668;
        public static final int enterAlways = 2131296670;
        public static final int enterAlwaysCollapsed = 2131296671;
        public static final int error = 2131296672;
        public static final int error_section = 2131296675;
        public static final int errormark = 2131296677;
        public static final int errormarks = 2131296678;
        public static final int et_input = 2131296680;
        public static final int exitBtn = 2131296683;
        public static final int exitUntilCollapsed = 2131296684;
        public static final int expand_activities_button = 2131296725;
        public static final int expanded_menu = 2131296727;
        public static final int extbtt = 2131296728;
        public static final int fab_icon = 2131296729;
        public static final int fastscroll = 2131296730;
        public static final int fill = 2131296736;
        public static final int fill_horizontal = 2131296737;
        public static final int fill_vertical = 2131296738;
        public static final int fixed = 2131296752;
        public static final int fl_button = 2131296756;
        public static final int fl_change_number_button = 2131296757;
        public static final int fl_guest_button = 2131296760;
        public static final int fl_resend_button = 2131296763;
        public static final int fl_text2 = 2131296764;
        public static final int forever = 2131296778;
        public static final int frame_dropdown = 2131296784;
        public static final int frame_related = 2131296785;
        public static final int ghost_view = 2131296815;
        public static final int glide_custom_view_target_tag = 2131296837;
        public static final int gone = 2131296840;
        public static final int heart_off = 2131296865;
        public static final int heart_on = 2131296866;
        public static final int height = 2131296867;
        public static final int highlight = 2131296869;
        public static final int home = 2131296870;
        public static final int homeAsUp = 2131296871;
        public static final int horizontal = 2131296885;
        public static final int icon = 2131296886;
        public static final int icon_group = 2131296888;
        public static final int icon_only = 2131296889;
        public static final int ifRoom = 2131296890;
        public static final int image = 2131296891;
        public static final int imageView = 2131296902;
        public static final int imageView_arrow = 2131296908;
        public static final int image_flag = 2131296909;
        public static final int img_clear_query = 2131296927;
        public static final int img_dismiss = 2131296932;
        public static final int in_code = 2131296956;
        public static final int in_enter_code = 2131296957;
        public static final int in_tell = 2131296958;
        public static final int info = 2131296960;
        public static final int input = 2131296964;
        public static final int intro = 2131296966;
        public static final int invisible = 2131296967;
        public static final int italic = 2131296969;
        public static final int item_touch_helper_previous_elevation = 2131296970;
        public static final int iv_back = 2131296989;
        public static final int iv_background = 2131296990;
        public static final int iv_cover = 2131297002;
        public static final int iv_icon = 2131297030;
        public static final int iv_image = 2131297032;
        public static final int iv_image1 = 2131297033;
        public static final int iv_image2 = 2131297034;
        public static final int iv_logo = 2131297053;
        public static final int iv_logo_container = 2131297055;
        public static final int iv_navigation = 2131297070;
        public static final int jtv_text = 2131297162;
        /**
         * ViewIds.keyboard (2131297163) and LayoutIds.keyboard (2131427434) share a name. Passing
         * one where the other is meant still compiles, since both are int.
         */
        public static final int keyboard = 2131297163;
        public static final int largeLabel = 2131297166;
        public static final int layoutDots = 2131297172;
        public static final int left = 2131297180;
        public static final int light = 2131297192;
        public static final int linUrl = 2131297194;
        public static final int line = 2131297206;
        public static final int line1 = 2131297207;
        public static final int line3 = 2131297208;
        public static final int linearButton = 2131297209;
        public static final int linearBuyVerify = 2131297210;
        public static final int linearContent = 2131297211;
        public static final int linearRoot = 2131297214;
        public static final int linearTell = 2131297215;
        public static final int linearVerify = 2131297216;
        public static final int linear_container = 2131297217;
        public static final int linear_flag_border = 2131297218;
        public static final int linear_flag_holder = 2131297219;
        public static final int listMode = 2131297221;
        public static final int list_item = 2131297222;
        public static final int ll_buttons = 2131297226;
        public static final int ll_container1 = 2131297228;
        public static final int ll_container2 = 2131297229;
        public static final int ll_content = 2131297230;
        public static final int ll_tab = 2131297246;
        public static final int ll_timer = 2131297247;
        /**
         * ViewIds.loading is 2131297250 and loading_dialog directly follows at 2131297251. The
         * LayoutIds field loading is 2131427442.
         */
        public static final int loading = 2131297250;
        public static final int loading_dialog = 2131297251;
        public static final int login_scroller = 2131297256;
        public static final int ltr = 2131297259;
        public static final int masked = 2131297275;
        /**
         * The md_ view entries form a contiguous run of sixteen, 2131297289 to 2131297304.
         * Camel-case names such as md_buttonDefaultNegative sort among the others by plain
         * character codes.
         */
        public static final int md_buttonDefaultNegative = 2131297289;
        public static final int md_buttonDefaultNeutral = 2131297290;
        public static final int md_buttonDefaultPositive = 2131297291;
        public static final int md_content = 2131297292;
        public static final int md_contentListViewFrame = 2131297293;
        public static final int md_contentRecyclerView = 2131297294;
        public static final int md_contentScrollView = 2131297295;
        public static final int md_control = 2131297296;
        public static final int md_customViewFrame = 2131297297;
        public static final int md_icon = 2131297298;
        public static final int md_label = 2131297299;
        public static final int md_minMax = 2131297300;
        public static final int md_promptCheckbox = 2131297301;
        public static final int md_root = 2131297302;
        public static final int md_title = 2131297303;
        public static final int md_titleFrame = 2131297304;
        public static final int media_actions = 2131297306;
        public static final int medium = 2131297308;
        public static final int merchant_help_num_label = 2131297310;
        public static final int merchant_help_num_value = 2131297311;
        public static final int message = 2131297312;
        public static final int message_content = 2131297313;
        public static final int middle = 2131297315;
        public static final int mini = 2131297317;
        public static final int month_field = 2131297318;
        public static final int month_picker = 2131297319;
        public static final int multiply = 2131297320;
        public static final int nav_view = 2131297325;
        public static final int navigation_header_container = 2131297328;
        public static final int never = 2131297329;
        public static final int next = 2131297336;
        public static final int none = 2131297345;
        public static final int normal = 2131297346;
        public static final int notice_2 = 2131297348;
        public static final int notification_background = 2131297350;
        public static final int notification_main_column = 2131297352;
        public static final int notification_main_column_container = 2131297353;
        public static final int np__numberpicker_input = 2131297355;
        public static final int np_end_picker = 2131297356;
        public static final int np_picker = 2131297357;
        public static final int np_start_picker = 2131297358;
        public static final int operator_image = 2131297364;
        public static final int operator_item = 2131297365;
        public static final int operators_holder = 2131297366;
        public static final int owner_name = 2131297369;
        public static final int packed = 2131297374;
        public static final int pan = 2131297375;
        public static final int parallax = 2131297376;
        public static final int parent = 2131297377;
        public static final int parentPanel = 2131297378;
        public static final int parent_matrix = 2131297379;
        public static final int password_field = 2131297380;
        public static final int payment_progress = 2131297382;
        public static final int pbLoading = 2131297383;
        public static final int percent = 2131297390;
        public static final int pin = 2131297403;
        public static final int pin2_layout = 2131297404;
        public static final int preferenceDivider = 2131297417;
        public static final int price_text = 2131297421;
        public static final int progress = 2131297424;
        public static final int progressOnscreen = 2131297426;
        public static final int progress_circular = 2131297427;
        public static final int progress_horizontal = 2131297428;
        public static final int quote_tweet_holder = 2131297441;
        public static final int radio = 2131297442;
        public static final int recycler = 2131297462;
        public static final int recycler_countryDialog = 2131297465;
        public static final int recycler_view_ctc_banks = 2131297468;
        public static final int regular = 2131297470;
        public static final int regularUi = 2131297471;
        public static final int resend = 2131297477;
        public static final int resultMessage = 2131297486;
        public static final int retry_back = 2131297487;
        public static final int rial_text = 2131297494;
        public static final int right = 2131297495;
        public static final int right_icon = 2131297498;
        public static final int right_side = 2131297499;
        public static final int rlClickConsumer = 2131297500;
        public static final int rl_holder = 2131297508;
        public static final int rl_query_holder = 2131297515;
        public static final int rl_title = 2131297517;
        public static final int root = 2131297520;
        public static final int rtl = 2131297525;
        public static final int rulesConf = 2131297529;
        public static final int ruletxt = 2131297530;
        public static final int runtime = 2131297532;
        public static final int save_image_matrix = 2131297545;
        public static final int save_non_transition_alpha = 2131297546;
        public static final int save_scale_type = 2131297547;
        public static final int screen = 2131297548;
        public static final int scroll = 2131297549;
        public static final int scrollIndicatorDown = 2131297550;
        public static final int scrollIndicatorUp = 2131297551;
        public static final int scrollView = 2131297552;
        public static final int scrollView2 = 2131297553;
        public static final int scroll_ctc = 2131297555;
        public static final int scrollable = 2131297556;
        public static final int search_badge = 2131297559;
        public static final int search_bar = 2131297560;
        public static final int search_button = 2131297561;
        public static final int search_close_btn = 2131297562;
        public static final int search_edit_frame = 2131297563;
        public static final int search_go_btn = 2131297564;
        public static final int search_mag_icon = 2131297566;
        public static final int search_plate = 2131297567;
        public static final int search_src_text = 2131297568;
        public static final int search_voice_btn = 2131297569;
        public static final int select_dialog_listview = 2131297581;
        public static final int seprator = 2131297582;
        public static final int shadow = 2131297585;
        public static final int shadowBeforeTabs = 2131297586;
        public static final int shaparakLogo = 2131297587;
        public static final int share_btn = 2131297588;
        public static final int sharing_layout = 2131297594;
        public static final int shetabLogo = 2131297595;
        public static final int shortcut = 2131297596;
        public static final int showCustom = 2131297597;
        public static final int showHome = 2131297598;
        public static final int showTitle = 2131297600;
        public static final int slot1Layout = 2131297612;
        public static final int smallLabel = 2131297628;
        public static final int snackbar_action = 2131297630;
        public static final int snackbar_text = 2131297631;
        public static final int snap = 2131297632;
        public static final int spacer = 2131297637;
        /**
         * ViewIds.spinner (2131297638) is distinct from LayoutIds.spinner (2131428051). One unused
         * number, 2131297639, separates it from split_action_bar.
         */
        public static final int spinner = 2131297638;
        public static final int split_action_bar = 2131297640;
        public static final int spread = 2131297643;
        public static final int spread_inside = 2131297644;
        public static final int src_atop = 2131297646;
        public static final int src_in = 2131297647;
        public static final int src_over = 2131297648;
        public static final int standard = 2131297651;
        public static final int start = 2131297653;
        public static final int status_bar = 2131297661;
        public static final int status_bar_latest_event_content = 2131297662;
        public static final int submenuarrow = 2131297665;
        public static final int submit_area = 2131297666;
        /**
         * t9_key_0 to t9_key_9 take consecutive values in digit order, because single digits sort
         * the same way alphabetically and numerically. Digit d can therefore be reached as
         * t9_key_0 + d; for d = 7 that gives 2131297674 + 7 = 2131297681, matching t9_key_7.
         */
        public static final int t9_key_0 = 2131297674;
        public static final int t9_key_1 = 2131297675;
        public static final int t9_key_2 = 2131297676;
        public static final int t9_key_3 = 2131297677;
        public static final int t9_key_4 = 2131297678;
        public static final int t9_key_5 = 2131297679;
        public static final int t9_key_6 = 2131297680;
        public static final int t9_key_7 = 2131297681;
        public static final int t9_key_8 = 2131297682;
        public static final int t9_key_9 = 2131297683;
        /**
         * t9_key_backspace and t9_key_clear continue the run at t9_key_0 + 10 and t9_key_0 + 11
         * (2131297684 and 2131297685). The arithmetic above must not be carried past d = 9, or it
         * reaches these two keys instead of a digit.
         */
        public static final int t9_key_backspace = 2131297684;
        public static final int t9_key_clear = 2131297685;
        public static final int tabMode = 2131297687;
        public static final int tag_transition_group = 2131297689;
        public static final int tellEditText = 2131297707;
        public static final int terms = 2131297708;
        public static final int text = 2131297709;
        public static final int text1 = 2131297710;
        public static final int text2 = 2131297711;
        public static final int textError = 2131297712;
        public static final int textSpacerNoButtons = 2131297713;
        public static final int textSpacerNoTitle = 2131297714;
        public static final int textUrl = 2131297715;
        /**
         * The textView_ entries (2131297723 to 2131297727) come before textWarning (2131297728),
         * which comes before text_input_password_toggle (2131297738). This follows from uppercase
         * V and W sorting before underscore.
         */
        public static final int textView_code = 2131297723;
        public static final int textView_countryName = 2131297724;
        public static final int textView_noresult = 2131297725;
        public static final int textView_selectedCountry = 2131297726;
        public static final int textView_title = 2131297727;
        public static final int textWarning = 2131297728;
        public static final int text_input_password_toggle = 2131297738;
        public static final int textinput_counter = 2131297745;
        public static final int textinput_error = 2131297746;
        public static final int thin = 2131297747;
        public static final int time = 2131297755;
        /**
         * ViewIds.timer (2131297759) and ViewIds.toolbar (2131297768) have LayoutIds namesakes at
         * 2131428061 and 2131428062.
         */
        public static final int timer = 2131297759;
        public static final int title = 2131297760;
        public static final int titleDividerNoCustom = 2131297762;
        public static final int title_template = 2131297764;
        public static final int tl_tabs = 2131297765;
        public static final int toolbar = 2131297768;
        public static final int top = 2131297771;
        public static final int topPanel = 2131297773;
        public static final int totalscroll = 2131297779;
        public static final int touch_outside = 2131297780;
        public static final int transition_current_scene = 2131297781;
        public static final int transition_layout_save = 2131297782;
        public static final int transition_position = 2131297783;
        public static final int transition_scene_layoutid_cache = 2131297784;
        public static final int transition_transform = 2131297785;
        public static final int tsptxt = 2131297790;
        public static final int tv_auto_complete = 2131297831;
        public static final int tv_counter = 2131297869;
        public static final int tv_date = 2131297874;
        public static final int tv_description = 2131297879;
        public static final int tv_dot = 2131297887;
        public static final int tv_message = 2131297976;
        public static final int tv_negative = 2131297992;
        public static final int tv_positive = 2131298062;
        public static final int tv_rtitle = 2131298084;
        public static final int tv_text = 2131298137;
        public static final int tv_text1 = 2131298138;
        public static final int tv_text2 = 2131298140;
        public static final int tv_title = 2131298164;
        public static final int tv_waiting = 2131298188;
        /**
         * The tw__ view entries form a contiguous run of thirty-five, 2131298208 to 2131298242.
         * tweet_media_view follows at 2131298243 because the underscore sorts before the letter e.
         */
        public static final int tw__aspect_ratio_media_container = 2131298208;
        public static final int tw__author_attribution = 2131298209;
        public static final int tw__author_avatar = 2131298210;
        public static final int tw__char_count = 2131298211;
        public static final int tw__composer_close = 2131298212;
        public static final int tw__composer_header = 2131298213;
        public static final int tw__composer_profile_divider = 2131298214;
        public static final int tw__composer_scroll_view = 2131298215;
        public static final int tw__composer_toolbar = 2131298216;
        public static final int tw__composer_toolbar_divider = 2131298217;
        /**
         * ViewIds.tw__composer_view (2131298218) shares its name with LayoutIds.tw__composer_view
         * (2131428066).
         */
        public static final int tw__composer_view = 2131298218;
        public static final int tw__current_time = 2131298219;
        public static final int tw__duration = 2131298220;
        public static final int tw__edit_tweet = 2131298221;
        public static final int tw__entity_index = 2131298222;
        public static final int tw__gif_badge = 2131298223;
        public static final int tw__image_view = 2131298224;
        /**
         * ViewIds.tw__post_tweet (2131298225) shares its name with StringIds.tw__post_tweet
         * (2131690240).
         */
        public static final int tw__post_tweet = 2131298225;
        public static final int tw__progress = 2131298226;
        public static final int tw__spinner = 2131298227;
        public static final int tw__state_control = 2131298228;
        public static final int tw__tweet_action_bar = 2131298229;
        public static final int tw__tweet_author_avatar = 2131298230;
        public static final int tw__tweet_author_full_name = 2131298231;
        public static final int tw__tweet_author_screen_name = 2131298232;
        public static final int tw__tweet_like_button = 2131298233;
        public static final int tw__tweet_media_badge = 2131298234;
        public static final int tw__tweet_retweeted_by = 2131298235;
        public static final int tw__tweet_share_button = 2131298236;
        public static final int tw__tweet_text = 2131298237;
        public static final int tw__tweet_timestamp = 2131298238;
        public static final int tw__twitter_logo = 2131298239;
        public static final int tw__video_duration = 2131298240;
        public static final int tw__view_pager = 2131298241;
        public static final int tw__web_view = 2131298242;
        public static final int tweet_media_view = 2131298243;
        public static final int uniform = 2131298296;
        public static final int up = 2131298297;
        public static final int useLogo = 2131298299;
        public static final int user_tsp = 2131298303;
        public static final int user_tsp_ctc = 2131298304;
        /**
         * ViewIds.uv_tags is 2131298306; the LayoutIds field of that name is 2131428186.
         */
        public static final int uv_tags = 2131298306;
        public static final int v_background = 2131298310;
        public static final int v_content = 2131298321;
        public static final int v_divider = 2131298326;
        public static final int v_movingView = 2131298369;
        public static final int v_space = 2131298393;
        public static final int v_textInput = 2131298396;
        public static final int v_weight_content = 2131298402;
        public static final int v_weight_element = 2131298403;
        public static final int verifyBuyTextView = 2131298407;
        public static final int verifyEditText = 2131298408;
        public static final int verifyTextView = 2131298409;
        public static final int vertical = 2131298410;
        public static final int vg_button = 2131298416;
        public static final int vg_content = 2131298422;
        public static final int vg_cover = 2131298431;
        public static final int vg_menu = 2131298458;
        public static final int vg_tabsContainer = 2131298505;
        public static final int vg_toolbar = 2131298510;
        public static final int vg_weight_element = 2131298512;
        public static final int video_control_view = 2131298514;
        public static final int video_progress_view = 2131298517;
        public static final int video_view = 2131298518;
        public static final int view_offset_helper = 2131298529;
        public static final int view_pager = 2131298530;
        public static final int visible = 2131298533;
        public static final int vp_tabs = 2131298535;
        public static final int warningLine = 2131298537;
        public static final int web = 2131298539;
        public static final int webView = 2131298540;
        public static final int wide = 2131298541;
        public static final int width = 2131298543;
        public static final int withText = 2131298546;
        public static final int wrap = 2131298554;
        public static final int wrap_content = 2131298555;
        public static final int year_field = 2131298558;
        /**
         * This is the highest view value, 2131298559, still 128769 below the lowest LayoutIds
         * value. year_field and year_picker are adjacent, with 2131298556 and 2131298557 unused
         * after wrap_content.
         */
        public static final int year_picker = 2131298559;
    }
}
