/*
 * Provides int identifiers as public static final fields grouped in two static nested holders,
 * ViewIds and LayoutIds, with no methods and no state that changes after class initialization.
 * Callers read a field by its qualified name and pass the int on; nothing here looks a value up or
 * computes one. Most fields are constant variables, whose values javac copies into every class
 * that reads them; a few in each holder are blank finals set in that holder's static initializer,
 * so their values are read from the loaded class at run time. In each holder, values rise with the
 * code-point order of the field names. Every LayoutIds value is larger than every ViewIds value,
 * so no int appears in both holders.
 */
package com.lanravia.universe.comment;

/**
 * Declares no fields or methods of its own and serves only as the enclosing name for the two
 * holders. Because the holders are static nested classes, reading one needs no ResourceIds
 * instance, and initializing one holder initializes neither the other holder nor this class.
 */
public final class ResourceIds {

    /**
     * Holds the smaller of the two value sets, from 2131296348 up to 2131298559. Values are spaced
     * unevenly, with gaps between neighbours; each blank final below takes a value from one of
     * those gaps. The values are not a dense index, so they should not be used to size or index an
     * array.
     */
    public final static class ViewIds {


        /**
         * This field and every initialized field down to year_picker is a constant variable. Such
         * a field can be a switch case label or an annotation element value. Reading it from
         * another class does not load or initialize ViewIds, because javac writes the number
         * directly into the reader. If a value here changes, every class that read the old value
         * must be recompiled, or it keeps the old number.
         */
        public final static int action0 = 2131296348;
        public final static int action_bar = 2131296351;
        public final static int action_bar_activity_content = 2131296352;
        public final static int action_bar_container = 2131296353;
        public final static int action_bar_root = 2131296354;
        public final static int action_bar_spinner = 2131296355;
        public final static int action_bar_subtitle = 2131296356;
        public final static int action_bar_title = 2131296357;
        public final static int action_container = 2131296358;
        public final static int action_context_bar = 2131296359;
        public final static int action_divider = 2131296360;
        public final static int action_image = 2131296361;
        public final static int action_menu_divider = 2131296362;
        public final static int action_menu_presenter = 2131296363;
        public final static int action_mode_bar = 2131296364;
        public final static int action_mode_bar_stub = 2131296365;
        public final static int action_mode_close_button = 2131296366;
        public final static int action_text = 2131296367;
        public final static int actions = 2131296368;
        public final static int activity_chooser_view_content = 2131296369;
        public final static int activity_main = 2131296370;
        /**
         * The gap from 2131296370 to 2131296382 shows the values skip numbers. Code must not
         * assume that a name's neighbours in this list differ from it by one.
         */
        public final static int add = 2131296382;
        public final static int alertTitle = 2131296387;
        public final static int all = 2131296388;
        public final static int always = 2131296389;
        public final static int animate_container = 2131296392;
        public final static int ascending = 2131296398;
        /**
         * Neighbouring names can hold consecutive values, as ascending (2131296398) and async
         * (2131296399) do. The gap before the next value varies, so arithmetic between fields
         * gives no meaningful result.
         */
        public final static int async = 2131296399;
        public final static int auto = 2131296400;
        public final static int barrier = 2131296441;
        public final static int beginning = 2131296443;
        public final static int blocking = 2131296450;
        public final static int bold = 2131296451;
        public final static int boldUi = 2131296452;
        public final static int bottom = 2131296455;
        public final static int btn_end = 2131296470;
        public final static int btn_start = 2131296481;
        public final static int button = 2131296486;
        public final static int buttonPanel = 2131296490;
        public final static int byHeight = 2131296497;
        public final static int byHeightSquare = 2131296498;
        public final static int byScreenPortraitHeight = 2131296499;
        public final static int byScreenPortraitWidth = 2131296500;
        public final static int byWidth = 2131296501;
        public final static int byWidthSquare = 2131296502;
        public final static int cancel_action = 2131296507;
        public final static int card_view = 2131296508;
        public final static int card_view_dummy_parent = 2131296509;
        public final static int card_view_holder = 2131296510;
        public final static int center = 2131296515;
        public final static int center_horizontal = 2131296518;
        public final static int center_vertical = 2131296519;
        public final static int chains = 2131296520;
        public final static int checkbox = 2131296523;
        public final static int chronometer = 2131296527;
        public final static int circular = 2131296528;
        public final static int clip_horizontal = 2131296546;
        public final static int clip_vertical = 2131296547;
        public final static int collapseActionView = 2131296549;
        public final static int conductor_root_view = 2131296556;
        public final static int container = 2131296559;
        public final static int contentPanel = 2131296566;
        public final static int coordinator = 2131296572;
        public final static int custom = 2131296597;
        public final static int customPanel = 2131296598;
        public final static int date_picker = 2131296609;
        public final static int date_picker_container = 2131296610;
        public final static int date_picker_group = 2131296611;
        public final static int day_picker = 2131296612;
        public final static int decor_content_parent = 2131296613;
        public final static int default_activity_button = 2131296616;
        public final static int descending = 2131296620;
        public final static int design_bottom_sheet = 2131296622;
        public final static int design_menu_item_action_area = 2131296623;
        public final static int design_menu_item_action_area_stub = 2131296624;
        public final static int design_menu_item_text = 2131296625;
        public final static int design_navigation_view = 2131296626;
        public final static int dimensions = 2131296638;
        public final static int direct = 2131296639;
        public final static int disableHome = 2131296640;
        public final static int drawer_layout = 2131296653;
        public final static int edit_query = 2131296655;
        /**
         * The blank final et_input is set to 2131296680. That value falls between
         * enterAlwaysCollapsed (2131296671) and exitUntilCollapsed (2131296684), which is also
         * where et_input falls in name order.
         */
        public final static int end = 2131296665;
        public final static int end_padder = 2131296668;
        public final static int enterAlways = 2131296670;
        public final static int enterAlwaysCollapsed = 2131296671;
        public final static int exitUntilCollapsed = 2131296684;
        public final static int expand_activities_button = 2131296725;
        public final static int expanded_menu = 2131296727;
        public final static int fab_icon = 2131296729;
        public final static int fill = 2131296736;
        public final static int fill_horizontal = 2131296737;
        public final static int fill_vertical = 2131296738;
        public final static int fixed = 2131296752;
        public final static int fl_negative = 2131296761;
        public final static int fl_positive = 2131296762;
        public final static int fl_text2 = 2131296764;
        public final static int forever = 2131296778;
        public final static int frame_dropdown = 2131296784;
        public final static int frame_related = 2131296785;
        public final static int ghost_view = 2131296815;
        public final static int gone = 2131296840;
        public final static int header = 2131296861;
        public final static int highlight = 2131296869;
        public final static int home = 2131296870;
        public final static int homeAsUp = 2131296871;
        public final static int horizontal = 2131296885;
        public final static int icon = 2131296886;
        public final static int icon_group = 2131296888;
        public final static int ifRoom = 2131296890;
        public final static int image = 2131296891;
        public final static int info = 2131296960;
        public final static int invisible = 2131296967;
        public final static int italic = 2131296969;
        public final static int item_touch_helper_previous_elevation = 2131296970;
        public final static int iv_back = 2131296989;
        public final static int iv_background = 2131296990;
        /**
         * iv_dislike, set to 2131297006 in the static block, lies between this value (2131297002)
         * and iv_icon (2131297030). So the name order and the value order still agree, even though
         * iv_dislike is declared further down.
         */
        public final static int iv_cover = 2131297002;
        public final static int iv_icon = 2131297030;
        /**
         * iv_image, set to 2131297032, sits between iv_icon (2131297030) and this value
         * (2131297033). The names iv_image and iv_image1 therefore hold adjacent but distinct
         * ints, and code must not treat one as the other.
         */
        public final static int iv_image1 = 2131297033;
        public final static int iv_image2 = 2131297034;
        /**
         * iv_logo takes 2131297053 and iv_like takes 2131297045, both between iv_image2
         * (2131297034) and this value (2131297055). A name that shares a prefix with another, such
         * as iv_logo and iv_logo_container, still holds its own separate int.
         */
        public final static int iv_logo_container = 2131297055;
        public final static int iv_navigation = 2131297070;
        public final static int jtv_text = 2131297162;
        public final static int largeLabel = 2131297166;
        public final static int left = 2131297180;
        public final static int line1 = 2131297207;
        public final static int line3 = 2131297208;
        public final static int linear_container = 2131297217;
        public final static int listMode = 2131297221;
        public final static int list_item = 2131297222;
        public final static int ll_buttons = 2131297226;
        public final static int ll_container1 = 2131297228;
        public final static int ll_container2 = 2131297229;
        public final static int ll_content = 2131297230;
        public final static int ll_tab = 2131297246;
        /**
         * LayoutIds also declares a field named loading, with the larger value 2131427442.
         * Importing the static members of both holders on demand makes the bare name loading
         * ambiguous, and javac rejects any use of it. Code must therefore qualify it as
         * ViewIds.loading or LayoutIds.loading.
         */
        public final static int loading = 2131297250;
        public final static int loading_dialog = 2131297251;
        public final static int masked = 2131297275;
        public final static int md_buttonDefaultNegative = 2131297289;
        public final static int md_buttonDefaultNeutral = 2131297290;
        public final static int md_buttonDefaultPositive = 2131297291;
        public final static int md_content = 2131297292;
        public final static int md_contentListViewFrame = 2131297293;
        public final static int md_contentRecyclerView = 2131297294;
        public final static int md_contentScrollView = 2131297295;
        public final static int md_control = 2131297296;
        public final static int md_customViewFrame = 2131297297;
        public final static int md_icon = 2131297298;
        public final static int md_label = 2131297299;
        public final static int md_minMax = 2131297300;
        public final static int md_promptCheckbox = 2131297301;
        public final static int md_root = 2131297302;
        public final static int md_title = 2131297303;
        public final static int md_titleFrame = 2131297304;
        public final static int media_actions = 2131297306;
        public final static int message = 2131297312;
        public final static int message_content = 2131297313;
        public final static int middle = 2131297315;
        public final static int mini = 2131297317;
        public final static int month_picker = 2131297319;
        public final static int multiply = 2131297320;
        public final static int nav_view = 2131297325;
        public final static int navigation_header_container = 2131297328;
        public final static int never = 2131297329;
        public final static int none = 2131297345;
        public final static int normal = 2131297346;
        public final static int notification_background = 2131297350;
        public final static int notification_main_column = 2131297352;
        public final static int notification_main_column_container = 2131297353;
        /**
         * np__numberpicker_input and np_end_picker hold consecutive values (2131297355 and
         * 2131297356). They are ordered by code point, and '_' sorts before 'e'.
         */
        public final static int np__numberpicker_input = 2131297355;
        public final static int np_end_picker = 2131297356;
        public final static int np_picker = 2131297357;
        public final static int np_start_picker = 2131297358;
        public final static int packed = 2131297374;
        public final static int parallax = 2131297376;
        public final static int parent = 2131297377;
        public final static int parentPanel = 2131297378;
        public final static int parent_matrix = 2131297379;
        /**
         * replay_element, set to 2131297476 in the static block, falls between regularUi
         * (2131297471) and right (2131297495). rl_replay (2131297516) falls just before root
         * (2131297520).
         */
        public final static int pbLoading = 2131297383;
        public final static int percent = 2131297390;
        public final static int pin = 2131297403;
        public final static int progress_circular = 2131297427;
        public final static int progress_horizontal = 2131297428;
        public final static int radio = 2131297442;
        public final static int rb_state = 2131297450;
        public final static int recycler = 2131297462;
        public final static int regular = 2131297470;
        public final static int regularUi = 2131297471;
        public final static int right = 2131297495;
        public final static int right_icon = 2131297498;
        public final static int right_side = 2131297499;
        public final static int root = 2131297520;
        public final static int save_image_matrix = 2131297545;
        public final static int save_non_transition_alpha = 2131297546;
        public final static int save_scale_type = 2131297547;
        public final static int screen = 2131297548;
        public final static int scroll = 2131297549;
        public final static int scrollIndicatorDown = 2131297550;
        public final static int scrollIndicatorUp = 2131297551;
        public final static int scrollView = 2131297552;
        public final static int scrollable = 2131297556;
        public final static int search_badge = 2131297559;
        public final static int search_bar = 2131297560;
        public final static int search_button = 2131297561;
        public final static int search_close_btn = 2131297562;
        public final static int search_edit_frame = 2131297563;
        public final static int search_go_btn = 2131297564;
        public final static int search_mag_icon = 2131297566;
        public final static int search_plate = 2131297567;
        public final static int search_src_text = 2131297568;
        public final static int search_voice_btn = 2131297569;
        public final static int select_dialog_listview = 2131297581;
        public final static int shadow = 2131297585;
        public final static int shadowBeforeTabs = 2131297586;
        public final static int shortcut = 2131297596;
        public final static int showCustom = 2131297597;
        public final static int showHome = 2131297598;
        public final static int showTitle = 2131297600;
        public final static int smallLabel = 2131297628;
        public final static int snackbar_action = 2131297630;
        public final static int snackbar_text = 2131297631;
        public final static int snap = 2131297632;
        public final static int spacer = 2131297637;
        /**
         * LayoutIds.spinner holds 2131428051, a different int under the same simple name. A static
         * import of one holder's spinner silently picks that holder's value, so the wrong import
         * yields a valid but mismatched identifier.
         */
        public final static int spinner = 2131297638;
        public final static int split_action_bar = 2131297640;
        public final static int spread = 2131297643;
        public final static int spread_inside = 2131297644;
        public final static int src_atop = 2131297646;
        public final static int src_in = 2131297647;
        public final static int src_over = 2131297648;
        public final static int standard = 2131297651;
        public final static int start = 2131297653;
        public final static int status_bar = 2131297661;
        public final static int status_bar_latest_event_content = 2131297662;
        public final static int submenuarrow = 2131297665;
        public final static int submit_area = 2131297666;
        public final static int tabMode = 2131297687;
        public final static int tag_transition_group = 2131297689;
        public final static int text = 2131297709;
        public final static int text1 = 2131297710;
        public final static int text2 = 2131297711;
        public final static int textSpacerNoButtons = 2131297713;
        public final static int textSpacerNoTitle = 2131297714;
        public final static int text_input_password_toggle = 2131297738;
        public final static int textinput_counter = 2131297745;
        public final static int textinput_error = 2131297746;
        public final static int time = 2131297755;
        public final static int title = 2131297760;
        public final static int titleDividerNoCustom = 2131297762;
        public final static int title_template = 2131297764;
        public final static int tl_tabs = 2131297765;
        /**
         * Shares its simple name with LayoutIds.toolbar (2131428062). Each holder's field must be
         * qualified wherever both holders are imported statically on demand.
         */
        public final static int toolbar = 2131297768;
        public final static int top = 2131297771;
        public final static int topPanel = 2131297773;
        public final static int touch_outside = 2131297780;
        public final static int transition_current_scene = 2131297781;
        public final static int transition_layout_save = 2131297782;
        public final static int transition_position = 2131297783;
        public final static int transition_scene_layoutid_cache = 2131297784;
        public final static int transition_transform = 2131297785;
        public final static int tv_auto_complete = 2131297831;
        /**
         * tv_comment (2131297864) and tv_createDate (2131297872) fall below this value.
         * tv_dislike_count (2131297883) falls between it and tv_dot (2131297887).
         */
        public final static int tv_date = 2131297874;
        public final static int tv_dot = 2131297887;
        public final static int tv_message = 2131297976;
        /**
         * tv_text, tv_text1 and tv_text2 take 2131298137, 2131298138 and 2131298140. The skipped
         * 2131298139 shows that even names differing in one trailing character need not be
         * consecutive.
         */
        public final static int tv_text = 2131298137;
        public final static int tv_text1 = 2131298138;
        public final static int tv_text2 = 2131298140;
        public final static int tv_title = 2131298164;
        public final static int uniform = 2131298296;
        public final static int up = 2131298297;
        public final static int useLogo = 2131298299;
        /**
         * LayoutIds.uv_tags holds 2131428186 under the same name. A caller that expects one
         * holder's value but receives the other's will pass a number that matches nothing in this
         * holder's range.
         */
        public final static int uv_tags = 2131298306;
        public final static int v_background = 2131298310;
        public final static int v_content = 2131298321;
        public final static int v_movingView = 2131298369;
        public final static int v_space = 2131298393;
        public final static int v_textInput = 2131298396;
        public final static int v_weight_content = 2131298402;
        public final static int v_weight_element = 2131298403;
        /**
         * v_comment (2131298318), v_dislike (2131298324), v_divider (2131298326) and v_like
         * (2131298353) all fall between v_background and this value. They match their places in
         * name order.
         */
        public final static int vertical = 2131298410;
        public final static int vg_content = 2131298422;
        public final static int vg_cover = 2131298431;
        public final static int vg_menu = 2131298458;
        public final static int vg_tabsContainer = 2131298505;
        public final static int vg_toolbar = 2131298510;
        public final static int vg_weight_element = 2131298512;
        public final static int view_offset_helper = 2131298529;
        public final static int visible = 2131298533;
        public final static int vp_tabs = 2131298535;
        public final static int withText = 2131298546;
        public final static int wrap = 2131298554;
        public final static int wrap_content = 2131298555;
        /**
         * This is the largest ViewIds value, 2131298559. It is still below the smallest LayoutIds
         * value, 2131427328, which keeps the two sets apart.
         */
        public final static int year_picker = 2131298559;


