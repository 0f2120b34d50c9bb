/*
 * Groups integer identifiers in two nested holders, ViewIds and LayoutIds; BucketRowView passes
 * ViewIds.ll_bucket to ViewUtils.findRequired to locate the LinearLayout it fills. Most fields are
 * constant expressions that the Java compiler copies into any class that reads them. ll_bucket and
 * uv_bucket_row are instead blank finals set in static initializers, so readers load their values
 * at run time.
 */
package com.lanravia.universe.bucketrow;

/**
 * Holds only static nested classes and no instance state.
 */
public final class BucketRowIds {

    /**
     * BucketRowView.create reads ll_bucket from this holder to find the container it rebuilds on
     * every bind.
     */
    public static final class ViewIds {

        /**
         * Each field initialized with a literal is a compile-time constant. A changed value only
         * reaches other classes after they are recompiled, and such fields may serve as switch
         * case labels.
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
        public static final int bold = 2131296451;
        public static final int boldUi = 2131296452;
        public static final int bottom = 2131296455;
        public static final int buttonPanel = 2131296490;
        public static final int cancel_action = 2131296507;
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
        public static final int default_activity_button = 2131296616;
        public static final int design_bottom_sheet = 2131296622;
        public static final int design_menu_item_action_area = 2131296623;
        public static final int design_menu_item_action_area_stub = 2131296624;
        public static final int design_menu_item_text = 2131296625;
        public static final int design_navigation_view = 2131296626;
        public static final int disableHome = 2131296640;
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
        public static final int iv_icon = 2131297030;
        public static final int iv_navigation = 2131297070;
        public static final int largeLabel = 2131297166;
        public static final int left = 2131297180;
        public static final int line1 = 2131297207;
        public static final int line3 = 2131297208;
        public static final int listMode = 2131297221;
        public static final int list_item = 2131297222;
        /**
         * A blank final rather than a constant, so it is not inlined into readers and cannot be a
         * switch case label. Reading it triggers ViewIds initialization, which runs the static
         * block below first.
         */
        public static final int ll_bucket;
        public static final int masked = 2131297275;
        public static final int media_actions = 2131297306;
        public static final int middle = 2131297315;
        public static final int mini = 2131297317;
        public static final int multiply = 2131297320;
        public static final int navigation_header_container = 2131297328;
        public static final int never = 2131297329;
        public static final int none = 2131297345;
        public static final int normal = 2131297346;
        public static final int notification_background = 2131297350;
        public static final int notification_main_column = 2131297352;
        public static final int notification_main_column_container = 2131297353;
        public static final int parallax = 2131297376;
        public static final int parentPanel = 2131297378;
        public static final int pin = 2131297403;
        public static final int progress_circular = 2131297427;
        public static final int progress_horizontal = 2131297428;
        public static final int radio = 2131297442;
        public static final int regular = 2131297470;
        public static final int regularUi = 2131297471;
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
        public static final int text2 = 2131297711;
        public static final int textSpacerNoButtons = 2131297713;
        public static final int textSpacerNoTitle = 2131297714;
        public static final int text_input_password_toggle = 2131297738;
        public static final int textinput_counter = 2131297745;
        public static final int textinput_error = 2131297746;
        public static final int time = 2131297755;
        public static final int title = 2131297760;
        public static final int titleDividerNoCustom = 2131297762;
        public static final int title_template = 2131297764;
        public static final int toolbar = 2131297768;
        public static final int top = 2131297771;
        public static final int topPanel = 2131297773;
        public static final int touch_outside = 2131297780;
        public static final int transition_current_scene = 2131297781;
        public static final int transition_scene_layoutid_cache = 2131297784;
        public static final int tv_text = 2131298137;
        public static final int tv_title = 2131298164;
        public static final int up = 2131298297;
        public static final int useLogo = 2131298299;
        public static final int v_divider = 2131298326;
        public static final int vg_menu = 2131298458;
        public static final int view_offset_helper = 2131298529;
        public static final int visible = 2131298533;
        public static final int withText = 2131298546;
        public static final int wrap_content = 2131298555;

        static {
            // The single assignment the compiler requires for the blank final. Because the value
            // is not a constant, a change here takes effect in BucketRowView without recompiling
            // that class.
            ll_bucket = 2131297225;
        }
    }

    /**
     * The second holder; uv_bucket_row is set in a static block like ll_bucket, while the rest are
     * literal constants.
     */
    public static final class LayoutIds {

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
        public static final int nr_menu_item_icon = 2131428035;
        public static final int nr_menu_item_text = 2131428036;
        public static final int nr_status_bar = 2131428037;
        public static final int nr_toolbar_basic = 2131428038;
        public static final int nr_toolbar_basic_wrapper = 2131428039;
        public static final int select_dialog_item_material = 2131428046;
        public static final int select_dialog_multichoice_material = 2131428047;
        public static final int select_dialog_singlechoice_material = 2131428048;
        public static final int support_simple_spinner_dropdown_item = 2131428053;
        /**
         * Like ll_bucket, a blank final whose value exists only once LayoutIds is initialized. It
         * must be assigned exactly once in the static block below or the class does not compile.
         */
        public static final int uv_bucket_row;
        public static final int uv_divider_horizontal = 2131428116;
        public static final int uv_divider_horizontal_padded = 2131428117;
        public static final int uv_divider_vertical = 2131428118;
        public static final int uv_divider_vertical_padded = 2131428119;

        static {
            // Runs once when LayoutIds is first initialized, for example on the first read of
            // uv_bucket_row; reads of the literal constants do not trigger it.
            uv_bucket_row = 2131428085;
        }
    }
}
