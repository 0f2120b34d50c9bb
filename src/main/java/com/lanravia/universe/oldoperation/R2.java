/*
 * Groups integer constants into four nested holder classes, Layouts, Ids, Strings and Colors, so
 * callers use a qualified name such as R2.Ids.toolbar instead of a raw number. There are no
 * methods, and the only statements are the static blocks at the end of each nested class, which
 * assign the few fields declared without an inline value. Fields given an inline literal are
 * compile-time constants that javac copies into the code that reads them, while the blank finals
 * are read from the field at run time and make the JVM initialize their nested class on first use.
 * The same simple name can occur in more than one nested class with a different value, so the
 * enclosing class name decides which value is meant.
 */
package com.lanravia.universe.oldoperation;

/**
 * Serves only as a namespace: the nested classes are static, so their constants are reached as
 * R2.Layouts.x, R2.Ids.x and so on without creating an R2 object, and marking each nested class
 * final stops anyone from subclassing it.
 */
public final class R2 {

    /**
     * Every constant here except uv_webservice_execute has an inline literal, so it is a
     * compile-time constant; a class that reads one keeps its own copy of the number, and a change
     * made here only reaches that class once it is recompiled.
     */
    public static final class Layouts {
        /**
         * The uv_ entries are listed out of numeric order; for example uv_text_content
         * (2131428194) comes before uv_element_operation_controller (2131428129). Nothing in this
         * class depends on declaration order, because each constant is only ever read by its name.
         */
        public static final int uv_conductor_root_view = 2131428095;
        public static final int uv_loading_dialog = 2131428154;
        public static final int uv_loading_dialog_logo = 2131428155;
        public static final int uv_text_content = 2131428194;
        public static final int uv_element_operation_controller = 2131428129;
        public static final int uv_divider_vertical = 2131428118;
        public static final int uv_divider_vertical_padded = 2131428119;
        public static final int uv_justified_text = 2131428147;
        public static final int uv_text2_apart = 2131428187;
        public static final int uv_text2_follow = 2131428190;
        public static final int uv_text_title = 2131428195;
        public static final int uv_divider_horizontal = 2131428116;
        public static final int uv_divider_horizontal_padded = 2131428117;
        /**
         * Declared blank final and assigned in the static block below, so it is not a constant
         * expression. It cannot serve as a switch case label or an annotation element value as its
         * neighbours can, and every read fetches the field from Layouts at run time.
         */
        public static final int uv_webservice_execute;
        public static final int uv_image = 2131428137;
        public static final int uv_image_center = 2131428140;
        public static final int uv_image_fit_height = 2131428141;
        public static final int uv_image_fit_width = 2131428142;
        public static final int uv_activity_conductor = 2131428076;
        public static final int uv_activity_conductor_drawer = 2131428077;