        // Assigned in the static initializer below, not as compile-time constants.

        public final static int iv_logo;
        /**
         * Unlike the constants above, these blank finals are not constant expressions. javac
         * rejects them as switch case labels or annotation values, so code that needs either must
         * use if/else comparisons instead. Reading any of them from another class triggers
         * initialization of ViewIds. A changed value here reaches readers without recompiling
         * them, because they load it at run time rather than having it copied in.
         */
        public final static int iv_dislike;
        public final static int et_input;
        public final static int v_comment;
        public final static int iv_report;
        public final static int vg_reply;
        public final static int vg_icon;
        public final static int iv_replay;
        public final static int iv_image;
        public final static int vg_insert;
        public final static int tv_username;
        public final static int rl_replay;
        public final static int v_like;
        public final static int v_dislike;
        public final static int replay_element;
        public final static int tv_positive;
        public final static int iv_send;
        public final static int tv_name;
        public final static int v_divider;
        public final static int iv_like;
        public final static int tv_comment;
        public final static int tv_like_count;
        public final static int tv_dislike_count;
        public final static int tv_createDate;
        public final static int tv_negative;

        static {
            // Runs once, during the first initialization of ViewIds, and gives each blank final
            // its only value. javac requires every blank final declared above to be assigned
            // exactly once here: removing an assignment or adding a second one is a compile error.
            // The order of these statements does not matter, since none reads another. None of
            // these values repeats one declared as a constant above.
            iv_logo = 2131297053;
            iv_dislike = 2131297006;
            et_input = 2131296680;
            v_comment = 2131298318;
            iv_report = 2131297124;
            vg_reply = 2131298480;
            vg_icon = 2131298441;
            iv_replay = 2131297123;
            iv_image = 2131297032;
            vg_insert = 2131298442;
            // tv_username (2131298182) lies between tv_title (2131298164) and uniform
            // (2131298296). tv_positive (2131298062) lies between tv_negative (2131297992) and
            // tv_text (2131298137).
            tv_username = 2131298182;
            rl_replay = 2131297516;
            v_like = 2131298353;
            v_dislike = 2131298324;
            replay_element = 2131297476;
            tv_positive = 2131298062;
            iv_send = 2131297131;
            tv_name = 2131297985;
            v_divider = 2131298326;
            iv_like = 2131297045;
            tv_comment = 2131297864;
            tv_like_count = 2131297966;
            tv_dislike_count = 2131297883;
            tv_createDate = 2131297872;
            tv_negative = 2131297992;
        }
    }


