/*
 * Holds two groups of named int identifiers: layout identifiers in Layout and view identifiers in
 * ViewIds, read by callers as Resources2.Layout.name or Resources2.ViewIds.name. There are no
 * methods and no mutable state, and neither nested class refers to the other. The only overlap is
 * three names, toolbar, uv_tags and design_menu_item_action_area, which appear in both with
 * different values. Every Layout value has upper 16 bits 0x7f0b and every ViewIds value has
 * 0x7f09, so no value in one group can equal a value in the other.
 */
package com.lanravia.universe.logotext.logotext;

/**
 * Acts only as a namespace for the two nested classes and has no fields or methods of its own. No
 * constructor is declared, so Java supplies a public no-argument one, and an instance would carry
 * no data.
 */
public final class Resources2 {

    /**
     * Each field here is a constant variable: a static final primitive whose initializer is a
     * literal. Java copies such values into every class that reads them at compile time, so
     * editing a value here does not reach callers that were already compiled until they are
     * compiled again. The same holds for every field in ViewIds. Fields are listed in byte-wise
     * name order, and values rise strictly down the listing, often with gaps.
     */
    public static final class Layout {

        /**
         * Values begin at 0x7f0b0000 and rise by one for each line through abc_tooltip at
         * 0x7f0b001a, giving 27 consecutive entries. In decimal, as an int would print in a log,
         * 0x7f0b0000 is 2131427328, so this first entry reads 2131427328.
         */
        public static final int abc_action_bar_title_item = 0x7f0b0000;
        public static final int abc_action_bar_up_container = 0x7f0b0001;
        public static final int abc_action_menu_item_layout = 0x7f0b0002;
        public static final int abc_action_menu_layout = 0x7f0b0003;
        public static final int abc_action_mode_bar = 0x7f0b0004;
        public static final int abc_action_mode_close_item_material = 0x7f0b0005;
        public static final int abc_activity_chooser_view = 0x7f0b0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static final int abc_alert_dialog_material = 0x7f0b0009;
        public static final int abc_alert_dialog_title_material = 0x7f0b000a;
        public static final int abc_dialog_title_material = 0x7f0b000b;
        public static final int abc_expanded_menu_layout = 0x7f0b000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
        public static final int abc_list_menu_item_icon = 0x7f0b000e;
        public static final int abc_list_menu_item_layout = 0x7f0b000f;
        public static final int abc_list_menu_item_radio = 0x7f0b0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
        public static final int abc_popup_menu_item_layout = 0x7f0b0012;
        public static final int abc_screen_content_include = 0x7f0b0013;
        public static final int abc_screen_simple = 0x7f0b0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
        public static final int abc_screen_toolbar = 0x7f0b0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
        public static final int abc_search_view = 0x7f0b0018;
        public static final int abc_select_dialog_material = 0x7f0b0019;
        public static final int abc_tooltip = 0x7f0b001a;
        /**
         * The run breaks here: abc_tooltip is 0x7f0b001a and this entry is 0x7f0b0020, so
         * 0x7f0b001b to 0x7f0b001f are not named in this class. Code can't assume two adjacent
         * names differ by one, nor derive one identifier by adding an offset to another.
         */
        public static final int button_logo_title = 0x7f0b0020;
        /**
         * Ordered after button_logo_title because the names first differ at "l" versus "t". The
         * value 0x7f0b0021 is one above its neighbour, so in decimal this is 2131427328 + 33 =
         * 2131427361.
         */
        public static final int button_title_logo = 0x7f0b0021;
        /**
         * Jumps from 0x7f0b0021 to 0x7f0b0045, leaving a gap of 35 unnamed values between the two
         * button_ entries and this one.
         */
        public static final int default_loading = 0x7f0b0045;
        /**
         * Starts a consecutive run from 0x7f0b0046 through 0x7f0b0053: fourteen design_ entries
         * with no gaps, ending at design_text_input_password_icon.
         */
        public static final int design_bottom_navigation_item = 0x7f0b0046;
        public static final int design_bottom_sheet_dialog = 0x7f0b0047;
        /**
         * The plain name sorts before its _include variant because a name that is a prefix of
         * another comes first. That puts 0x7f0b0048 here and 0x7f0b0049 on the next line.
         */
        public static final int design_layout_snackbar = 0x7f0b0048;
        public static final int design_layout_snackbar_include = 0x7f0b0049;
        public static final int design_layout_tab_icon = 0x7f0b004a;
        public static final int design_layout_tab_text = 0x7f0b004b;
        public static final int design_menu_item_action_area = 0x7f0b004c;
        public static final int design_navigation_item = 0x7f0b004d;
        public static final int design_navigation_item_header = 0x7f0b004e;
        public static final int design_navigation_item_separator = 0x7f0b004f;
        public static final int design_navigation_item_subheader = 0x7f0b0050;
        public static final int design_navigation_menu = 0x7f0b0051;
        public static final int design_navigation_menu_item = 0x7f0b0052;
        public static final int design_text_input_password_icon = 0x7f0b0053;
        /**
         * Stands alone at 0x7f0b0067, with unnamed gaps on both sides: below it up to 0x7f0b0053,
         * and above it up to the logo_ entries at 0x7f0b0077.
         */
        public static final int footer_loading = 0x7f0b0067;
        /**
         * Four consecutive values, 0x7f0b0077 to 0x7f0b007a. They are followed by the largest jump
         * in this class, up to 0x7f0b0275 on the next group.
         */
        public static final int logo_end_text = 0x7f0b0077;
        public static final int logo_text_mirror = 0x7f0b0078;
        public static final int logo_text_vertical = 0x7f0b0079;
        public static final int logo_text_vertical_large = 0x7f0b007a;
        /**
         * Starts a run of nineteen md_ entries from 0x7f0b0275 to 0x7f0b0287 with no gaps. Within
         * the run, names with a _check or further suffix sit directly after their shorter base
         * name.
         */
        public static final int md_dialog_basic = 0x7f0b0275;
        public static final int md_dialog_basic_check = 0x7f0b0276;
        public static final int md_dialog_custom = 0x7f0b0277;
        public static final int md_dialog_input = 0x7f0b0278;
        public static final int md_dialog_input_check = 0x7f0b0279;
        public static final int md_dialog_list = 0x7f0b027a;
        public static final int md_dialog_list_check = 0x7f0b027b;
        public static final int md_dialog_progress = 0x7f0b027c;
        public static final int md_dialog_progress_indeterminate = 0x7f0b027d;
        public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0b027e;
        /**
         * Sorts after every md_dialog_ entry because "l" follows "d", so it takes 0x7f0b027f, the
         * next value after md_dialog_progress_indeterminate_horizontal.
         */
        public static final int md_listitem = 0x7f0b027f;
        public static final int md_listitem_multichoice = 0x7f0b0280;
        public static final int md_listitem_singlechoice = 0x7f0b0281;
        public static final int md_stub_actionbuttons = 0x7f0b0282;
        public static final int md_stub_progress = 0x7f0b0283;
        public static final int md_stub_progress_indeterminate = 0x7f0b0284;
        public static final int md_stub_progress_indeterminate_horizontal = 0x7f0b0285;
        public static final int md_stub_titleframe = 0x7f0b0286;
        public static final int md_stub_titleframe_lesspadding = 0x7f0b0287;
        /**
         * Sits at 0x7f0b02b1. The value 0x7f0b02b2 is skipped before notification_action, so the
         * next entry does not follow this one by one.
         */
        public static final int more_button_logo_title = 0x7f0b02b1;
        /**
         * Fifteen notification_ entries run consecutively from 0x7f0b02b3 to 0x7f0b02c1. The nr_
         * entries then continue at 0x7f0b02c2 with no gap in between.
         */
        public static final int notification_action = 0x7f0b02b3;
        public static final int notification_action_tombstone = 0x7f0b02b4;
        public static final int notification_media_action = 0x7f0b02b5;
        public static final int notification_media_cancel_action = 0x7f0b02b6;
        public static final int notification_template_big_media = 0x7f0b02b7;
        public static final int notification_template_big_media_custom = 0x7f0b02b8;
        /**
         * The _narrow entries sort after big_media_custom because "n" follows "c". That is why
         * 0x7f0b02b9 and 0x7f0b02ba come after 0x7f0b02b8 rather than directly after big_media.
         */
        public static final int notification_template_big_media_narrow = 0x7f0b02b9;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b02ba;
        public static final int notification_template_custom_big = 0x7f0b02bb;
        public static final int notification_template_icon_group = 0x7f0b02bc;
        public static final int notification_template_lines_media = 0x7f0b02bd;
        public static final int notification_template_media = 0x7f0b02be;
        public static final int notification_template_media_custom = 0x7f0b02bf;
        public static final int notification_template_part_chronometer = 0x7f0b02c0;
        public static final int notification_template_part_time = 0x7f0b02c1;
        /**
         * Six nr_ entries run from 0x7f0b02c2 to 0x7f0b02c7. After them the values jump to
         * 0x7f0b02ce for select_dialog_item_material.
         */
        public static final int nr_menu_item = 0x7f0b02c2;
        public static final int nr_menu_item_icon = 0x7f0b02c3;
        public static final int nr_menu_item_text = 0x7f0b02c4;
        public static final int nr_status_bar = 0x7f0b02c5;
        public static final int nr_toolbar_basic = 0x7f0b02c6;
        public static final int nr_toolbar_basic_wrapper = 0x7f0b02c7;
        /**
         * Three consecutive values, 0x7f0b02ce to 0x7f0b02d0, followed by a gap up to
         * support_simple_spinner_dropdown_item at 0x7f0b02d5.
         */
        public static final int select_dialog_item_material = 0x7f0b02ce;
        public static final int select_dialog_multichoice_material = 0x7f0b02cf;
        public static final int select_dialog_singlechoice_material = 0x7f0b02d0;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b02d5;
        public static final int tagview_item = 0x7f0b02d6;
        /**
         * The same name exists as ViewIds.toolbar with value 0x7f0905e8, while this one is
         * 0x7f0b02de. If the members of both classes are static-imported on demand, an unqualified
         * use of toolbar is a compile-time ambiguity error, so qualify it with the class name.
         */
        public static final int toolbar = 0x7f0b02de;
        /**
         * Starts the uv_ entries, which run to the end of this class at 0x7f0b0369. This one sorts
         * first among them because the digit 2 orders before every letter.
         */
        public static final int uv_2logo_text = 0x7f0b02eb;
        public static final int uv_activity_conductor = 0x7f0b02ec;
        public static final int uv_activity_conductor_drawer = 0x7f0b02ed;
        public static final int uv_animate = 0x7f0b02ee;
        public static final int uv_animate_wrap = 0x7f0b02ef;
        public static final int uv_button_logo = 0x7f0b02f6;
        /**
         * This name differs from ViewIds.conductor_root_view by its uv_ prefix, so the two don't
         * clash; they also hold unrelated values, 0x7f0b02ff and 0x7f09012c.
         */
        public static final int uv_conductor_root_view = 0x7f0b02ff;
        public static final int uv_divider_horizontal = 0x7f0b0314;
        public static final int uv_divider_horizontal_padded = 0x7f0b0315;
        public static final int uv_divider_vertical = 0x7f0b0316;
        public static final int uv_divider_vertical_padded = 0x7f0b0317;
        /**
         * Sorts after all uv_divider_ entries because "divisi" follows "divide" at the sixth
         * letter, giving 0x7f0b0318.
         */
        public static final int uv_division = 0x7f0b0318;
        public static final int uv_division_bottom = 0x7f0b0319;
        /**
         * Takes 0x7f0b031a, and the next entry, uv_division_tab, is 0x7f0b031c, so 0x7f0b031b is
         * not named here even though the names look adjacent.
         */
        public static final int uv_division_bottom_tab = 0x7f0b031a;
        public static final int uv_division_tab = 0x7f0b031c;
        public static final int uv_division_toolbar = 0x7f0b031d;
        public static final int uv_drawable_text = 0x7f0b031f;
        public static final int uv_element_operation_controller = 0x7f0b0321;
        public static final int uv_fab_sticky_list = 0x7f0b0325;
        public static final int uv_floating_list = 0x7f0b0327;
        public static final int uv_icon = 0x7f0b0328;
        public static final int uv_image = 0x7f0b0329;
        /**
         * The trailing 2 is part of the name, not an index into uv_image. The digit 2 orders
         * before the underscore, which places this entry at 0x7f0b032a, between uv_image at
         * 0x7f0b0329 and uv_image_badge at 0x7f0b032b.
         */
        public static final int uv_image2 = 0x7f0b032a;
        public static final int uv_image_badge = 0x7f0b032b;
        public static final int uv_image_center = 0x7f0b032c;
        public static final int uv_image_fit_height = 0x7f0b032d;
        public static final int uv_image_fit_width = 0x7f0b032e;
        public static final int uv_index_logo_text = 0x7f0b032f;
        public static final int uv_justified_text = 0x7f0b0333;
        /**
         * The _1 suffix sorts after the bare uv_justified_text, giving 0x7f0b0334. The next value,
         * 0x7f0b0335, is skipped before uv_linear_view.
         */
        public static final int uv_justified_text_1 = 0x7f0b0334;
        public static final int uv_linear_view = 0x7f0b0336;
        public static final int uv_list = 0x7f0b0337;
        public static final int uv_list_background = 0x7f0b0338;
        /**
         * uv_logo_text and its variants hold 0x7f0b033c to 0x7f0b0344 with holes at 0x7f0b033f and
         * 0x7f0b0343, so only the first three entries of this group are consecutive.
         */
        public static final int uv_logo_text = 0x7f0b033c;
        public static final int uv_logo_text_badge = 0x7f0b033d;
        public static final int uv_logo_text_button = 0x7f0b033e;
        public static final int uv_logo_text_reminder = 0x7f0b0340;
        public static final int uv_logo_text_sub_image = 0x7f0b0341;
        public static final int uv_logo_text_sub_index = 0x7f0b0342;
        public static final int uv_logo_text_title_sub = 0x7f0b0344;
        public static final int uv_network_list = 0x7f0b0348;
        public static final int uv_small_logo_text = 0x7f0b0354;
        public static final int uv_space = 0x7f0b0355;
        public static final int uv_sticky_header = 0x7f0b0359;
        /**
         * The same name also exists as ViewIds.uv_tags with value 0x7f090802. The two are
         * independent constants that merely share a name, so the same ambiguity rule as toolbar
         * applies under on-demand static imports.
         */
        public static final int uv_tags = 0x7f0b035a;
        /**
         * The uv_text2_ names come before uv_text_ names because the digit 2 orders before the
         * underscore. As a result, uv_text2_apart through uv_text2_percent hold 0x7f0b035b to
         * 0x7f0b0360, and uv_text_button follows at 0x7f0b0361.
         */
        public static final int uv_text2_apart = 0x7f0b035b;
        public static final int uv_text2_center = 0x7f0b035c;
        public static final int uv_text2_drawable = 0x7f0b035d;
        public static final int uv_text2_follow = 0x7f0b035e;
        public static final int uv_text2_logo = 0x7f0b035f;
        public static final int uv_text2_percent = 0x7f0b0360;
        public static final int uv_text_button = 0x7f0b0361;
        public static final int uv_text_content = 0x7f0b0362;
        public static final int uv_text_title = 0x7f0b0363;
        /**
         * Last three uv_weight_ entries, 0x7f0b0367 to 0x7f0b0369. The last of them, 0x7f0b0369,
         * is the highest value in Layout, which in decimal is 2131427328 + 873 = 2131428201.
         */
        public static final int uv_weight_controller = 0x7f0b0367;
        public static final int uv_weight_list_bottom_element = 0x7f0b0368;
        public static final int uv_weight_list_top_element = 0x7f0b0369;
    }