        /**
         * From here to abc_select_dialog_material the values rise by exactly one per line, from
         * 2131427328 to 2131427353, which gives 26 entries for 26 consecutive numbers.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material =2131427333;
        public static final int abc_activity_chooser_view =2131427334;
        public static final int abc_activity_chooser_view_list_item =2131427335;
        public static final int abc_alert_dialog_button_bar_material =2131427336;
        public static final int abc_alert_dialog_material =2131427337;
        public static final int abc_alert_dialog_title_material =2131427338;
        public static final int abc_dialog_title_material =2131427339;
        public static final int abc_expanded_menu_layout =2131427340;
        public static final int abc_list_menu_item_checkbox =2131427341;
        public static final int abc_list_menu_item_icon =2131427342;
        public static final int abc_list_menu_item_layout =2131427343;
        public static final int abc_list_menu_item_radio =2131427344;
        public static final int abc_popup_menu_header_item_layout =2131427345;
        public static final int abc_popup_menu_item_layout =2131427346;
        public static final int abc_screen_content_include =2131427347;
        public static final int abc_screen_simple =2131427348;
        public static final int abc_screen_simple_overlay_action_mode =2131427349;
        public static final int abc_screen_toolbar =2131427350;
        public static final int abc_search_dropdown_item_icons_2line =2131427351;
        public static final int abc_search_view =2131427352;
        public static final int abc_select_dialog_material =2131427353;
        /**
         * The numbering jumps from 2131427353 to 2131427397 between the abc_ run and this line,
         * then climbs by one through the design_ entries up to 2131427411. Gaps like this are not
         * read or checked anywhere in this class.
         */
        public static final int default_loading=2131427397;
        public static final int design_bottom_navigation_item =2131427398;
        public static final int design_bottom_sheet_dialog=2131427399;
        public static final int design_layout_snackbar=2131427400;
        public static final int design_layout_snackbar_include=2131427401;
        public static final int design_layout_tab_icon=2131427402;
        public static final int design_layout_tab_text=2131427403;
        public static final int design_menu_item_action_area=2131427404;
        public static final int design_navigation_item=2131427405;
        public static final int design_navigation_item_header=2131427406;
        public static final int design_navigation_item_separator=2131427407;
        public static final int design_navigation_item_subheader=2131427408;
        public static final int design_navigation_menu=2131427409;
        public static final int design_navigation_menu_item=2131427410;
        public static final int design_text_input_password_icon=2131427411;
        /**
         * footer_loading (2131427431) stands alone between the design_ run, which ends at
         * 2131427411, and the notification_ run that follows.
         */
        public static final int footer_loading = 2131427431;
        /**
         * The notification_ entries run in unbroken steps of one from 2131428019 to 2131428033,
         * one value for each of the 15 lines.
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
         * The nr_ entries continue from 2131428035 to 2131428039, which skips 2131428034 after
         * notification_template_part_time; the select_dialog_ entries then pick up at 2131428046.
         */
        public static final int nr_menu_item_icon = 2131428035;
        public static final int nr_menu_item_text = 2131428036;
        public static final int nr_status_bar = 2131428037;
        public static final int nr_toolbar_basic = 2131428038;
        public static final int nr_toolbar_basic_wrapper= 2131428039;
        public static final int select_dialog_item_material=2131428046;
        public static final int select_dialog_multichoice_material=2131428047;
        public static final int select_dialog_singlechoice_material=2131428048;
        public static final int support_simple_spinner_dropdown_item = 2131428053;
        /**
         * Has the same simple name as Ids.toolbar (2131297768) but a different value.
         * Static-importing both Layouts.toolbar and Ids.toolbar into one file makes an unqualified
         * toolbar ambiguous and fails to compile, so keep the class prefix.
         */
        public static final int toolbar = 2131428062;

        static {
            // Runs once, when Layouts is first initialized. Reading uv_webservice_execute triggers
            // that, but reading an inline-literal constant does not, because that number is
            // already copied into the caller. A blank final must be assigned here exactly once:
            // dropping this line or adding a second assignment is a compile error.
            uv_webservice_execute = 2131428198;
        }
    }

    /**
     * Only loading_dialog is a blank final set in the static block at the end; every other
     * identifier here is a compile-time constant copied into the code that uses it.
     */
    public static final class Ids {
        /**
         * The entries in this first group are not in numeric order; normal (2131297346) comes
         * before masked (2131297275), and bold (2131296451) comes last. Their bold counterpart
         * boldUi is declared much further down.
         */
        public static final int normal = 2131297346;
        public static final int masked = 2131297275;
        public static final int visible = 2131298533;
        public static final int regular = 2131297470;
        public static final int regularUi = 2131297471;
        public static final int bold = 2131296451;


        /**
         * Differs from Layouts.uv_conductor_root_view (2131428095): the two constants live in
         * separate nested classes and are never interchangeable, even though their names overlap.
         */
        public static final int conductor_root_view = 2131296556;
        public static final int default_activity_button = 2131296616;

        public static final int iv_image = 2131297032;
        public static final int jtv_text = 2131297162;
        public static final int tv_title = 2131298164;
        /**
         * loading (2131297250) and pbLoading (2131297383) are separate constants, and the
         * loading_dialog value set in the static block is one above loading.
         */
        public static final int loading = 2131297250;
        public static final int pbLoading = 2131297383;
        public static final int tv_message = 2131297976;
        public static final int tv_negative = 2131297992;
        public static final int tv_positive = 2131298062;
        public static final int v_content = 2131298321;
        public static final int v_divider = 2131298326;
        public static final int text2 = 2131297711;
        public static final int ll_buttons = 2131297226;
        /**
         * Blank final like Layouts.uv_webservice_execute. The first read of this field initializes
         * Ids, and because the value is not a constant expression it cannot be used as a switch
         * case label. It is distinct from Layouts.uv_loading_dialog, which has a different value.
         */
        public static final int loading_dialog;
        public static final int ll_content = 2131297230;