    /**
     * Holds the larger value set, from 2131427328 to 2131428201. Unlike ViewIds, it declares its
     * blank finals in name order among the constants rather than in a separate group after them,
     * and its static initializer sets them at the end.
     */
    public final static class LayoutIds {

        /**
         * Each initialized field here is a constant variable, like those in ViewIds. Reading one
         * does not initialize LayoutIds, whereas reading a blank final such as uv_comment does.
         */
        public final static int abc_action_bar_title_item = 2131427328;
        public final static int abc_action_bar_up_container = 2131427329;
        public final static int abc_action_menu_item_layout = 2131427330;
        public final static int abc_action_menu_layout = 2131427331;
        public final static int abc_action_mode_bar = 2131427332;
        public final static int abc_action_mode_close_item_material = 2131427333;
        public final static int abc_activity_chooser_view = 2131427334;
        public final static int abc_activity_chooser_view_list_item = 2131427335;
        public final static int abc_alert_dialog_button_bar_material = 2131427336;
        public final static int abc_alert_dialog_material = 2131427337;
        public final static int abc_alert_dialog_title_material = 2131427338;
        public final static int abc_dialog_title_material = 2131427339;
        public final static int abc_expanded_menu_layout = 2131427340;
        public final static int abc_list_menu_item_checkbox = 2131427341;
        public final static int abc_list_menu_item_icon = 2131427342;
        public final static int abc_list_menu_item_layout = 2131427343;
        public final static int abc_list_menu_item_radio = 2131427344;
        public final static int abc_popup_menu_header_item_layout = 2131427345;
        public final static int abc_popup_menu_item_layout = 2131427346;
        public final static int abc_screen_content_include = 2131427347;
        public final static int abc_screen_simple = 2131427348;
        public final static int abc_screen_simple_overlay_action_mode = 2131427349;
        public final static int abc_screen_toolbar = 2131427350;
        public final static int abc_search_dropdown_item_icons_2line = 2131427351;
        public final static int abc_search_view = 2131427352;
        public final static int abc_select_dialog_material = 2131427353;
        public final static int abc_tooltip = 2131427354;
        /**
         * The jump from abc_tooltip (2131427354) to this value (2131427396) is one of the larger
         * gaps. Later gaps, such as the one before md_dialog_basic (2131427957), are larger still.
         */
        public final static int dark_date_picker = 2131427396;
        public final static int default_loading = 2131427397;
        public final static int design_bottom_navigation_item = 2131427398;
        public final static int design_bottom_sheet_dialog = 2131427399;
        public final static int design_layout_snackbar = 2131427400;
        public final static int design_layout_snackbar_include = 2131427401;
        public final static int design_layout_tab_icon = 2131427402;
        public final static int design_layout_tab_text = 2131427403;
        public final static int design_menu_item_action_area = 2131427404;
        public final static int design_navigation_item = 2131427405;
        public final static int design_navigation_item_header = 2131427406;
        public final static int design_navigation_item_separator = 2131427407;
        public final static int design_navigation_item_subheader = 2131427408;
        public final static int design_navigation_menu = 2131427409;
        public final static int design_navigation_menu_item = 2131427410;
        public final static int design_text_input_password_icon = 2131427411;
        public final static int drop_down_text = 2131427420;
        public final static int footer_loading = 2131427431;
        public final static int light_date_picker = 2131427441;
        /**
         * Shares its simple name with ViewIds.loading (2131297250) but not its value. The two
         * fields are not interchangeable, even though either is a valid int to pass on.
         */
        public final static int loading = 2131427442;
        public final static int loading_card = 2131427443;
        /**
         * The md_dialog_ and md_stub_ fields run from 2131427957 to 2131427975 with no gap. Their
         * neighbours before and after are far away.
         */
        public final static int md_dialog_basic = 2131427957;
        public final static int md_dialog_basic_check = 2131427958;
        public final static int md_dialog_custom = 2131427959;
        public final static int md_dialog_input = 2131427960;
        public final static int md_dialog_input_check = 2131427961;
        public final static int md_dialog_list = 2131427962;
        public final static int md_dialog_list_check = 2131427963;
        public final static int md_dialog_progress = 2131427964;
        public final static int md_dialog_progress_indeterminate = 2131427965;
        public final static int md_dialog_progress_indeterminate_horizontal = 2131427966;
        public final static int md_listitem = 2131427967;
        public final static int md_listitem_multichoice = 2131427968;
        public final static int md_listitem_singlechoice = 2131427969;
        public final static int md_stub_actionbuttons = 2131427970;
        public final static int md_stub_progress = 2131427971;
        public final static int md_stub_progress_indeterminate = 2131427972;
        public final static int md_stub_progress_indeterminate_horizontal = 2131427973;
        public final static int md_stub_titleframe = 2131427974;
        public final static int md_stub_titleframe_lesspadding = 2131427975;
        public final static int notification_action = 2131428019;
        public final static int notification_action_tombstone = 2131428020;
        public final static int notification_media_action = 2131428021;
        public final static int notification_media_cancel_action = 2131428022;
        public final static int notification_template_big_media = 2131428023;
        public final static int notification_template_big_media_custom = 2131428024;
        public final static int notification_template_big_media_narrow = 2131428025;
        public final static int notification_template_big_media_narrow_custom = 2131428026;
        public final static int notification_template_custom_big = 2131428027;
        public final static int notification_template_icon_group = 2131428028;
        public final static int notification_template_lines_media = 2131428029;
        public final static int notification_template_media = 2131428030;
        public final static int notification_template_media_custom = 2131428031;
        public final static int notification_template_part_chronometer = 2131428032;
        public final static int notification_template_part_time = 2131428033;
        public final static int nr_menu_item = 2131428034;
        public final static int nr_menu_item_icon = 2131428035;
        public final static int nr_menu_item_text = 2131428036;
        public final static int nr_status_bar = 2131428037;
        public final static int nr_toolbar_basic = 2131428038;
        public final static int nr_toolbar_basic_wrapper = 2131428039;
        public final static int number_picker_with_selector_wheel = 2131428040;
        public final static int select_dialog_item_material = 2131428046;
        public final static int select_dialog_multichoice_material = 2131428047;
        public final static int select_dialog_singlechoice_material = 2131428048;
        /**
         * ViewIds.spinner holds 2131297638, a different int under the same simple name.
         * Qualification decides which one a caller receives.
         */
        public final static int spinner = 2131428051;
        public final static int support_simple_spinner_dropdown_item = 2131428053;
        public final static int tagview_item = 2131428054;
        /**
         * Like loading and spinner, toolbar is declared in both holders with different values
         * (ViewIds.toolbar is 2131297768).
         */
        public final static int toolbar = 2131428062;
        public final static int uv_activity_conductor = 2131428076;
        public final static int uv_activity_conductor_drawer = 2131428077;
        public final static int uv_animate = 2131428078;
        public final static int uv_animate_wrap = 2131428079;
        public final static int uv_auto_complete_text = 2131428080;
        /**
         * uv_comment and the two fields after it are blank finals declared in place. They get
         * 2131428092 to 2131428094 in the static block, which keeps the values rising between
         * uv_auto_complete_text (2131428080) and uv_conductor_root_view (2131428095).
         */
        public final static int uv_comment;
        public final static int uv_comment_reminder_date;
        public final static int uv_comment_reply;
        public final static int uv_conductor_root_view = 2131428095;
        public final static int uv_date_picker = 2131428109;
        public final static int uv_date_picker_gregorian = 2131428110;
        public final static int uv_date_viewer = 2131428111;
        public final static int uv_dialog = 2131428112;
        public final static int uv_dialog_controller_local_prompt = 2131428113;
        public final static int uv_dialog_local_prompt_dialog = 2131428114;
        public final static int uv_dialog_logo = 2131428115;
        public final static int uv_divider_horizontal = 2131428116;
        public final static int uv_divider_horizontal_padded = 2131428117;
        public final static int uv_divider_vertical = 2131428118;
        public final static int uv_divider_vertical_padded = 2131428119;
        public final static int uv_division = 2131428120;
        public final static int uv_division_bottom = 2131428121;
        public final static int uv_division_bottom_tab = 2131428122;
        public final static int uv_division_tab = 2131428124;
        public final static int uv_division_toolbar = 2131428125;
        public final static int uv_drawable_text = 2131428127;
        public final static int uv_element_operation_controller = 2131428129;
        public final static int uv_fab_sticky_list = 2131428133;
        public final static int uv_floating_list = 2131428135;
        public final static int uv_icon = 2131428136;
        public final static int uv_image = 2131428137;
        public final static int uv_image2 = 2131428138;
        public final static int uv_image_badge = 2131428139;
        public final static int uv_image_center = 2131428140;
        public final static int uv_image_fit_height = 2131428141;
        public final static int uv_image_fit_width = 2131428142;
        public final static int uv_input_text = 2131428144;
        public final static int uv_input_text_material = 2131428145;
        /**
         * Set to 2131428146, exactly between uv_input_text_material (2131428145) and
         * uv_justified_text (2131428147). It fills the only free value there.
         */
        public final static int uv_insert;
        public final static int uv_justified_text = 2131428147;
        public final static int uv_justified_text_1 = 2131428148;
        public final static int uv_linear_view = 2131428150;
        public final static int uv_list = 2131428151;
        public final static int uv_list_background = 2131428152;
        public final static int uv_loading = 2131428153;
        public final static int uv_loading_dialog = 2131428154;
        public final static int uv_loading_dialog_logo = 2131428155;
        public final static int uv_network_list = 2131428168;
        public final static int uv_persian_date_picker = 2131428169;
        public final static int uv_radio = 2131428174;
        /**
         * Set to 2131428175, between uv_radio (2131428174) and uv_selectable_list (2131428176).
         * Like every blank final here, it cannot be a case label.
         */
        public final static int uv_reply;
        public final static int uv_selectable_list = 2131428176;
        public final static int uv_selectable_list_dialog = 2131428177;
        public final static int uv_space = 2131428181;
        public final static int uv_spinner = 2131428182;
        public final static int uv_spinner2 = 2131428183;
        public final static int uv_sticky_header = 2131428185;
        /**
         * ViewIds.uv_tags (2131298306) shares this name, so uv_tags is one of four names declared
         * in both holders, along with loading, spinner and toolbar.
         */
        public final static int uv_tags = 2131428186;
        public final static int uv_text2_apart = 2131428187;
        public final static int uv_text2_center = 2131428188;
        public final static int uv_text2_drawable = 2131428189;
        public final static int uv_text2_follow = 2131428190;
        public final static int uv_text2_logo = 2131428191;
        public final static int uv_text2_percent = 2131428192;
        public final static int uv_text_content = 2131428194;
        public final static int uv_text_title = 2131428195;
        public final static int uv_webservice = 2131428197;
        /**
         * Set to 2131428198, between uv_webservice (2131428197) and uv_weight_controller
         * (2131428199). A reader of this field loads LayoutIds, while a reader of uv_webservice
         * does not.
         */
        public final static int uv_webservice_execute;
        public final static int uv_weight_controller = 2131428199;
        public final static int uv_weight_list_bottom_element = 2131428200;
        public final static int uv_weight_list_top_element = 2131428201;

        static {
            // Runs once, when LayoutIds is first initialized, independently of the ViewIds static
            // block. Each of the six blank finals declared above must be assigned exactly once
            // here, or javac rejects the class.
            uv_comment = 2131428092;
            uv_comment_reminder_date = 2131428093;
            uv_comment_reply = 2131428094;
            uv_insert = 2131428146;
            uv_reply = 2131428175;
            // This is the last assignment. Once the block completes, LayoutIds is initialized, and
            // every later read of these six fields returns the value set here.
            uv_webservice_execute = 2131428198;
        }
    }
}