    /**
     * Holds view identifiers under the same constant-variable rules as Layout, including being
     * copied into callers at compile time. Names are listed in byte-wise order, so uppercase
     * letters sort before the underscore and the underscore sorts before lowercase letters. Values
     * rise strictly down the listing.
     */
    public static final class ViewIds {

        /**
         * The lowest value in this class is 0x7f09005c; nothing from 0x7f090000 to 0x7f09005b is
         * named here. In decimal, 0x7f090000 is 2131296256, so this entry is 2131296256 + 92 =
         * 2131296348.
         */
        public static final int action0 = 0x7f09005c;
        /**
         * action0 precedes the action_ names because the digit 0 orders before the underscore,
         * leaving 0x7f09005d and 0x7f09005e unnamed between them.
         */
        public static final int action_bar = 0x7f09005f;
        public static final int action_bar_activity_content = 0x7f090060;
        public static final int action_bar_container = 0x7f090061;
        public static final int action_bar_root = 0x7f090062;
        public static final int action_bar_spinner = 0x7f090063;
        public static final int action_bar_subtitle = 0x7f090064;
        public static final int action_bar_title = 0x7f090065;
        public static final int action_container = 0x7f090066;
        public static final int action_context_bar = 0x7f090067;
        public static final int action_divider = 0x7f090068;
        public static final int action_image = 0x7f090069;
        public static final int action_menu_divider = 0x7f09006a;
        public static final int action_menu_presenter = 0x7f09006b;
        public static final int action_mode_bar = 0x7f09006c;
        public static final int action_mode_bar_stub = 0x7f09006d;
        public static final int action_mode_close_button = 0x7f09006e;
        public static final int action_text = 0x7f09006f;
        /**
         * Sorts after every action_ name because the underscore (0x5f) orders before the letter s
         * (0x73). That gives 0x7f090070 here, directly after action_text.
         */
        public static final int actions = 0x7f090070;
        public static final int activity_chooser_view_content = 0x7f090071;
        public static final int activity_main = 0x7f090072;
        public static final int add = 0x7f09007e;
        /**
         * Camel-case names are mixed in with underscore names, and order is byte-wise rather than
         * by word. For example, alertTitle at 0x7f090083 comes just before all at 0x7f090084,
         * because the names first differ at "e" versus "l".
         */
        public static final int alertTitle = 0x7f090083;
        public static final int all = 0x7f090084;
        public static final int always = 0x7f090085;
        public static final int animate_container = 0x7f090088;
        public static final int async = 0x7f09008f;
        public static final int auto = 0x7f090090;
        public static final int barrier = 0x7f0900b9;
        public static final int beginning = 0x7f0900bb;
        public static final int blocking = 0x7f0900c2;
        public static final int bold = 0x7f0900c3;
        public static final int boldUi = 0x7f0900c4;
        public static final int bottom = 0x7f0900c7;
        public static final int button = 0x7f0900e6;
        /**
         * buttonPanel at 0x7f0900ea precedes button_logo_text at 0x7f0900ee because the uppercase
         * P orders before the underscore. The gap between them leaves 0x7f0900eb to 0x7f0900ed
         * unnamed.
         */
        public static final int buttonPanel = 0x7f0900ea;
        public static final int button_logo_text = 0x7f0900ee;
        /**
         * Six by entries run consecutively from 0x7f0900f1 to 0x7f0900f6. Each Square variant
         * sorts directly after its shorter base name.
         */
        public static final int byHeight = 0x7f0900f1;
        public static final int byHeightSquare = 0x7f0900f2;
        public static final int byScreenPortraitHeight = 0x7f0900f3;
        public static final int byScreenPortraitWidth = 0x7f0900f4;
        public static final int byWidth = 0x7f0900f5;
        public static final int byWidthSquare = 0x7f0900f6;
        public static final int cancel_action = 0x7f0900fb;
        public static final int center = 0x7f090103;
        public static final int center_horizontal = 0x7f090106;
        public static final int center_vertical = 0x7f090107;
        public static final int chains = 0x7f090108;
        public static final int checkbox = 0x7f09010b;
        public static final int chronometer = 0x7f09010f;
        public static final int circular = 0x7f090110;
        public static final int clip_horizontal = 0x7f090122;
        public static final int clip_vertical = 0x7f090123;
        public static final int collapseActionView = 0x7f090125;
        /**
         * Distinct from Layout.uv_conductor_root_view in both name and value, so the two can be
         * imported together without clashing.
         */
        public static final int conductor_root_view = 0x7f09012c;
        public static final int container = 0x7f09012f;
        public static final int contentPanel = 0x7f090136;
        public static final int coordinator = 0x7f09013c;
        public static final int custom = 0x7f090155;
        public static final int customPanel = 0x7f090156;
        public static final int decor_content_parent = 0x7f090165;
        public static final int default_activity_button = 0x7f090168;
        public static final int design_bottom_sheet = 0x7f09016e;
        /**
         * The same name also exists as Layout.design_menu_item_action_area with value 0x7f0b004c,
         * while this one is 0x7f09016f. Use the qualified name when members of both classes are
         * static-imported on demand.
         */
        public static final int design_menu_item_action_area = 0x7f09016f;
        public static final int design_menu_item_action_area_stub = 0x7f090170;
        public static final int design_menu_item_text = 0x7f090171;
        public static final int design_navigation_view = 0x7f090172;
        public static final int dimensions = 0x7f09017e;
        public static final int direct = 0x7f09017f;
        public static final int disableHome = 0x7f090180;
        public static final int drawer_layout = 0x7f09018d;
        public static final int edit_query = 0x7f09018f;
        public static final int end = 0x7f090199;
        public static final int end_padder = 0x7f09019c;
        public static final int enterAlways = 0x7f09019e;
        public static final int enterAlwaysCollapsed = 0x7f09019f;
        /**
         * Jumps from enterAlwaysCollapsed at 0x7f09019f to 0x7f0901ac, then on to 0x7f0901d5 on
         * the next line. These are among the wider gaps in this part of the listing.
         */
        public static final int exitUntilCollapsed = 0x7f0901ac;
        public static final int expand_activities_button = 0x7f0901d5;
        public static final int expanded_menu = 0x7f0901d7;
        public static final int fab_icon = 0x7f0901d9;
        public static final int fill = 0x7f0901e0;
        public static final int fill_horizontal = 0x7f0901e1;
        public static final int fill_vertical = 0x7f0901e2;
        public static final int fixed = 0x7f0901f0;
        public static final int fl_button = 0x7f0901f4;
        public static final int fl_text2 = 0x7f0901fc;
        public static final int forever = 0x7f09020a;
        public static final int frameLayout = 0x7f09020e;
        public static final int frm_subtitle = 0x7f090215;
        public static final int ghost_view = 0x7f09022f;
        public static final int glide_custom_view_target_tag = 0x7f090245;
        public static final int gone = 0x7f090248;
        /**
         * guideline1 and guideline2 are consecutive, 0x7f09024f and 0x7f090250, so here the name
         * digits happen to match adjacent values.
         */
        public static final int guideline1 = 0x7f09024f;
        public static final int guideline2 = 0x7f090250;
        public static final int home = 0x7f090266;
        public static final int homeAsUp = 0x7f090267;
        public static final int horizontal = 0x7f090275;
        public static final int icon = 0x7f090276;
        public static final int icon_group = 0x7f090278;
        public static final int ifRoom = 0x7f09027a;
        public static final int image = 0x7f09027b;
        public static final int info = 0x7f0902c0;
        public static final int invisible = 0x7f0902c7;
        public static final int italic = 0x7f0902c9;
        public static final int item_touch_helper_previous_elevation = 0x7f0902ca;
        public static final int iv_back = 0x7f0902dd;
        public static final int iv_background = 0x7f0902de;
        public static final int iv_cover = 0x7f0902ea;
        public static final int iv_icon = 0x7f090306;
        public static final int iv_image = 0x7f090308;
        public static final int iv_image1 = 0x7f090309;
        public static final int iv_image2 = 0x7f09030a;
        public static final int iv_logo = 0x7f09031d;
        public static final int iv_logo_container = 0x7f09031f;
        public static final int iv_navigation = 0x7f09032e;
        public static final int iv_reminder = 0x7f090362;
        public static final int iv_small_logo = 0x7f09036d;
        public static final int iv_view_count = 0x7f090386;
        public static final int jtv_text = 0x7f09038a;
        public static final int largeLabel = 0x7f09038e;
        public static final int left = 0x7f09039c;
        /**
         * line1 is 0x7f0903b7 and line3 is 0x7f0903b8. The values are adjacent although the names
         * skip 2, so the digit in a name says nothing about its value.
         */
        public static final int line1 = 0x7f0903b7;
        public static final int line3 = 0x7f0903b8;
        public static final int linear_container = 0x7f0903c1;
        /**
         * listMode at 0x7f0903c5 precedes list_item at 0x7f0903c6 because the uppercase M orders
         * before the underscore.
         */
        public static final int listMode = 0x7f0903c5;
        public static final int list_item = 0x7f0903c6;
        public static final int ll_tab = 0x7f0903de;
        public static final int loading = 0x7f0903e2;
        public static final int ltr = 0x7f0903eb;
        public static final int masked = 0x7f0903fb;
        /**
         * Sixteen md_ entries run consecutively from 0x7f090409 to 0x7f090418 with no gaps, from
         * md_buttonDefaultNegative to md_titleFrame.
         */
        public static final int md_buttonDefaultNegative = 0x7f090409;
        public static final int md_buttonDefaultNeutral = 0x7f09040a;
        public static final int md_buttonDefaultPositive = 0x7f09040b;
        public static final int md_content = 0x7f09040c;
        public static final int md_contentListViewFrame = 0x7f09040d;
        public static final int md_contentRecyclerView = 0x7f09040e;
        public static final int md_contentScrollView = 0x7f09040f;
        public static final int md_control = 0x7f090410;
        public static final int md_customViewFrame = 0x7f090411;
        public static final int md_icon = 0x7f090412;
        public static final int md_label = 0x7f090413;
        public static final int md_minMax = 0x7f090414;
        public static final int md_promptCheckbox = 0x7f090415;
        public static final int md_root = 0x7f090416;
        public static final int md_title = 0x7f090417;
        public static final int md_titleFrame = 0x7f090418;
        public static final int media_actions = 0x7f09041a;
        public static final int message = 0x7f090420;
        public static final int middle = 0x7f090423;
        public static final int mini = 0x7f090425;
        public static final int multiply = 0x7f090428;
        public static final int nav_view = 0x7f09042d;
        public static final int navigation_header_container = 0x7f090430;
        public static final int never = 0x7f090431;
        public static final int none = 0x7f090441;
        public static final int normal = 0x7f090442;
        public static final int notification_background = 0x7f090446;
        public static final int notification_main_column = 0x7f090448;
        public static final int notification_main_column_container = 0x7f090449;
        public static final int packed = 0x7f09045e;
        public static final int parallax = 0x7f090460;
        public static final int parent = 0x7f090461;
        public static final int parentPanel = 0x7f090462;
        public static final int parent_matrix = 0x7f090463;
        public static final int pbLoading = 0x7f090467;
        public static final int percent = 0x7f09046e;
        public static final int pin = 0x7f09047b;
        public static final int progress_circular = 0x7f090493;
        public static final int progress_horizontal = 0x7f090494;
        public static final int radio = 0x7f0904a2;
        public static final int recycler = 0x7f0904b6;
        public static final int regular = 0x7f0904be;
        public static final int regularUi = 0x7f0904bf;
        public static final int right = 0x7f0904d7;
        public static final int right_icon = 0x7f0904da;
        public static final int right_side = 0x7f0904db;
        public static final int rtl = 0x7f0904f5;
        public static final int runtime = 0x7f0904fc;
        /**
         * From save_image_matrix at 0x7f090509 through scrollView at 0x7f090510 the values rise by
         * one on each line, eight in a row. They then jump to 0x7f090514 for scrollable.
         */
        public static final int save_image_matrix = 0x7f090509;
        public static final int save_non_transition_alpha = 0x7f09050a;
        public static final int save_scale_type = 0x7f09050b;
        public static final int screen = 0x7f09050c;
        public static final int scroll = 0x7f09050d;
        public static final int scrollIndicatorDown = 0x7f09050e;
        public static final int scrollIndicatorUp = 0x7f09050f;
        public static final int scrollView = 0x7f090510;
        /**
         * scrollable follows scrollView because the lowercase a orders after the uppercase V.
         */
        public static final int scrollable = 0x7f090514;
        public static final int search_badge = 0x7f090517;
        public static final int search_bar = 0x7f090518;
        public static final int search_button = 0x7f090519;
        public static final int search_close_btn = 0x7f09051a;
        public static final int search_edit_frame = 0x7f09051b;
        public static final int search_go_btn = 0x7f09051c;
        public static final int search_mag_icon = 0x7f09051e;
        public static final int search_plate = 0x7f09051f;
        public static final int search_src_text = 0x7f090520;
        public static final int search_voice_btn = 0x7f090521;
        public static final int section_1 = 0x7f090526;
        public static final int select_dialog_listview = 0x7f09052d;
        public static final int shadow = 0x7f090531;
        public static final int shadowBeforeTabs = 0x7f090532;
        public static final int shortcut = 0x7f09053c;
        public static final int showCustom = 0x7f09053d;
        public static final int showHome = 0x7f09053e;
        public static final int showTitle = 0x7f090540;
        public static final int smallLabel = 0x7f09055c;
        public static final int snackbar_action = 0x7f09055e;
        public static final int snackbar_text = 0x7f09055f;
        public static final int snap = 0x7f090560;
        public static final int spacer = 0x7f090565;
        public static final int split_action_bar = 0x7f090568;
        public static final int spread = 0x7f09056b;
        public static final int spread_inside = 0x7f09056c;
        public static final int src_atop = 0x7f09056e;
        public static final int src_in = 0x7f09056f;
        public static final int src_over = 0x7f090570;
        public static final int standard = 0x7f090573;
        public static final int start = 0x7f090575;
        public static final int status_bar = 0x7f09057d;
        public static final int status_bar_latest_event_content = 0x7f09057e;
        public static final int submenuarrow = 0x7f090581;
        public static final int submit_area = 0x7f090582;
        public static final int tabMode = 0x7f090597;
        public static final int tag_transition_group = 0x7f090599;
        /**
         * text, text1 and text2 hold consecutive values 0x7f0905ad to 0x7f0905af. The textSpacer
         * names follow after a skipped 0x7f0905b0.
         */
        public static final int text = 0x7f0905ad;
        public static final int text1 = 0x7f0905ae;
        public static final int text2 = 0x7f0905af;
        public static final int textSpacerNoButtons = 0x7f0905b1;
        public static final int textSpacerNoTitle = 0x7f0905b2;
        /**
         * text_input_password_toggle precedes textinput_counter because the underscore orders
         * before the lowercase i, even though the words read alike.
         */
        public static final int text_input_password_toggle = 0x7f0905ca;
        public static final int textinput_counter = 0x7f0905d1;
        public static final int textinput_error = 0x7f0905d2;
        public static final int time = 0x7f0905db;
        public static final int title = 0x7f0905e0;
        public static final int titleDividerNoCustom = 0x7f0905e2;
        public static final int title_template = 0x7f0905e4;
        public static final int tl_tabs = 0x7f0905e5;
        /**
         * Counterpart in name only to Layout.toolbar: this one is 0x7f0905e8, which in decimal is
         * 2131296256 + 1512 = 2131297768, against 2131428062 for the layout entry.
         */
        public static final int toolbar = 0x7f0905e8;
        public static final int top = 0x7f0905eb;
        public static final int topPanel = 0x7f0905ed;
        public static final int touch_outside = 0x7f0905f4;
        /**
         * Five transition_ entries run consecutively from 0x7f0905f5 to 0x7f0905f9. The next name,
         * tv_detail, jumps to 0x7f09065a.
         */
        public static final int transition_current_scene = 0x7f0905f5;
        public static final int transition_layout_save = 0x7f0905f6;
        public static final int transition_position = 0x7f0905f7;
        public static final int transition_scene_layoutid_cache = 0x7f0905f8;
        public static final int transition_transform = 0x7f0905f9;
        /**
         * The tv_ entries are spread widely, from 0x7f09065a to 0x7f09078a, with large unnamed
         * gaps such as 0x7f090693 to 0x7f090707 between tv_index and tv_point.
         */
        public static final int tv_detail = 0x7f09065a;
        public static final int tv_end_text = 0x7f090662;
        public static final int tv_index = 0x7f090693;
        public static final int tv_point = 0x7f090707;
        public static final int tv_reminder = 0x7f09071b;
        public static final int tv_start_text = 0x7f090749;
        public static final int tv_subtitle = 0x7f090752;
        public static final int tv_text = 0x7f090759;
        public static final int tv_text1 = 0x7f09075a;
        public static final int tv_text2 = 0x7f09075c;
        public static final int tv_title = 0x7f090774;
        public static final int tv_view_count = 0x7f09078a;
        public static final int uniform = 0x7f0907f8;
        public static final int up = 0x7f0907f9;
        public static final int useLogo = 0x7f0907fb;
        /**
         * The same name also exists as Layout.uv_tags with value 0x7f0b035a. It sorts after
         * useLogo because "uv" follows "us".
         */
        public static final int uv_tags = 0x7f090802;
        /**
         * The v_ names sort before the vg_ names because the underscore (0x5f) orders before the
         * lowercase g (0x67). That puts v_weight_element at 0x7f090863 just before vg_action at
         * 0x7f09086c.
         */
        public static final int v_background = 0x7f090806;
        public static final int v_circle = 0x7f09080c;
        public static final int v_content = 0x7f090811;
        public static final int v_divider = 0x7f090816;
        /**
         * v_movingView is at 0x7f090841 with a wide gap from v_divider at 0x7f090816. Its
         * uppercase V does not affect its position, since the names already differ at the earlier
         * "m".
         */
        public static final int v_movingView = 0x7f090841;
        public static final int v_space = 0x7f090859;
        public static final int v_weight_content = 0x7f090862;
        public static final int v_weight_element = 0x7f090863;
        public static final int vg_action = 0x7f09086c;
        public static final int vg_badge = 0x7f09086f;
        public static final int vg_button = 0x7f090870;
        public static final int vg_content = 0x7f090876;
        public static final int vg_cover = 0x7f09087f;
        public static final int vg_detail = 0x7f090880;
        public static final int vg_main_logo_text_button = 0x7f090893;
        public static final int vg_menu = 0x7f09089a;
        public static final int vg_tabsContainer = 0x7f0908c9;
        public static final int vg_toolbar = 0x7f0908ce;
        public static final int vg_weight_element = 0x7f0908d0;
        /**
         * The vg_ entries end with vg_weight_element at 0x7f0908d0. view_offset_helper follows at
         * 0x7f0908e1 because "vi" orders after "vg".
         */
        public static final int view_offset_helper = 0x7f0908e1;
        public static final int visible = 0x7f0908e5;
        public static final int vp_tabs = 0x7f0908e7;
        public static final int withText = 0x7f0908f2;
        public static final int wrap = 0x7f0908fa;
        /**
         * The highest value in ViewIds: 0x7f0908fb, or 2131298555 in decimal. Like every value in
         * both classes it stays well below Integer.MAX_VALUE, so all these ints are positive.
         */
        public static final int wrap_content = 0x7f0908fb;
    }
}