        /**
         * The long run from action0 (2131296348) to wrap_content (2131298555) has values that only
         * increase from one line to the next, with gaps such as 2131296369 to 2131296382 between
         * activity_chooser_view_content and add.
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
        public static final int add = 2131296382;
        public static final int alertTitle = 2131296387;
        public static final int all = 2131296388;
        public static final int always = 2131296389;
        public static final int auto = 2131296400;
        public static final int beginning = 2131296443;
        public static final int bottom = 2131296455;
        public static final int button = 2131296486;
        public static final int buttonPanel = 2131296490;
        public static final int byHeight = 2131296497;
        public static final int byHeightSquare = 2131296498;
        public static final int byScreenPortraitHeight = 2131296499;
        public static final int byScreenPortraitWidth = 2131296500;
        public static final int byWidth = 2131296501;
        public static final int byWidthSquare = 2131296502;
        public static final int cancel_action = 2131296507;
        public static final int card_view = 2131296508;
        public static final int card_view_dummy_parent = 2131296509;
        public static final int center = 2131296515;
        public static final int center_horizontal = 2131296518;
        public static final int center_vertical = 2131296519;
        public static final int checkbox = 2131296523;
        public static final int chronometer = 2131296527;
        public static final int clip_horizontal = 2131296546;
        public static final int clip_vertical = 2131296547;
        public static final int collapseActionView = 2131296549;
        public static final int container = 2131296559;
        public static final int contentPanel = 2131296566;
        public static final int custom = 2131296597;
        public static final int customPanel = 2131296598;
        public static final int decor_content_parent = 2131296613;
        public static final int design_bottom_sheet = 2131296622;
        public static final int design_menu_item_action_area = 2131296623;
        public static final int design_menu_item_action_area_stub = 2131296624;
        public static final int design_menu_item_text = 2131296625;
        public static final int design_navigation_view = 2131296626;
        public static final int disableHome = 2131296640;
        public static final int drawer_layout = 2131296653;
        public static final int edit_query = 2131296655;
        public static final int end = 2131296665;
        public static final int end_padder = 2131296668;
        public static final int enterAlways = 2131296670;
        public static final int enterAlwaysCollapsed = 2131296671;
        public static final int exitUntilCollapsed = 2131296684;
        public static final int expand_activities_button = 2131296725;
        public static final int expanded_menu = 2131296727;
        public static final int fill = 2131296736;
        public static final int fill_horizontal = 2131296737;
        public static final int fill_vertical = 2131296738;
        public static final int fixed = 2131296752;
        public static final int home = 2131296870;
        public static final int homeAsUp = 2131296871;
        public static final int icon = 2131296886;
        public static final int icon_group = 2131296888;
        public static final int ifRoom = 2131296890;
        public static final int image = 2131296891;
        public static final int info = 2131296960;
        public static final int item_touch_helper_previous_elevation = 2131296970;
        public static final int iv_background = 2131296990;
        public static final int iv_icon = 2131297030;
        public static final int iv_navigation = 2131297070;
        public static final int largeLabel = 2131297166;
        public static final int left = 2131297180;
        public static final int line1 = 2131297207;
        public static final int line3 = 2131297208;
        public static final int listMode = 2131297221;
        public static final int list_item = 2131297222;
        public static final int media_actions = 2131297306;
        public static final int message = 2131297312;
        public static final int message_content = 2131297313;
        public static final int middle = 2131297315;
        public static final int mini = 2131297317;
        public static final int multiply = 2131297320;
        public static final int nav_view = 2131297325;
        public static final int navigation_header_container = 2131297328;
        public static final int never = 2131297329;
        public static final int none = 2131297345;
        public static final int notification_background = 2131297350;
        public static final int notification_main_column = 2131297352;
        public static final int notification_main_column_container = 2131297353;
        public static final int parallax = 2131297376;
        public static final int parentPanel = 2131297378;
        public static final int pin = 2131297403;
        public static final int progress_circular = 2131297427;
        public static final int progress_horizontal = 2131297428;
        public static final int radio = 2131297442;
        public static final int right = 2131297495;
        public static final int right_icon = 2131297498;
        public static final int right_side = 2131297499;
        public static final int screen = 2131297548;
        public static final int scroll = 2131297549;
        public static final int scrollIndicatorDown = 2131297550;
        public static final int scrollIndicatorUp = 2131297551;
        public static final int scrollView = 2131297552;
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
        public static final int shadow = 2131297585;
        public static final int shortcut = 2131297596;
        public static final int showCustom = 2131297597;
        public static final int showHome = 2131297598;
        public static final int showTitle = 2131297600;
        public static final int smallLabel = 2131297628;
        public static final int snackbar_action = 2131297630;
        public static final int snackbar_text = 2131297631;
        public static final int snap = 2131297632;
        public static final int spacer = 2131297637;
        public static final int split_action_bar = 2131297640;
        public static final int src_atop = 2131297646;
        public static final int src_in = 2131297647;
        public static final int src_over = 2131297648;
        public static final int start = 2131297653;
        public static final int status_bar = 2131297661;
        public static final int status_bar_latest_event_content = 2131297662;
        public static final int submenuarrow = 2131297665;
        public static final int submit_area = 2131297666;
        public static final int tabMode = 2131297687;
        public static final int text = 2131297709;
        public static final int textSpacerNoButtons = 2131297713;
        public static final int textSpacerNoTitle = 2131297714;
        public static final int text_input_password_toggle = 2131297738;
        public static final int textinput_counter = 2131297745;
        public static final int textinput_error = 2131297746;
        public static final int time = 2131297755;
        public static final int title = 2131297760;
        public static final int titleDividerNoCustom = 2131297762;
        public static final int title_template = 2131297764;
        /**
         * This is the id-side toolbar, which has a different value from Layouts.toolbar
         * (2131428062); always qualify it with its nested class.
         */
        public static final int toolbar = 2131297768;
        public static final int top = 2131297771;
        public static final int topPanel = 2131297773;
        public static final int touch_outside = 2131297780;
        public static final int transition_current_scene = 2131297781;
        public static final int transition_scene_layoutid_cache = 2131297784;
        public static final int up = 2131298297;
        public static final int useLogo = 2131298299;
        public static final int view_offset_helper = 2131298529;
        public static final int withText = 2131298546;
        public static final int wrap_content = 2131298555;
        /**
         * The last five entries break the ascending run above: tv_text (2131298137) is lower than
         * wrap_content, and boldUi (2131296452) drops back near the start of the range.
         */
        public static final int tv_text = 2131298137;
        public static final int vg_menu = 2131298458;
        /**
         * One above bold (2131296451), declared near the top of Ids; the two are separate
         * constants, and nothing in this class derives one from the other.
         */
        public static final int boldUi = 2131296452;
        /**
         * tv_text1 (2131298138) and tv_text2 (2131298140) are not consecutive, and neither is
         * related to text2 (2131297711) declared earlier.
         */
        public static final int tv_text1 = 2131298138;
        public static final int tv_text2 = 2131298140;

