/*
 * Re-exports generated Android resource identifiers from com.lanravia.medal.R under this package,
 * so code here can write ResourceIds.ViewIds.name or ResourceIds.LayoutIds.name instead of
 * importing that R class. The outer class has no fields or methods of its own. Its values live in
 * two nested holders: one copies R.id entries and the other copies R.layout entries. Each field
 * reads the R field of the same name, so both lists must change whenever the matching XML
 * resources are added, renamed or removed.
 */
package com.lanravia.universe.button;

import com.lanravia.medal.R;

/**
 * The suppression covers every member inside the annotated class, including both nested holders
 * and all their fields. It only quiets tools about fields that no caller reads. Removing it
 * changes nothing at run time.
 */
@SuppressWarnings("unused")
public final class ResourceIds {

    /**
     * Holds view identifiers copied from R.id, the kind passed to findViewById, View.setId, or a
     * layout rule that names a sibling by id. The resource build assigns their numbers, and those
     * numbers can shift when resources are added or removed. Callers therefore compare against
     * these fields, never against literal numbers or values saved by an earlier build.
     */
    public static final class ViewIds {
        /**
         * Every line follows one pattern: the field name equals the R.id name it reads. If the id
         * disappears from all XML, R.id.action0 no longer exists and this line stops compiling.
         * Deleting a resource therefore means deleting its line here, and a new id needs a new
         * line before code can reach it through ViewIds.
         */
        public static final int action0 = R.id.action0;
        /**
         * If the R.id fields are compile-time constants, these fields are constants too, and javac
         * copies the number into every caller, so reading ViewIds.action_bar never loads this
         * class. Otherwise the value is read once, when ViewIds is first initialized, and each
         * later read returns that same int. Either way, callers must be compiled against the same
         * R as this class.
         */
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        /**
         * The field type is plain int, so the compiler accepts this view id wherever any int is
         * wanted, including calls that expect a layout. Mixing values from the two holders is not
         * caught at compile time and only shows up when the platform looks the number up as the
         * wrong resource type.
         */
        public static final int activity_main = R.id.activity_main;
        public static final int add = R.id.add;
        public static final int alertTitle = R.id.alertTitle;
        public static final int all = R.id.all;
        public static final int always = R.id.always;
        public static final int animate_container = R.id.animate_container;
        public static final int async = R.id.async;
        public static final int auto = R.id.auto;
        public static final int barrier = R.id.barrier;
        public static final int beginning = R.id.beginning;
        public static final int blocking = R.id.blocking;
        public static final int bold = R.id.bold;
        public static final int boldUi = R.id.boldUi;
        /**
         * This field, like left, right and top further down, is a view id rather than a margin
         * size. These names match the Margins accessors in this package, but Margins.bottom()
         * returns an amount while this field identifies a resource.
         */
        public static final int bottom = R.id.bottom;
        public static final int button = R.id.button;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int button_logo_text = R.id.button_logo_text;
        public static final int byHeight = R.id.byHeight;
        public static final int byHeightSquare = R.id.byHeightSquare;
        public static final int byScreenPortraitHeight = R.id.byScreenPortraitHeight;
        public static final int byScreenPortraitWidth = R.id.byScreenPortraitWidth;
        public static final int byWidth = R.id.byWidth;
        public static final int byWidthSquare = R.id.byWidthSquare;
        public static final int cancel_action = R.id.cancel_action;
        /**
         * This id has no relation to Gravity.CENTER or any other gravity flag. The same holds for
         * center_horizontal, center_vertical, fill and the clip_ entries: none of them is usable
         * as a gravity value.
         */
        public static final int center = R.id.center;
        public static final int center_horizontal = R.id.center_horizontal;
        public static final int center_vertical = R.id.center_vertical;
        public static final int chains = R.id.chains;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int circular = R.id.circular;
        public static final int clip_horizontal = R.id.clip_horizontal;
        public static final int clip_vertical = R.id.clip_vertical;
        public static final int collapseActionView = R.id.collapseActionView;
        /**
         * This is a view id. The similarly named uv_conductor_root_view in LayoutIds is a separate
         * layout resource with its own number, so the two cannot stand in for each other.
         */
        public static final int conductor_root_view = R.id.conductor_root_view;
        public static final int container = R.id.container;
        public static final int contentPanel = R.id.contentPanel;
        public static final int coordinator = R.id.coordinator;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        /**
         * The same name also appears in LayoutIds. The two fields read R.id and R.layout
         * respectively, so they hold different numbers for different resource types.
         */
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int dimensions = R.id.dimensions;
        public static final int direct = R.id.direct;
        public static final int disableHome = R.id.disableHome;
        public static final int drawer_layout = R.id.drawer_layout;
        public static final int edit_query = R.id.edit_query;
        public static final int end = R.id.end;
        public static final int end_padder = R.id.end_padder;
        public static final int enterAlways = R.id.enterAlways;
        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int fab_icon = R.id.fab_icon;
        public static final int fill = R.id.fill;
        public static final int fill_horizontal = R.id.fill_horizontal;
        public static final int fill_vertical = R.id.fill_vertical;
        public static final int fixed = R.id.fixed;
        public static final int fl_button = R.id.fl_button;
        public static final int fl_text2 = R.id.fl_text2;
        public static final int forever = R.id.forever;
        public static final int ghost_view = R.id.ghost_view;
        /**
         * gone, invisible and visible here are resource ids. View.GONE, View.INVISIBLE and
         * View.VISIBLE are the small values setVisibility expects, and generated resource numbers
         * are never that small, so these fields never equal them.
         */
        public static final int gone = R.id.gone;
        /**
         * This is the app's own R.id.home, not android.R.id.home, and the two have different
         * numbers. A menu item check for the platform home or up action has to compare against
         * android.R.id.home, not this field.
         */
        public static final int home = R.id.home;
        public static final int homeAsUp = R.id.homeAsUp;
        public static final int horizontal = R.id.horizontal;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        /**
         * ifRoom, always, never, withText and collapseActionView are ids, not
         * MenuItem.SHOW_AS_ACTION_ flags. setShowAsAction expects those small flag values and
         * would misread a resource number passed in their place.
         */
        public static final int ifRoom = R.id.ifRoom;
        public static final int image = R.id.image;
        public static final int info = R.id.info;
        public static final int invisible = R.id.invisible;
        public static final int italic = R.id.italic;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_background = R.id.iv_background;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_image1 = R.id.iv_image1;
        public static final int iv_image2 = R.id.iv_image2;
        public static final int iv_logo = R.id.iv_logo;
        public static final int iv_logo_container = R.id.iv_logo_container;
        public static final int iv_navigation = R.id.iv_navigation;
        public static final int jtv_text = R.id.jtv_text;
        public static final int largeLabel = R.id.largeLabel;
        public static final int left = R.id.left;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int linear_container = R.id.linear_container;
        /**
         * listMode and tabMode are resource ids. They do not equal ActionBar navigation mode
         * constants such as NAVIGATION_MODE_LIST, which are small ints.
         */
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int ll_tab = R.id.ll_tab;
        public static final int loading = R.id.loading;
        public static final int masked = R.id.masked;
        /**
         * A shared prefix such as md_ only groups names and has no effect on a value. Fields are
         * initialized in textual order, but none reads another, so inserting or reordering lines
         * leaves every value unchanged.
         */
        public static final int md_buttonDefaultNegative = R.id.md_buttonDefaultNegative;
        public static final int md_buttonDefaultNeutral = R.id.md_buttonDefaultNeutral;
        public static final int md_buttonDefaultPositive = R.id.md_buttonDefaultPositive;
        public static final int md_content = R.id.md_content;
        public static final int md_contentListViewFrame = R.id.md_contentListViewFrame;
        public static final int md_contentRecyclerView = R.id.md_contentRecyclerView;
        public static final int md_contentScrollView = R.id.md_contentScrollView;
        public static final int md_control = R.id.md_control;
        public static final int md_customViewFrame = R.id.md_customViewFrame;
        public static final int md_icon = R.id.md_icon;
        public static final int md_label = R.id.md_label;
        public static final int md_minMax = R.id.md_minMax;
        public static final int md_promptCheckbox = R.id.md_promptCheckbox;
        public static final int md_root = R.id.md_root;
        public static final int md_title = R.id.md_title;
        public static final int md_titleFrame = R.id.md_titleFrame;
        public static final int media_actions = R.id.media_actions;
        /**
         * message, title, text, text1 and text2 in this holder are this app's R.id entries,
         * distinct from the android.R.id fields with the same names. findViewById with one of
         * these fields does not find a view declared with the platform id, and the reverse holds
         * too.
         */
        public static final int message = R.id.message;
        public static final int middle = R.id.middle;
        public static final int mini = R.id.mini;
        /**
         * multiply and the src_atop, src_in and src_over entries below are ids, not
         * PorterDuff.Mode values. Those modes are enum constants, so using one of these ints where
         * a mode is required does not compile.
         */
        public static final int multiply = R.id.multiply;
        public static final int nav_view = R.id.nav_view;
        public static final int navigation_header_container = R.id.navigation_header_container;
        public static final int never = R.id.never;
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int packed = R.id.packed;
        public static final int parallax = R.id.parallax;
        public static final int parent = R.id.parent;
        public static final int parentPanel = R.id.parentPanel;
        public static final int parent_matrix = R.id.parent_matrix;
        public static final int pbLoading = R.id.pbLoading;
        public static final int percent = R.id.percent;
        public static final int pin = R.id.pin;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        public static final int radio = R.id.radio;
        public static final int recycler = R.id.recycler;
        public static final int regular = R.id.regular;
        public static final int regularUi = R.id.regularUi;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        /**
         * Ids such as this one, and the transition_ and tag_ entries, can serve as keys for
         * View.setTag(int, Object). That method throws for keys that are not application resource
         * ids, so a small made-up int key fails where a field from this list works.
         */
        public static final int save_image_matrix = R.id.save_image_matrix;
        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
        public static final int save_scale_type = R.id.save_scale_type;
        public static final int screen = R.id.screen;
        public static final int scroll = R.id.scroll;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        public static final int scrollable = R.id.scrollable;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int shadow = R.id.shadow;
        public static final int shadowBeforeTabs = R.id.shadowBeforeTabs;
        public static final int shortcut = R.id.shortcut;
        /**
         * showCustom, showHome, showTitle, homeAsUp, useLogo and disableHome are resource ids.
         * They are not the single-bit ActionBar display option flags, so they cannot be combined
         * with or passed as those bits.
         */
        public static final int showCustom = R.id.showCustom;
        public static final int showHome = R.id.showHome;
        public static final int showTitle = R.id.showTitle;
        public static final int smallLabel = R.id.smallLabel;
        public static final int snackbar_action = R.id.snackbar_action;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int snap = R.id.snap;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int spread = R.id.spread;
        public static final int spread_inside = R.id.spread_inside;
        public static final int src_atop = R.id.src_atop;
        public static final int src_in = R.id.src_in;
        public static final int src_over = R.id.src_over;
        public static final int standard = R.id.standard;
        public static final int start = R.id.start;
        public static final int status_bar = R.id.status_bar;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int tabMode = R.id.tabMode;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text1 = R.id.text1;
        public static final int text2 = R.id.text2;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int text_input_password_toggle = R.id.text_input_password_toggle;
        public static final int textinput_counter = R.id.textinput_counter;
        public static final int textinput_error = R.id.textinput_error;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        public static final int tl_tabs = R.id.tl_tabs;
        /**
         * This shares its name with LayoutIds.toolbar but reads R.id. It therefore identifies a
         * view while the other identifies a layout file, and the two hold different numbers.
         */
        public static final int toolbar = R.id.toolbar;
        public static final int top = R.id.top;
        public static final int topPanel = R.id.topPanel;
        public static final int touch_outside = R.id.touch_outside;
        public static final int transition_current_scene = R.id.transition_current_scene;
        public static final int transition_layout_save = R.id.transition_layout_save;
        public static final int transition_position = R.id.transition_position;
        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
        public static final int transition_transform = R.id.transition_transform;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_text1 = R.id.tv_text1;
        public static final int tv_text2 = R.id.tv_text2;
        public static final int tv_title = R.id.tv_title;
        public static final int uniform = R.id.uniform;
        public static final int up = R.id.up;
        public static final int useLogo = R.id.useLogo;
        /**
         * Also named like LayoutIds.uv_tags; the values differ because one is read from R.id and
         * the other from R.layout.
         */
        public static final int uv_tags = R.id.uv_tags;
        public static final int v_background = R.id.v_background;
        public static final int v_content = R.id.v_content;
        public static final int v_divider = R.id.v_divider;
        public static final int v_movingView = R.id.v_movingView;
        public static final int v_space = R.id.v_space;
        public static final int v_weight_content = R.id.v_weight_content;
        public static final int v_weight_element = R.id.v_weight_element;
        public static final int vg_button = R.id.vg_button;
        public static final int vg_content = R.id.vg_content;
        public static final int vg_cover = R.id.vg_cover;
        public static final int vg_menu = R.id.vg_menu;
        public static final int vg_tabsContainer = R.id.vg_tabsContainer;
        public static final int vg_toolbar = R.id.vg_toolbar;
        public static final int vg_weight_element = R.id.vg_weight_element;
        public static final int view_offset_helper = R.id.view_offset_helper;
        public static final int visible = R.id.visible;
        public static final int vp_tabs = R.id.vp_tabs;
        public static final int withText = R.id.withText;
        public static final int wrap = R.id.wrap;
        /**
         * This id has no relation to ViewGroup.LayoutParams.WRAP_CONTENT, which is negative.
         * Setting this positive resource number as a width or height would be taken as an exact
         * size. The same applies to parent and fill with respect to MATCH_PARENT.
         */
        public static final int wrap_content = R.id.wrap_content;
    }