        static {
            // Gives loading_dialog its only value, 2131297251. Reading loading_dialog makes the
            // JVM initialize Ids, but reading any other Ids field does not, since those values are
            // already copied into the caller.
            loading_dialog = 2131297251;
        }
    }

    /**
     * Two fields, ok and exception, are blank finals set in the static block at the end; every
     * other string constant here is a compile-time constant.
     */
    public static final class Strings {

        /**
         * status_bar_notification_info_overflow (2131690221) is declared first, although it is the
         * highest value in Strings.
         */
        public static final int status_bar_notification_info_overflow = 2131690221;

        public static final int app_name = 2131689569;

        /**
         * The abc_ entries rise by one from 2131689534 to 2131689562, 29 lines for 29 consecutive
         * numbers, and then jump to appbar_scrolling_view_behavior at 2131689570.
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
        public static final int appbar_scrolling_view_behavior = 2131689570;
        public static final int bottom_sheet_behavior = 2131689574;
        public static final int character_counter_pattern = 2131689588;
        /**
         * Blank final, so it is not a constant expression and cannot label a switch case. Reading
         * it initializes Strings, which runs the static block that also sets exception.
         */
        public static final int ok;
        /**
         * The password_ and path_ entries rise by one from 2131690180 to 2131690184.
         */
        public static final int password_toggle_content_description = 2131690180;
        public static final int path_password_eye = 2131690181;
        public static final int path_password_eye_mask_strike_through = 2131690182;
        public static final int path_password_eye_mask_visible = 2131690183;
        public static final int path_password_strike_through = 2131690184;
        public static final int retry = 2131690200;
        public static final int search_menu_title = 2131690214;
        /**
         * error_server (2131689625) is declared before errNoInternetConnection (2131689624)
         * despite the lower value, and exception (2131689626) follows both in value but is
         * assigned only in the static block.
         */
        public static final int error_server = 2131689625;
        public static final int errNoInternetConnection = 2131689624;
        /**
         * Blank final, set together with ok in the static block below; it has the same rules as
         * ok, with no constant inlining and no use as a switch case label.
         */
        public static final int exception;

        static {
            // Assigns exception before ok, which is the reverse of their declaration order. That
            // order is harmless because neither initializer reads the other field, and each blank
            // final is still assigned exactly once.
            exception = 2131689626;
            ok = 2131690178;
        }
    }

    /**
     * Only loadingBack is a blank final; every other color constant has an inline literal and is
     * copied into its callers at compile time.
     */
    public static final class Colors {

        /**
         * Declared first but valued 2131099770 in the static block, which places it numerically
         * between highlighted_text_material_light (2131099765) and material_blue_grey_800
         * (2131099771).
         */
        public static final int loadingBack;
        /**
         * The abc_ colors rise by one from 2131099651 to 2131099674, and the values keep
         * increasing down to the end of the class.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
        public static final int abc_background_cache_hint_selector_material_light = 2131099652;
        public static final int abc_btn_colored_borderless_text_material = 2131099653;
        public static final int abc_btn_colored_text_material = 2131099654;
        public static final int abc_color_highlight_material = 2131099655;
        public static final int abc_hint_foreground_material_dark = 2131099656;
        public static final int abc_hint_foreground_material_light = 2131099657;
        public static final int abc_input_method_navigation_guard = 2131099658;
        public static final int abc_primary_text_disable_only_material_dark = 2131099659;
        public static final int abc_primary_text_disable_only_material_light = 2131099660;
        public static final int abc_primary_text_material_dark = 2131099661;
        public static final int abc_primary_text_material_light = 2131099662;
        public static final int abc_search_url_text = 2131099663;
        public static final int abc_search_url_text_normal = 2131099664;
        public static final int abc_search_url_text_pressed = 2131099665;
        public static final int abc_search_url_text_selected = 2131099666;
        public static final int abc_secondary_text_material_dark = 2131099667;
        public static final int abc_secondary_text_material_light = 2131099668;
        public static final int abc_tint_btn_checkable = 2131099669;
        public static final int abc_tint_default = 2131099670;
        public static final int abc_tint_edittext = 2131099671;
        public static final int abc_tint_seek_thumb = 2131099672;
        public static final int abc_tint_spinner = 2131099673;
        public static final int abc_tint_switch_track = 2131099674;
        public static final int accent_material_dark = 2131099675;
        public static final int accent_material_light = 2131099676;
        public static final int background_floating_material_dark = 2131099677;
        public static final int background_floating_material_light = 2131099678;
        public static final int background_material_dark = 2131099679;
        public static final int background_material_light = 2131099680;
        /**
         * The bright_ entries start at 2131099685, which leaves a gap after
         * background_material_light (2131099680).
         */
        public static final int bright_foreground_disabled_material_dark = 2131099685;
        public static final int bright_foreground_disabled_material_light = 2131099686;
        public static final int bright_foreground_inverse_material_dark = 2131099687;
        public static final int bright_foreground_inverse_material_light = 2131099688;
        public static final int bright_foreground_material_dark = 2131099689;
        public static final int bright_foreground_material_light = 2131099690;
        public static final int button_material_dark = 2131099691;
        public static final int button_material_light = 2131099692;
        public static final int cardview_dark_background = 2131099693;
        public static final int cardview_light_background = 2131099694;
        public static final int cardview_shadow_end_color = 2131099695;
        public static final int cardview_shadow_start_color = 2131099696;
        public static final int design_bottom_navigation_shadow_color = 2131099731;
        public static final int design_error = 2131099732;
        public static final int design_fab_shadow_end_color = 2131099733;
        public static final int design_fab_shadow_mid_color = 2131099734;
        public static final int design_fab_shadow_start_color = 2131099735;
        public static final int design_fab_stroke_end_inner_color = 2131099736;
        public static final int design_fab_stroke_end_outer_color = 2131099737;
        public static final int design_fab_stroke_top_inner_color = 2131099738;
        public static final int design_fab_stroke_top_outer_color = 2131099739;
        public static final int design_snackbar_background_color = 2131099740;
        public static final int design_tint_password_toggle = 2131099741;
        public static final int dim_foreground_disabled_material_dark = 2131099742;
        public static final int dim_foreground_disabled_material_light = 2131099743;
        public static final int dim_foreground_material_dark = 2131099744;
        public static final int dim_foreground_material_light = 2131099745;
        public static final int foreground_material_dark = 2131099762;
        public static final int foreground_material_light = 2131099763;
        public static final int highlighted_text_material_dark = 2131099764;
        public static final int highlighted_text_material_light = 2131099765;
        public static final int material_blue_grey_800 = 2131099771;
        public static final int material_blue_grey_900 = 2131099772;
        public static final int material_blue_grey_950 = 2131099773;
        public static final int material_deep_teal_200 = 2131099774;
        public static final int material_deep_teal_500 = 2131099775;
        public static final int material_grey_100 = 2131099776;
        public static final int material_grey_300 = 2131099777;
        public static final int material_grey_50 = 2131099778;
        public static final int material_grey_600 = 2131099779;
        public static final int material_grey_800 = 2131099780;
        public static final int material_grey_850 = 2131099781;
        public static final int material_grey_900 = 2131099782;
        /**
         * The values jump from material_grey_900 (2131099782) to 2131100131 here, and then rise
         * through primary_, ripple_, secondary_ and switch_ to 2131100160.
         */
        public static final int notification_action_color_filter = 2131100131;
        public static final int notification_icon_bg_color = 2131100132;
        public static final int notification_material_background_media_default_color = 2131100133;
        public static final int primary_dark_material_dark = 2131100135;
        public static final int primary_dark_material_light = 2131100136;
        public static final int primary_material_dark = 2131100137;
        public static final int primary_material_light = 2131100138;
        public static final int primary_text_default_material_dark = 2131100139;
        public static final int primary_text_default_material_light = 2131100140;
        public static final int primary_text_disabled_material_dark = 2131100141;
        public static final int primary_text_disabled_material_light = 2131100142;
        public static final int ripple_material_dark = 2131100143;
        public static final int ripple_material_light = 2131100144;
        public static final int secondary_text_default_material_dark = 2131100145;
        public static final int secondary_text_default_material_light = 2131100146;
        public static final int secondary_text_disabled_material_dark = 2131100147;
        public static final int secondary_text_disabled_material_light = 2131100148;
        public static final int switch_thumb_disabled_material_dark = 2131100155;
        public static final int switch_thumb_disabled_material_light = 2131100156;
        public static final int switch_thumb_material_dark = 2131100157;
        public static final int switch_thumb_material_light = 2131100158;
        public static final int switch_thumb_normal_material_dark = 2131100159;
        public static final int switch_thumb_normal_material_light = 2131100160;

        static {
            // The only statement run when Colors is initialized, and only a read of loadingBack
            // triggers it. Moving this value inline would turn the field into a compile-time
            // constant, which callers would then copy at compile time.
            loadingBack = 2131099770;
        }
    }
}