    /**
     * Holds layout resources copied from R.layout, the values given to LayoutInflater.inflate,
     * Activity.setContentView and other calls that load a whole XML layout. Layout ids carry a
     * different resource type than view ids inside their number. A layout id therefore never
     * equals a view id, even where a name is shared, as with toolbar, uv_tags and
     * design_menu_item_action_area.
     */
    public static final class LayoutIds {
        /**
         * Each line mirrors an R.layout name exactly. That name comes from the layout file's name,
         * so renaming or deleting the file makes the matching line here stop compiling, and this
         * list has to follow the change.
         */
        public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
        public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
        public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
        public static final int abc_screen_simple = R.layout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = R.layout.abc_search_view;
        public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
        public static final int abc_tooltip = R.layout.abc_tooltip;
        /**
         * These two layouts have names that differ only in word order. Each field reads exactly
         * its own R.layout entry, so using one name where the other was meant loads the other file
         * without any error.
         */
        public static final int button_logo_title = R.layout.button_logo_title;
        public static final int button_title_logo = R.layout.button_title_logo;
        public static final int default_loading = R.layout.default_loading;
        public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
        public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
        public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
        public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
        public static final int design_navigation_item = R.layout.design_navigation_item;
        public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
        public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
        public static final int design_navigation_menu = R.layout.design_navigation_menu;
        public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
        public static final int design_text_input_password_icon = R.layout.design_text_input_password_icon;
        public static final int footer_loading = R.layout.footer_loading;
        public static final int md_dialog_basic = R.layout.md_dialog_basic;
        public static final int md_dialog_basic_check = R.layout.md_dialog_basic_check;
        public static final int md_dialog_custom = R.layout.md_dialog_custom;
        public static final int md_dialog_input = R.layout.md_dialog_input;
        public static final int md_dialog_input_check = R.layout.md_dialog_input_check;
        public static final int md_dialog_list = R.layout.md_dialog_list;
        public static final int md_dialog_list_check = R.layout.md_dialog_list_check;
        public static final int md_dialog_progress = R.layout.md_dialog_progress;
        public static final int md_dialog_progress_indeterminate = R.layout.md_dialog_progress_indeterminate;
        public static final int md_dialog_progress_indeterminate_horizontal = R.layout.md_dialog_progress_indeterminate_horizontal;
        public static final int md_listitem = R.layout.md_listitem;
        public static final int md_listitem_multichoice = R.layout.md_listitem_multichoice;
        public static final int md_listitem_singlechoice = R.layout.md_listitem_singlechoice;
        public static final int md_stub_actionbuttons = R.layout.md_stub_actionbuttons;
        public static final int md_stub_progress = R.layout.md_stub_progress;
        public static final int md_stub_progress_indeterminate = R.layout.md_stub_progress_indeterminate;
        public static final int md_stub_progress_indeterminate_horizontal = R.layout.md_stub_progress_indeterminate_horizontal;
        public static final int md_stub_titleframe = R.layout.md_stub_titleframe;
        public static final int md_stub_titleframe_lesspadding = R.layout.md_stub_titleframe_lesspadding;
        public static final int more_button_logo_title = R.layout.more_button_logo_title;
        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_media_action = R.layout.notification_media_action;
        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
        public static final int notification_template_media = R.layout.notification_template_media;
        public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
        public static final int nr_menu_item = R.layout.nr_menu_item;
        public static final int nr_menu_item_icon = R.layout.nr_menu_item_icon;
        public static final int nr_menu_item_text = R.layout.nr_menu_item_text;
        public static final int nr_status_bar = R.layout.nr_status_bar;
        public static final int nr_toolbar_basic = R.layout.nr_toolbar_basic;
        public static final int nr_toolbar_basic_wrapper = R.layout.nr_toolbar_basic_wrapper;
        public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
        public static final int tagview_item = R.layout.tagview_item;
        public static final int toolbar = R.layout.toolbar;
        /**
         * As with the view ids, these numbers may be inlined into callers when the R.layout fields
         * are compile-time constants. Code reading them must then be built against the same
         * resources as this class, or it carries stale numbers.
         */
        public static final int uv_activity_conductor = R.layout.uv_activity_conductor;
        public static final int uv_activity_conductor_drawer = R.layout.uv_activity_conductor_drawer;
        public static final int uv_animate = R.layout.uv_animate;
        public static final int uv_animate_wrap = R.layout.uv_animate_wrap;
        public static final int uv_button_logo = R.layout.uv_button_logo;
        public static final int uv_conductor_root_view = R.layout.uv_conductor_root_view;
        public static final int uv_divider_horizontal = R.layout.uv_divider_horizontal;
        public static final int uv_divider_horizontal_padded = R.layout.uv_divider_horizontal_padded;
        public static final int uv_divider_vertical = R.layout.uv_divider_vertical;
        public static final int uv_divider_vertical_padded = R.layout.uv_divider_vertical_padded;
        public static final int uv_division = R.layout.uv_division;
        public static final int uv_division_bottom = R.layout.uv_division_bottom;
        public static final int uv_division_bottom_tab = R.layout.uv_division_bottom_tab;
        public static final int uv_division_tab = R.layout.uv_division_tab;
        public static final int uv_division_toolbar = R.layout.uv_division_toolbar;
        public static final int uv_drawable_text = R.layout.uv_drawable_text;
        public static final int uv_element_operation_controller = R.layout.uv_element_operation_controller;
        public static final int uv_fab_sticky_list = R.layout.uv_fab_sticky_list;
        public static final int uv_floating_list = R.layout.uv_floating_list;
        public static final int uv_icon = R.layout.uv_icon;
        public static final int uv_image = R.layout.uv_image;
        public static final int uv_image2 = R.layout.uv_image2;
        public static final int uv_image_badge = R.layout.uv_image_badge;
        public static final int uv_image_center = R.layout.uv_image_center;
        public static final int uv_image_fit_height = R.layout.uv_image_fit_height;
        public static final int uv_image_fit_width = R.layout.uv_image_fit_width;
        public static final int uv_justified_text = R.layout.uv_justified_text;
        public static final int uv_justified_text_1 = R.layout.uv_justified_text_1;
        public static final int uv_linear_view = R.layout.uv_linear_view;
        public static final int uv_list = R.layout.uv_list;
        public static final int uv_list_background = R.layout.uv_list_background;
        public static final int uv_network_list = R.layout.uv_network_list;
        public static final int uv_space = R.layout.uv_space;
        public static final int uv_sticky_header = R.layout.uv_sticky_header;
        /**
         * Same name as ViewIds.uv_tags but read from R.layout, so the two fields differ in both
         * value and resource type.
         */
        public static final int uv_tags = R.layout.uv_tags;
        public static final int uv_text2_apart = R.layout.uv_text2_apart;
        public static final int uv_text2_center = R.layout.uv_text2_center;
        public static final int uv_text2_drawable = R.layout.uv_text2_drawable;
        public static final int uv_text2_follow = R.layout.uv_text2_follow;
        public static final int uv_text2_logo = R.layout.uv_text2_logo;
        public static final int uv_text2_percent = R.layout.uv_text2_percent;
        public static final int uv_text_button = R.layout.uv_text_button;
        public static final int uv_text_content = R.layout.uv_text_content;
        public static final int uv_text_title = R.layout.uv_text_title;
        public static final int uv_weight_controller = R.layout.uv_weight_controller;
        public static final int uv_weight_list_bottom_element = R.layout.uv_weight_list_bottom_element;
        /**
         * New layouts belong in this holder and new view ids in ViewIds, matching the R nested
         * class each value is read from. Putting one in the wrong holder fails to compile, because
         * that R class has no field of that name.
         */
        public static final int uv_weight_list_top_element = R.layout.uv_weight_list_top_element;
    }
}
