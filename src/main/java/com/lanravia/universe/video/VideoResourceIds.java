/*
 * Republishes Android resource ids as public static final int fields, so code can name them
 * through com.lanravia.universe.video. The fields are grouped into six nested classes, and each
 * class reads one inner class of the imported com.lanravia.medal.R. Every field is set once, at
 * its declaration, by reading the R field of the same name; there are no methods, no mutable state
 * and no required order of calls. The same field name can occur in two groups, for example toolbar
 * in ViewIds and LayoutIds, and then stands for two different resources. Every value is a plain
 * int, so the compiler never stops an id of one kind from reaching an API that expects another.
 */
package com.lanravia.universe.video;

import com.lanravia.medal.R;

/**
 * Holds public copies of the generated resource ids of this package's own R class. R is used
 * unqualified with no import, so it must be the R generated for com.lanravia.universe.video. Each
 * nested class matches one R inner class: drawable, id, layout, string, mipmap and color. Each
 * field name is the resource name exactly, so renaming or deleting a resource breaks compilation
 * on the matching line here until that line is changed too. The suppression only silences the
 * inspection that flags members which could be less visible; removing it changes warnings, not
 * behaviour.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoResourceIds {

    /**
     * Mirrors R.drawable. The single-type import of com.lanravia.medal.R decides which R this
     * group and every later group read. Under Java scoping that import shadows any R declared
     * elsewhere in this package, so deleting it would rebind every initializer to this package's
     * own R if one exists, or stop compilation if none does. Each nested class is initialized on
     * its own, so reading a field here never runs the initializers of ViewIds or the other groups.
     */
    public final static class DrawableIds {
        /**
         * The drawable named error. It is linked to error_server and error_net further down only
         * by name. It is also unrelated to the string error_server in StringIds.
         */
        public static final int error = R.drawable.error;

        /**
         * Seven icon stems, clear, fast_forward, pause, play_arrow, rewind, skip_next and
         * skip_previous, each appear here with a _black and a _white suffix. Each suffix is its
         * own resource with its own id. Removing one variant's resource breaks only that variant's
         * line and leaves the other colour's field in place.
         */
        public static final int exomedia_ic_clear_black = R.drawable.exomedia_ic_clear_black;

        public static final int exomedia_ic_clear_white = R.drawable.exomedia_ic_clear_white;

        public static final int exomedia_ic_fast_forward_black = R.drawable.exomedia_ic_fast_forward_black;

        public static final int exomedia_ic_fast_forward_white = R.drawable.exomedia_ic_fast_forward_white;

        public static final int exomedia_ic_pause_black = R.drawable.exomedia_ic_pause_black;

        public static final int exomedia_ic_pause_white = R.drawable.exomedia_ic_pause_white;

        public static final int exomedia_ic_play_arrow_black = R.drawable.exomedia_ic_play_arrow_black;

        public static final int exomedia_ic_play_arrow_white = R.drawable.exomedia_ic_play_arrow_white;

        public static final int exomedia_ic_rewind_black = R.drawable.exomedia_ic_rewind_black;

        public static final int exomedia_ic_rewind_white = R.drawable.exomedia_ic_rewind_white;

        public static final int exomedia_ic_skip_next_black = R.drawable.exomedia_ic_skip_next_black;

        public static final int exomedia_ic_skip_next_white = R.drawable.exomedia_ic_skip_next_white;

        public static final int exomedia_ic_skip_previous_black = R.drawable.exomedia_ic_skip_previous_black;

        public static final int exomedia_ic_skip_previous_white = R.drawable.exomedia_ic_skip_previous_white;

        /**
         * ViewIds has exomedia_controls_leanback_ripple with a similar name, but that field reads
         * R.id. Its int therefore names a different resource and cannot stand in for this
         * drawable.
         */
        public static final int exomedia_leanback_ripple_selector = R.drawable.exomedia_leanback_ripple_selector;

        /**
         * Five exomedia_notification_ drawables follow: close, next, pause, play and previous. The
         * name exomedia_notification_next also appears in ViewIds, where it reads R.id. Statically
         * importing the members of both nested classes makes the bare name ambiguous, and the
         * compiler rejects it until it is written with its class.
         */
        public static final int exomedia_notification_close = R.drawable.exomedia_notification_close;

        public static final int exomedia_notification_next = R.drawable.exomedia_notification_next;

        public static final int exomedia_notification_pause = R.drawable.exomedia_notification_pause;

        public static final int exomedia_notification_play = R.drawable.exomedia_notification_play;

        public static final int exomedia_notification_previous = R.drawable.exomedia_notification_previous;

        /**
         * Spelled leanback_progress_horizontal with no exomedia_ prefix, unlike the
         * exomedia_leanback_progress_horizontal_ entries in ColorIds. The prefix is part of each
         * resource name, so these are looked up under different names in different R inner
         * classes.
         */
        public static final int leanback_progress_horizontal = R.drawable.leanback_progress_horizontal;

        /**
         * ic_media_fullscreen_shrink, ic_media_fullscreen_stretch, ic_media_replay and
         * ic_file_download_white_24dp keep the exact spelling of their resources. The 24dp suffix
         * is just text in the identifier; the int value carries no size information at the Java
         * level.
         */
        public static final int ic_media_fullscreen_shrink = R.drawable.ic_media_fullscreen_shrink;

        public static final int ic_media_fullscreen_stretch = R.drawable.ic_media_fullscreen_stretch;

        public static final int ic_media_replay = R.drawable.ic_media_replay;

        public static final int ic_file_download_white_24dp = R.drawable.ic_file_download_white_24dp;

        /**
         * grad_bottom_top and grad_top_bottom differ only in word order; the second sits a few
         * entries below, after the two vertical_shadow fields. Each line reads the R field spelled
         * like itself. If the right-hand sides of two such lines were swapped, the code would
         * still compile, because both are int, and the ids would be silently exchanged.
         */
        public static final int grad_bottom_top = R.drawable.grad_bottom_top;

        public static final int vertical_shadow = R.drawable.vertical_shadow;

        public static final int vertical_shadow_reverse = R.drawable.vertical_shadow_reverse;

        public static final int grad_top_bottom = R.drawable.grad_top_bottom;

        public static final int ic_menu_white_24dp = R.drawable.ic_menu_white_24dp;

        public static final int ic_close_white_24dp = R.drawable.ic_close_white_24dp;

        /**
         * iv_back_left and iv_back_right share the iv_ prefix with R.id names in ViewIds such as
         * iv_icon and iv_logo, but these two are drawables. A prefix in this file says nothing
         * about the resource type. Only the enclosing nested class and the R inner class on the
         * right-hand side fix the type.
         */
        public static final int iv_back_left = R.drawable.iv_back_left;

        public static final int iv_back_right = R.drawable.iv_back_right;

        /**
         * The abc_ entries that start here run to abc_ic_voice_search_api_material. Like every
         * other line, they are read from the imported R, so each must exist as a drawable there.
         * The order inside the group is unsorted and carries no meaning, since no field depends on
         * its neighbours.
         */
        public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;

        public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

        public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

        public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

        public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

        public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

        public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

        public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

        public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

        public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

        public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

        /**
         * abc_btn_switch_to_on_mtrl_00001 and the _00012 entry below are copied digit for digit,
         * leading zeros included. The digits belong to an identifier, not to a value. A shortened
         * spelling such as _1 would name no R field and would not compile.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

        public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

        public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

        public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

        public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

        public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

        public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

        public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;

        public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

        public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

        public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;

        public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

        public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;

        public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

        public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

        /**
         * The radio and check sequences appear as _000 and _015 pairs, and the scrubber sequence
         * as _000 and _005. Each number is a separate resource name, so nothing in this file lets
         * a caller assume an ordering or a range between the two ints of a pair.
         */
        public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

        public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

        public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

        public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;

        public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

        public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

        public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

        public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

        public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;

        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

        public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

        public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

        public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

        public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

        public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

        public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

        public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

        public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

        public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

        public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

        public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

        public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;

        public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

        public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

        public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;

        public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

        public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;

        public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;

        public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

        public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;

        public static final int abc_control_background_material = R.drawable.abc_control_background_material;

        public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;

        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;

        public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

        public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;

        public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

        public static final int abc_vector_test = R.drawable.abc_vector_test;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

        public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

        public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

        public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

        public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

        public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

        /**
         * The md_ drawables include md_btn_selected and md_btn_selected_dark. Both names also
         * appear in ColorIds, where they read R.color. A caller must take the field from the
         * nested class that matches its lookup, because passing the colour id to a drawable
         * lookup, or the reverse, still compiles as an int.
         */
        public static final int md_transparent = R.drawable.md_transparent;

        public static final int md_item_selected_dark = R.drawable.md_item_selected_dark;

        public static final int md_btn_selector_dark = R.drawable.md_btn_selector_dark;

        public static final int md_item_selected = R.drawable.md_item_selected;

        public static final int md_btn_shape = R.drawable.md_btn_shape;

        public static final int md_btn_selected_dark = R.drawable.md_btn_selected_dark;

        public static final int md_nav_back = R.drawable.md_nav_back;

        public static final int md_selector = R.drawable.md_selector;

        public static final int md_btn_selector = R.drawable.md_btn_selector;

        public static final int md_selector_dark = R.drawable.md_selector_dark;

        public static final int md_btn_selected = R.drawable.md_btn_selected;

        public static final int md_btn_selector_ripple = R.drawable.md_btn_selector_ripple;

        public static final int md_btn_selector_ripple_dark = R.drawable.md_btn_selector_ripple_dark;

        /**
         * The notification_ drawables combine bg, low, normal and pressed in several orders, for
         * example notification_bg_normal against notification_bg_low_normal. Each combination is
         * its own resource name, so the chosen field must match the full name, not just its parts.
         */
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

        public static final int notification_tile_bg = R.drawable.notification_tile_bg;

        public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

        public static final int notification_bg = R.drawable.notification_bg;

        public static final int notification_bg_normal = R.drawable.notification_bg_normal;

        public static final int notification_icon_background = R.drawable.notification_icon_background;

        public static final int notification_action_background = R.drawable.notification_action_background;

        public static final int notification_bg_low = R.drawable.notification_bg_low;

        public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

        public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

        public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

        public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

        /**
         * design_password_eye, design_ic_visibility and design_ic_visibility_off are separate
         * drawable ids, as are avd_show_password and avd_hide_password just below. The avd_ names
         * carry no design_ prefix, so a search by that prefix misses them.
         */
        public static final int design_password_eye = R.drawable.design_password_eye;

        public static final int design_ic_visibility = R.drawable.design_ic_visibility;

        public static final int design_snackbar_background = R.drawable.design_snackbar_background;

        public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;

        public static final int design_fab_background = R.drawable.design_fab_background;

        public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;

        public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

        public static final int avd_show_password = R.drawable.avd_show_password;

        public static final int avd_hide_password = R.drawable.avd_hide_password;

        /**
         * error_server exists both here and in StringIds. DrawableIds.error_server reads
         * R.drawable and StringIds.error_server reads R.string. The two ints name different
         * resources, so one cannot replace the other even though the simple names match.
         */
        public static final int error_server = R.drawable.error_server;

        /**
         * The last drawable. error_net has no field of the same name in any other group in this
         * file. A new drawable can go anywhere in the group, since position carries no meaning.
         */
        public static final int error_net = R.drawable.error_net;
    }

    /**
     * Mirrors R.id; the group name says View, but the right-hand side is what fixes the resource
     * type. Several names here, such as wrap_content, center_vertical, always, never, start and
     * end, hold R.id ints. They are not the layout, gravity or menu constants of the same words in
     * the Android API. Because both kinds are int, passing one of these fields where such a
     * constant is expected compiles and yields the wrong value.
     */
    public final static class ViewIds {
        /**
         * The exomedia_controls_ ids that start here are interleaved with
         * exomedia_big_notification_ ids rather than grouped. Each line stands alone, so
         * reordering the fields changes nothing at run time.
         */
        public static final int exomedia_controls_video_seek = R.id.exomedia_controls_video_seek;

        public static final int exomedia_controls_play_pause_btn = R.id.exomedia_controls_play_pause_btn;

        public static final int exomedia_controls_current_time = R.id.exomedia_controls_current_time;

        public static final int exomedia_controls_video_loading = R.id.exomedia_controls_video_loading;

        public static final int exomedia_controls_next_btn = R.id.exomedia_controls_next_btn;

        /**
         * exomedia_big_notification_ and exomedia_notification_ form two parallel sets. They share
         * the suffixes album, artist, title, next, prev, playpause, large_image, touch_area and
         * button_layout. Only the big set has close, secondary_image and text_area. A suffix in
         * one set has a field in the other only where this group lists it under that prefix.
         */
        public static final int exomedia_big_notification_album = R.id.exomedia_big_notification_album;

        public static final int exomedia_controls_rewind_btn = R.id.exomedia_controls_rewind_btn;

        public static final int exomedia_android_video_view = R.id.exomedia_android_video_view;

        public static final int exomedia_big_notification_playpause = R.id.exomedia_big_notification_playpause;

        public static final int exomedia_controls_fast_forward_btn = R.id.exomedia_controls_fast_forward_btn;

        public static final int exomedia_controls_end_time = R.id.exomedia_controls_end_time;

        public static final int exomedia_big_notification_large_image = R.id.exomedia_big_notification_large_image;

        public static final int exomedia_controls_leanback_ripple = R.id.exomedia_controls_leanback_ripple;

        public static final int exomedia_big_notification_prev = R.id.exomedia_big_notification_prev;

        public static final int exomedia_exo_video_surface = R.id.exomedia_exo_video_surface;

        public static final int exomedia_controls_video_progress = R.id.exomedia_controls_video_progress;

        public static final int exomedia_big_notification_artist = R.id.exomedia_big_notification_artist;

        public static final int exomedia_big_notification_title = R.id.exomedia_big_notification_title;

        public static final int exomedia_big_notification_next = R.id.exomedia_big_notification_next;

        public static final int exomedia_controls_previous_btn = R.id.exomedia_controls_previous_btn;

        public static final int exomedia_big_notification_close = R.id.exomedia_big_notification_close;

        public static final int exomedia_controls_interactive_container = R.id.exomedia_controls_interactive_container;

        /**
         * From here the group mixes library-style names with short generic ones such as end, top,
         * home and info. Inside a class that statically imports one of these fields, any local
         * variable or field of the same name shadows it. The qualified form, such as ViewIds.end,
         * is the one that always reads this value.
         */
        public static final int notification_background = R.id.notification_background;

        public static final int action_bar_root = R.id.action_bar_root;

        public static final int actions = R.id.actions;

        public static final int action_context_bar = R.id.action_context_bar;

        public static final int end = R.id.end;

        public static final int action_mode_close_button = R.id.action_mode_close_button;

        public static final int topPanel = R.id.topPanel;

        public static final int submenuarrow = R.id.submenuarrow;

        public static final int video_container = R.id.video_container;

        public static final int view_offset_helper = R.id.view_offset_helper;

        /**
         * text, text2, fl_text2, tv_text, tv_text1, tv_text2 and jtv_text are seven different R.id
         * names. The digits and prefixes are part of each name, so there is no indexing between
         * them; each must be used by its exact field.
         */
        public static final int text2 = R.id.text2;

        public static final int radio = R.id.radio;

        public static final int view = R.id.view;

        public static final int disableHome = R.id.disableHome;

        public static final int info = R.id.info;

        public static final int home = R.id.home;

        public static final int bottomBar = R.id.bottomBar;

        public static final int right_side = R.id.right_side;

        public static final int beginning = R.id.beginning;

        public static final int fullscreen_button = R.id.fullscreen_button;

        public static final int animate_container = R.id.animate_container;

        public static final int progress_circular = R.id.progress_circular;

        public static final int action_bar_title = R.id.action_bar_title;

        public static final int middle = R.id.middle;

        public static final int line1 = R.id.line1;

        public static final int container = R.id.container;

        public static final int normal = R.id.normal;

        public static final int action_divider = R.id.action_divider;

        public static final int search_src_text = R.id.search_src_text;

        public static final int top = R.id.top;

        public static final int exomedia_notification_album = R.id.exomedia_notification_album;

        public static final int exomedia_notification_next = R.id.exomedia_notification_next;

        /**
         * pbLoading, pb_loading further down and loading are three distinct R.id names that differ
         * only in case or underscores. Java field names and resource names are both case
         * sensitive, so each line compiles only against its own exact spelling.
         */
        public static final int pbLoading = R.id.pbLoading;

        public static final int auto = R.id.auto;

        public static final int text = R.id.text;

        public static final int image = R.id.image;

        public static final int media_actions = R.id.media_actions;

        public static final int center_vertical = R.id.center_vertical;

        public static final int tv_title = R.id.tv_title;

        public static final int wrap_content = R.id.wrap_content;

        public static final int loading = R.id.loading;

        public static final int withText = R.id.withText;

        public static final int bottom = R.id.bottom;

        public static final int chronometer = R.id.chronometer;

        public static final int spacer = R.id.spacer;

        public static final int tabMode = R.id.tabMode;

        public static final int progress_horizontal = R.id.progress_horizontal;

        public static final int center_horizontal = R.id.center_horizontal;

        public static final int start = R.id.start;

        public static final int cancel_action = R.id.cancel_action;

        public static final int activity_main = R.id.activity_main;

        public static final int tv_text = R.id.tv_text;

        public static final int decor_content_parent = R.id.decor_content_parent;

        public static final int center = R.id.center;

        public static final int title_template = R.id.title_template;

        public static final int ifRoom = R.id.ifRoom;

        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

        public static final int parallax = R.id.parallax;

        public static final int never = R.id.never;

        public static final int customPanel = R.id.customPanel;

        public static final int left = R.id.left;

        public static final int listMode = R.id.listMode;

        public static final int always = R.id.always;

        public static final int default_activity_button = R.id.default_activity_button;

        public static final int snackbar_action = R.id.snackbar_action;

        public static final int bold = R.id.bold;

        public static final int icon = R.id.icon;

        public static final int expand_activities_button = R.id.expand_activities_button;

        public static final int edit_query = R.id.edit_query;

        public static final int mini = R.id.mini;

        public static final int expanded_menu = R.id.expanded_menu;

        public static final int showCustom = R.id.showCustom;

        public static final int masked = R.id.masked;

        public static final int collapseActionView = R.id.collapseActionView;

        public static final int parentPanel = R.id.parentPanel;

        public static final int homeAsUp = R.id.homeAsUp;

        public static final int icon_group = R.id.icon_group;

        public static final int button = R.id.button;

        public static final int title = R.id.title;

        public static final int regular = R.id.regular;

        public static final int none = R.id.none;

        public static final int up = R.id.up;

        public static final int exomedia_big_notification_secondary_image = R.id.exomedia_big_notification_secondary_image;

        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

        public static final int text_input_password_toggle = R.id.text_input_password_toggle;

        /**
         * The four exomedia_video_shutter_ ids, top, left, bottom and right, are spread through
         * the group rather than kept together. They are independent fields, so removing one side's
         * resource breaks only that side's line.
         */
        public static final int exomedia_video_shutter_top = R.id.exomedia_video_shutter_top;

        public static final int pin = R.id.pin;

        public static final int search_bar = R.id.search_bar;

        public static final int checkbox = R.id.checkbox;

        public static final int pause_play = R.id.pause_play;

        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

        /**
         * multiply here, and src_atop, src_in and src_over further down, are R.id ints, not
         * PorterDuff.Mode enum values. An API that takes a mode rejects them at compile time,
         * while an API that takes an int accepts them without complaint.
         */
        public static final int multiply = R.id.multiply;

        public static final int right = R.id.right;

        public static final int exomedia_big_notification_text_area = R.id.exomedia_big_notification_text_area;

        public static final int enterAlways = R.id.enterAlways;

        public static final int time = R.id.time;

        public static final int exomedia_notification_button_layout = R.id.exomedia_notification_button_layout;

        public static final int action_bar = R.id.action_bar;

        public static final int buttonPanel = R.id.buttonPanel;

        public static final int shortcut = R.id.shortcut;

        public static final int scrollView = R.id.scrollView;

        public static final int snackbar_text = R.id.snackbar_text;

        public static final int contentPanel = R.id.contentPanel;

        public static final int right_icon = R.id.right_icon;

        public static final int search_badge = R.id.search_badge;

        public static final int search_close_btn = R.id.search_close_btn;

        public static final int search_plate = R.id.search_plate;

        public static final int action0 = R.id.action0;

        public static final int action_bar_container = R.id.action_bar_container;

        public static final int action_bar_spinner = R.id.action_bar_spinner;

        public static final int search_go_btn = R.id.search_go_btn;

        public static final int screen = R.id.screen;

        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

        public static final int list_item = R.id.list_item;

        public static final int exomedia_big_notification_touch_area = R.id.exomedia_big_notification_touch_area;

        public static final int transition_current_scene = R.id.transition_current_scene;

        /**
         * video_player appears here and in LayoutIds. The R.id value names an id, and the R.layout
         * value names a layout. Using ViewIds.video_player to inflate, or LayoutIds.video_player
         * to find a view, compiles but refers to the wrong kind of resource.
         */
        public static final int video_player = R.id.video_player;

        public static final int end_padder = R.id.end_padder;

        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

        public static final int back_close = R.id.back_close;

        public static final int search_edit_frame = R.id.search_edit_frame;

        public static final int exomedia_notification_artist = R.id.exomedia_notification_artist;

        public static final int line3 = R.id.line3;

        public static final int exomedia_big_notification_button_layout = R.id.exomedia_big_notification_button_layout;

        public static final int action_bar_subtitle = R.id.action_bar_subtitle;

        public static final int exomedia_video_shutter_left = R.id.exomedia_video_shutter_left;

        public static final int mediacontroller_progress = R.id.mediacontroller_progress;

        public static final int time_current = R.id.time_current;

        public static final int drawer_layout = R.id.drawer_layout;

        public static final int snap = R.id.snap;

        public static final int notification_main_column_container = R.id.notification_main_column_container;

        public static final int back_btn_container = R.id.back_btn_container;

        public static final int prev = R.id.prev;

        public static final int fill_vertical = R.id.fill_vertical;

        public static final int exomedia_notification_large_image = R.id.exomedia_notification_large_image;

        public static final int scrollable = R.id.scrollable;

        public static final int submit_area = R.id.submit_area;

        public static final int fixed = R.id.fixed;

        public static final int action_bar_activity_content = R.id.action_bar_activity_content;

        public static final int action_container = R.id.action_container;

        public static final int action_image = R.id.action_image;

        public static final int action_menu_divider = R.id.action_menu_divider;

        public static final int action_menu_presenter = R.id.action_menu_presenter;

        public static final int action_mode_bar = R.id.action_mode_bar;

        public static final int action_text = R.id.action_text;

        public static final int add = R.id.add;

        public static final int alertTitle = R.id.alertTitle;

        public static final int all = R.id.all;

        public static final int boldUi = R.id.boldUi;

        public static final int btn_positive = R.id.btn_positive;

        /**
         * byHeight, byHeightSquare, byScreenPortraitHeight, byScreenPortraitWidth, byWidth and
         * byWidthSquare sit together. From action_bar_activity_content to the end, the group runs
         * largely in alphabetical order. New ids can still go anywhere, since no code here depends
         * on position.
         */
        public static final int byHeight = R.id.byHeight;

        public static final int byHeightSquare = R.id.byHeightSquare;

        public static final int byScreenPortraitHeight = R.id.byScreenPortraitHeight;

        public static final int byScreenPortraitWidth = R.id.byScreenPortraitWidth;

        public static final int byWidth = R.id.byWidth;

        public static final int byWidthSquare = R.id.byWidthSquare;

        public static final int card_view = R.id.card_view;

        public static final int card_view_dummy_parent = R.id.card_view_dummy_parent;

        public static final int circular = R.id.circular;

        public static final int clip_horizontal = R.id.clip_horizontal;

        public static final int clip_vertical = R.id.clip_vertical;

        public static final int conductor_root_view = R.id.conductor_root_view;

        public static final int coordinator = R.id.coordinator;

        public static final int custom = R.id.custom;

        public static final int design_bottom_sheet = R.id.design_bottom_sheet;

        /**
         * design_menu_item_action_area and design_menu_item_action_area_stub are two ids. The
         * first name also exists in LayoutIds, where it reads R.layout, so the same spelling gives
         * an id value here and a layout value there.
         */
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

        public static final int design_menu_item_text = R.id.design_menu_item_text;

        public static final int design_navigation_view = R.id.design_navigation_view;

        public static final int download_video_ibutton = R.id.download_video_ibutton;

        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

        public static final int exomedia_notification_playpause = R.id.exomedia_notification_playpause;

        public static final int exomedia_notification_prev = R.id.exomedia_notification_prev;

        public static final int exomedia_notification_title = R.id.exomedia_notification_title;

        public static final int exomedia_notification_touch_area = R.id.exomedia_notification_touch_area;

        public static final int exomedia_video_preview_image = R.id.exomedia_video_preview_image;

        public static final int exomedia_video_shutter_bottom = R.id.exomedia_video_shutter_bottom;

        public static final int exomedia_video_shutter_right = R.id.exomedia_video_shutter_right;

        public static final int fill = R.id.fill;

        public static final int fill_horizontal = R.id.fill_horizontal;

        public static final int fl_text2 = R.id.fl_text2;

        public static final int horizontal = R.id.horizontal;

        /**
         * The iv_ ids run from iv_background to iv_news and include iv_image, iv_image1 and
         * iv_image2 as three separate names. The digit is part of the resource name, so the three
         * ints are unrelated to one another.
         */
        public static final int iv_background = R.id.iv_background;

        public static final int iv_cover = R.id.iv_cover;

        public static final int iv_error = R.id.iv_error;

        public static final int iv_icon = R.id.iv_icon;

        public static final int iv_image = R.id.iv_image;

        public static final int iv_image1 = R.id.iv_image1;

        public static final int iv_image2 = R.id.iv_image2;

        public static final int iv_indicator = R.id.iv_indicator;

        public static final int iv_logo = R.id.iv_logo;

        public static final int iv_navigation = R.id.iv_navigation;

        public static final int iv_news = R.id.iv_news;

        public static final int jtv_text = R.id.jtv_text;

        public static final int largeLabel = R.id.largeLabel;

        public static final int linear_container = R.id.linear_container;

        public static final int ll_buttons = R.id.ll_buttons;

        public static final int ll_content = R.id.ll_content;

        /**
         * loading_dialog is an R.id here and an R.layout in LayoutIds. LayoutIds also has loading,
         * loading_card, loading_footer, footer_loading, default_loading and uv_loading. Only the
         * nested class and the exact spelling tell these apart.
         */
        public static final int loading_dialog = R.id.loading_dialog;

        /**
         * The md_ ids, from md_buttonDefaultNegative to md_titleFrame, combine the md_ prefix with
         * camel case. Each is read as spelled from R.id, so an md_ drawable or layout with a
         * similar name cannot supply these values.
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

        public static final int message = R.id.message;

        public static final int nav_view = R.id.nav_view;

        public static final int navigation_header_container = R.id.navigation_header_container;

        public static final int next = R.id.next;

        public static final int notification_main_column = R.id.notification_main_column;

        public static final int pb_loading = R.id.pb_loading;

        public static final int play_overlay = R.id.play_overlay;

        public static final int play_overlay_icon = R.id.play_overlay_icon;

        public static final int play_overlay_text = R.id.play_overlay_text;

        public static final int regularUi = R.id.regularUi;

        public static final int scroll = R.id.scroll;

        public static final int search_button = R.id.search_button;

        public static final int search_mag_icon = R.id.search_mag_icon;

        public static final int search_voice_btn = R.id.search_voice_btn;

        public static final int select_dialog_listview = R.id.select_dialog_listview;

        public static final int shadow = R.id.shadow;

        public static final int showHome = R.id.showHome;

        public static final int showTitle = R.id.showTitle;

        public static final int smallLabel = R.id.smallLabel;

        public static final int split_action_bar = R.id.split_action_bar;

        public static final int src_atop = R.id.src_atop;

        public static final int src_in = R.id.src_in;

        public static final int src_over = R.id.src_over;

        public static final int status_bar = R.id.status_bar;

        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

        public static final int textinput_counter = R.id.textinput_counter;

        public static final int textinput_error = R.id.textinput_error;

        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

        /**
         * toolbar here reads R.id, while LayoutIds.toolbar reads R.layout; LayoutIds also holds
         * nr_toolbar_basic and nr_toolbar_basic_wrapper. vg_toolbar near the end of this group is
         * another, separate R.id.
         */
        public static final int toolbar = R.id.toolbar;

        public static final int touch_outside = R.id.touch_outside;

        public static final int tv_description = R.id.tv_description;

        public static final int tv_message = R.id.tv_message;

        public static final int tv_negative = R.id.tv_negative;

        public static final int tv_positive = R.id.tv_positive;

        public static final int tv_text1 = R.id.tv_text1;

        public static final int tv_text2 = R.id.tv_text2;

        public static final int useLogo = R.id.useLogo;

        /**
         * uv_tags is an R.id here and an R.layout in LayoutIds. The same two-kind split applies as
         * for toolbar and video_player, so the nested class chosen decides which resource the int
         * names.
         */
        public static final int uv_tags = R.id.uv_tags;

        public static final int v_content = R.id.v_content;

        public static final int v_divider = R.id.v_divider;

        public static final int v_loader_footer = R.id.v_loader_footer;

        public static final int v_player = R.id.v_player;

        public static final int v_space = R.id.v_space;

        public static final int vg_menu = R.id.vg_menu;

        public static final int vg_title = R.id.vg_title;

        public static final int vg_toolbar = R.id.vg_toolbar;

        /**
         * The last R.id mirrored. Like wrap_content, visible is an id int, not the platform's
         * View.VISIBLE flag, which is a different int constant. Comparing a view's visibility to
         * this field compiles but does not test visibility.
         */
        public static final int visible = R.id.visible;
    }

    /**
     * Mirrors R.layout. Only the values in this group are layout ids. Some names here also appear
     * in ViewIds as R.id entries: loading, loading_dialog, toolbar, uv_tags, video_player and
     * design_menu_item_action_area. For those names the two fields hold different ints.
     */
    public final static class LayoutIds {
        /**
         * exomedia_big_notification_content and exomedia_notification_content share their prefixes
         * with the two notification id sets in ViewIds. This file does not link layouts to ids, so
         * nothing here checks that a given layout contains a given id.
         */
        public static final int exomedia_big_notification_content = R.layout.exomedia_big_notification_content;

        /**
         * The uv_ layouts begin here and recur through the group, for example uv_animate,
         * uv_loading and uv_dialog_logo. They read R.layout and are unrelated to the uv_tags id in
         * ViewIds, despite the shared prefix.
         */
        public static final int uv_element_operation_controller = R.layout.uv_element_operation_controller;

        public static final int exomedia_exo_view_layout = R.layout.exomedia_exo_view_layout;

        public static final int exomedia_notification_content = R.layout.exomedia_notification_content;

        public static final int uv_animate = R.layout.uv_animate;

        public static final int exomedia_video_controls_overlay_leanback = R.layout.exomedia_video_controls_overlay_leanback;

        public static final int exomedia_video_view_layout = R.layout.exomedia_video_view_layout;

        public static final int uv_drawable_text = R.layout.uv_drawable_text;

        public static final int uv_loading = R.layout.uv_loading;

        /**
         * abc_action_menu_item_layout is the first of many abc_ layouts, which are mixed in with
         * uv_, design_, md_ and select_dialog_ ones. The group is unsorted, so a layout field is
         * found by name, not by position.
         */
        public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

        public static final int uv_dialog_logo = R.layout.uv_dialog_logo;

        public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;

        public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;

        public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

        public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;

        public static final int uv_linear_view = R.layout.uv_linear_view;

        public static final int abc_search_view = R.layout.abc_search_view;

        public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

        public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

        public static final int abc_screen_content_include = R.layout.abc_screen_content_include;

        public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

        public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

        public static final int loading_dialog = R.layout.loading_dialog;

        public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;

        public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

        public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

        public static final int uv_justified_text = R.layout.uv_justified_text;

        public static final int select_dialog_item_material = R.layout.select_dialog_item_material;

        public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;

        public static final int tagview_item = R.layout.tagview_item;

        public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;

        /**
         * uv_text2_drawable, uv_text2_center, uv_text2_follow, uv_text2_apart, uv_text2_logo and
         * uv_text2_percent are six layout names that share one stem and are scattered through the
         * group. Each is a separate layout id.
         */
        public static final int uv_text2_drawable = R.layout.uv_text2_drawable;

        public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;

        public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;

        public static final int exomedia_video_controls_overlay = R.layout.exomedia_video_controls_overlay;

        public static final int footer_loading = R.layout.footer_loading;

        public static final int design_layout_snackbar = R.layout.design_layout_snackbar;

        public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;

        public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;

        public static final int design_layout_tab_text = R.layout.design_layout_tab_text;

        public static final int abc_screen_simple = R.layout.abc_screen_simple;

        /**
         * There are four uv_divider_ layouts: vertical, horizontal and a _padded form of each,
         * with the padded ones further down. Each name reads its own R.layout entry.
         */
        public static final int uv_divider_vertical = R.layout.uv_divider_vertical;

        public static final int uv_icon = R.layout.uv_icon;

        /**
         * uv_image2 is a separate layout from uv_image, uv_image_badge, uv_image_center,
         * uv_image_fit_height and uv_image_fit_width. The trailing digit is part of the name, not
         * an index into a set.
         */
        public static final int uv_image2 = R.layout.uv_image2;

        public static final int uv_divider_horizontal = R.layout.uv_divider_horizontal;

        public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;

        public static final int uv_image_badge = R.layout.uv_image_badge;

        public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

        public static final int loading_card = R.layout.loading_card;

        public static final int toolbar = R.layout.toolbar;

        /**
         * notification_template_custom_big and notification_template_big_media_custom name
         * different layouts, even though they share the words custom and big. Word order matters
         * in each name, so the two fields are not interchangeable.
         */
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

        public static final int notification_template_media_custom = R.layout.notification_template_media_custom;

        /**
         * The md_dialog_ layouts (basic, input, list, progress, custom and their _check and
         * _indeterminate variants) are interleaved with md_stub_ layouts. Each suffix combination
         * is a distinct name: md_dialog_progress_indeterminate and
         * md_dialog_progress_indeterminate_horizontal are two layouts.
         */
        public static final int md_dialog_basic_check = R.layout.md_dialog_basic_check;

        public static final int md_stub_progress_indeterminate = R.layout.md_stub_progress_indeterminate;

        public static final int md_dialog_input_check = R.layout.md_dialog_input_check;

        public static final int md_listitem_singlechoice = R.layout.md_listitem_singlechoice;

        public static final int md_dialog_list_check = R.layout.md_dialog_list_check;

        public static final int md_listitem_multichoice = R.layout.md_listitem_multichoice;

        public static final int md_stub_progress_indeterminate_horizontal = R.layout.md_stub_progress_indeterminate_horizontal;

        public static final int md_stub_progress = R.layout.md_stub_progress;

        public static final int md_dialog_progress = R.layout.md_dialog_progress;

        public static final int md_listitem = R.layout.md_listitem;

        public static final int md_dialog_progress_indeterminate = R.layout.md_dialog_progress_indeterminate;

        public static final int md_dialog_basic = R.layout.md_dialog_basic;

        public static final int md_stub_titleframe = R.layout.md_stub_titleframe;

        public static final int md_stub_titleframe_lesspadding = R.layout.md_stub_titleframe_lesspadding;

        public static final int md_dialog_custom = R.layout.md_dialog_custom;

        public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;

        public static final int uv_dialog = R.layout.uv_dialog;

        public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

        public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;

        public static final int nr_status_bar = R.layout.nr_status_bar;

        /**
         * uv_activity_conductor_drawer, uv_activity_conductor and uv_conductor_root_view are
         * layouts. ViewIds.conductor_root_view is an id with a shorter name, and nothing in this
         * file links the two.
         */
        public static final int uv_activity_conductor_drawer = R.layout.uv_activity_conductor_drawer;

        public static final int uv_activity_conductor = R.layout.uv_activity_conductor;

        public static final int uv_tags = R.layout.uv_tags;

        public static final int uv_text_content = R.layout.uv_text_content;

        public static final int uv_conductor_root_view = R.layout.uv_conductor_root_view;

        public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;

        public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

        /**
         * Four video_ layouts appear in this group: video_match_height, video_player, video_detail
         * and video_limit_height. Only video_player has a field of the same name in ViewIds.
         */
        public static final int video_match_height = R.layout.video_match_height;

        public static final int uv_text2_center = R.layout.uv_text2_center;

        public static final int nr_menu_item_icon = R.layout.nr_menu_item_icon;

        public static final int uv_text_title = R.layout.uv_text_title;

        public static final int nr_menu_item_text = R.layout.nr_menu_item_text;

        public static final int uv_image = R.layout.uv_image;

        public static final int uv_text2_follow = R.layout.uv_text2_follow;

        public static final int notification_template_media = R.layout.notification_template_media;

        public static final int notification_template_lines_media = R.layout.notification_template_lines_media;

        public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;

        public static final int notification_media_action = R.layout.notification_media_action;

        public static final int nr_toolbar_basic = R.layout.nr_toolbar_basic;

        public static final int default_loading = R.layout.default_loading;

        public static final int notification_action = R.layout.notification_action;

        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

        public static final int uv_image_fit_height = R.layout.uv_image_fit_height;

        public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;

        public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

        public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;

        /**
         * loading_footer and footer_loading are two layout names with the same words in opposite
         * order. Each reads its own R.layout entry, so mixing them up compiles and inflates the
         * other layout.
         */
        public static final int loading_footer = R.layout.loading_footer;

        public static final int video_player = R.layout.video_player;

        public static final int design_navigation_menu = R.layout.design_navigation_menu;

        public static final int nr_toolbar_basic_wrapper = R.layout.nr_toolbar_basic_wrapper;

        public static final int design_text_input_password_icon = R.layout.design_text_input_password_icon;

        public static final int md_dialog_input = R.layout.md_dialog_input;

        public static final int md_dialog_list = R.layout.md_dialog_list;

        public static final int uv_image_center = R.layout.uv_image_center;

        public static final int loading = R.layout.loading;

        public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;

        public static final int uv_image_fit_width = R.layout.uv_image_fit_width;

        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

        public static final int uv_divider_vertical_padded = R.layout.uv_divider_vertical_padded;

        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

        public static final int uv_text2_apart = R.layout.uv_text2_apart;

        public static final int md_dialog_progress_indeterminate_horizontal = R.layout.md_dialog_progress_indeterminate_horizontal;

        public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;

        public static final int uv_space = R.layout.uv_space;

        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;

        public static final int uv_text2_logo = R.layout.uv_text2_logo;

        public static final int design_navigation_item = R.layout.design_navigation_item;

        public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;

        public static final int notification_template_big_media = R.layout.notification_template_big_media;

        public static final int uv_text2_percent = R.layout.uv_text2_percent;

        public static final int notification_template_part_time = R.layout.notification_template_part_time;

        public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;

        public static final int controller_layout = R.layout.controller_layout;

        public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;

        public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;

        public static final int design_navigation_item_header = R.layout.design_navigation_item_header;

        public static final int md_stub_actionbuttons = R.layout.md_stub_actionbuttons;

        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;

        public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;

        public static final int uv_divider_horizontal_padded = R.layout.uv_divider_horizontal_padded;

        /**
         * video_detail and video_limit_height close the group. Like every line here they only copy
         * an R.layout value, so adding a layout means one more line that reads R.layout under the
         * resource's exact name.
         */
        public static final int video_detail = R.layout.video_detail;

        public static final int video_limit_height = R.layout.video_limit_height;
    }

    /**
     * Mirrors R.string. Each field is the id of a string resource, not its text. Concatenating it
     * into a String or passing it to String.valueOf yields the digits of the id; the text comes
     * only from a resource lookup such as Context.getString with this id.
     */
    public final static class StringIds {
        /**
         * path_password_eye_mask_visible, path_password_strike_through, path_password_eye and
         * path_password_eye_mask_strike_through are four string names scattered through this
         * group. They are strings, separate from the design_password_eye drawable in DrawableIds.
         */
        public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;

        public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;

        public static final int time_default = R.string.time_default;

        public static final int abc_search_hint = R.string.abc_search_hint;

        public static final int password_toggle_content_description = R.string.password_toggle_content_description;

        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

        public static final int abc_capital_off = R.string.abc_capital_off;

        /**
         * Six cd_btn_ names, rew, back, ffw, playpausereplay, next and prev, are spread through
         * the group. playpausereplay is one single name, so this group has no separate cd_btn_play
         * or cd_btn_pause field.
         */
        public static final int cd_btn_rew = R.string.cd_btn_rew;

        public static final int app_name = R.string.app_name;

        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;

        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;

        public static final int shutter_error_generic = R.string.shutter_error_generic;

        public static final int cd_btn_back = R.string.cd_btn_back;

        public static final int cancel = R.string.cancel;

        public static final int cd_btn_ffw = R.string.cd_btn_ffw;

        public static final int path_password_strike_through = R.string.path_password_strike_through;

        /**
         * The abc_font_family_ strings cover headline, title, subhead, caption, button, menu,
         * body_1, body_2 and display_1 to display_4. The digits are part of the names. display_3
         * is declared before display_1 and display_2, which has no effect because order carries no
         * meaning.
         */
        public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;

        public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;

        public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;

        public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;

        public static final int path_password_eye = R.string.path_password_eye;

        public static final int cd_btn_playpausereplay = R.string.cd_btn_playpausereplay;

        public static final int full_screen_button = R.string.full_screen_button;

        /**
         * errNoInternetConnection is the only camel-case name in this group. Resource names are
         * case sensitive, so the field keeps its capitals exactly as the R.string entry has them.
         */
        public static final int errNoInternetConnection = R.string.errNoInternetConnection;

        public static final int cd_btn_next = R.string.cd_btn_next;

        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;

        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;

        public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;

        public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;

        public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;

        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;

        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;

        public static final int abc_capital_on = R.string.abc_capital_on;

        public static final int cd_btn_prev = R.string.cd_btn_prev;

        public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;

        public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;

        public static final int retry = R.string.retry;

        public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;

        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;

        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;

        public static final int search_menu_title = R.string.search_menu_title;

        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;

        /**
         * This is the string error_server. The drawable with the same name is
         * DrawableIds.error_server, a different int from R.drawable, so a text lookup must use
         * this field.
         */
        public static final int error_server = R.string.error_server;

        public static final int character_counter_pattern = R.string.character_counter_pattern;

        public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;

        public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;

        public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;

        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;

        public static final int abc_action_mode_done = R.string.abc_action_mode_done;

        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;

        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;

        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

        public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
    }

    /**
     * Mirrors R.mipmap and holds one field, the only mipmap in this file. DrawableIds reads
     * R.drawable and has no entry of this name.
     */
    public final static class MipmapIds {
        public static final int ic_logo_push = R.mipmap.ic_logo_push;
    }

    /**
     * Mirrors R.color. Each field is the id of a colour resource, not an ARGB colour; the colour
     * itself comes from a lookup such as Context.getColor with this id. Passing the field straight
     * to a method that takes a colour int, such as View.setBackgroundColor, compiles and uses the
     * id's bits as the colour.
     */
    public final static class ColorIds {
        public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;

        public static final int md_edittext_error = R.color.md_edittext_error;

        public static final int abc_tint_default = R.color.abc_tint_default;

        public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;

        public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;

        public static final int accent_material_dark = R.color.accent_material_dark;

        public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;

        public static final int abc_tint_edittext = R.color.abc_tint_edittext;

        public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;

        /**
         * Names such as material_deep_teal_500, material_grey_850 and material_blue_grey_950 end
         * in digits that belong to the name. The field value is a resource id and carries none of
         * these numbers.
         */
        public static final int material_deep_teal_500 = R.color.material_deep_teal_500;

        public static final int accent_material_light = R.color.accent_material_light;

        public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;

        /**
         * NotificationColor starts with a capital letter, unlike every other field in this file,
         * and textColorPrimary and textColorSecondary below use camel case. Resource names are
         * case sensitive, so these spellings must match R.color exactly.
         */
        public static final int NotificationColor = R.color.NotificationColor;

        /**
         * The design_fab_ colours come in shadow start, mid and end forms and in stroke top and
         * end, inner and outer forms. Each combination is its own name and its own id.
         */
        public static final int design_fab_shadow_mid_color = R.color.design_fab_shadow_mid_color;

        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;

        public static final int material_blue_grey_900 = R.color.material_blue_grey_900;

        public static final int design_tint_password_toggle = R.color.design_tint_password_toggle;

        public static final int md_material_blue_800 = R.color.md_material_blue_800;

        public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;

        /**
         * Four exomedia_default_controls_button_ colours, selector, pressed, normal and disabled,
         * are scattered through the group. Each is an independent id read from R.color.
         */
        public static final int exomedia_default_controls_button_selector = R.color.exomedia_default_controls_button_selector;

        public static final int ripple_material_dark = R.color.ripple_material_dark;

        public static final int foreground_material_dark = R.color.foreground_material_dark;

        public static final int primary_dark_material_light = R.color.primary_dark_material_light;

        public static final int abc_tint_spinner = R.color.abc_tint_spinner;

        public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;

        public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;

        public static final int abc_btn_colored_borderless_text_material = R.color.abc_btn_colored_borderless_text_material;

        public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;

        public static final int textColorPrimary = R.color.textColorPrimary;

        public static final int md_divider_black = R.color.md_divider_black;

        /**
         * md_btn_selected here and md_btn_selected_dark below also exist in DrawableIds.
         * ColorIds.md_btn_selected and DrawableIds.md_btn_selected come from different R inner
         * classes, so a drawable lookup needs the DrawableIds field.
         */
        public static final int md_btn_selected = R.color.md_btn_selected;

        public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;

        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;

        public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;

        public static final int material_grey_850 = R.color.material_grey_850;

        public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;

        public static final int exomedia_default_controls_button_pressed = R.color.exomedia_default_controls_button_pressed;

        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;

        public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;

        public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;

        public static final int cardview_light_background = R.color.cardview_light_background;

        public static final int design_snackbar_background_color = R.color.design_snackbar_background_color;

        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;

        public static final int md_divider_white = R.color.md_divider_white;

        public static final int material_grey_800 = R.color.material_grey_800;

        public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;

        public static final int md_btn_selected_dark = R.color.md_btn_selected_dark;

        public static final int abc_search_url_text = R.color.abc_search_url_text;

        public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;

        public static final int abc_hint_foreground_material_dark = R.color.abc_hint_foreground_material_dark;

        public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;

        public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;

        public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;

        public static final int md_material_blue_600 = R.color.md_material_blue_600;

        public static final int material_grey_50 = R.color.material_grey_50;

        public static final int material_blue_grey_800 = R.color.material_blue_grey_800;

        public static final int design_fab_stroke_top_inner_color = R.color.design_fab_stroke_top_inner_color;

        public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;

        public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;

        public static final int exomedia_default_controls_button_normal = R.color.exomedia_default_controls_button_normal;

        public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;

        public static final int background_floating_material_dark = R.color.background_floating_material_dark;

        public static final int cardview_shadow_start_color = R.color.cardview_shadow_start_color;

        public static final int design_fab_stroke_top_outer_color = R.color.design_fab_stroke_top_outer_color;

        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;

        public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;

        public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;

        public static final int button_material_dark = R.color.button_material_dark;

        public static final int foreground_material_light = R.color.foreground_material_light;

        public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;

        public static final int material_grey_600 = R.color.material_grey_600;

        public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;

        public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;

        public static final int design_fab_stroke_end_inner_color = R.color.design_fab_stroke_end_inner_color;

        public static final int primary_material_light = R.color.primary_material_light;

        public static final int ripple_material_light = R.color.ripple_material_light;

        public static final int design_fab_stroke_end_outer_color = R.color.design_fab_stroke_end_outer_color;

        public static final int design_fab_shadow_end_color = R.color.design_fab_shadow_end_color;

        public static final int textColorSecondary = R.color.textColorSecondary;

        public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;

        public static final int design_fab_shadow_start_color = R.color.design_fab_shadow_start_color;

        public static final int abc_btn_colored_text_material = R.color.abc_btn_colored_text_material;

        public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;

        public static final int cardview_dark_background = R.color.cardview_dark_background;

        public static final int design_error = R.color.design_error;

        public static final int primary_material_dark = R.color.primary_material_dark;

        public static final int material_deep_teal_200 = R.color.material_deep_teal_200;

        public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;

        public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;

        public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;

        public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;

        public static final int cardview_shadow_end_color = R.color.cardview_shadow_end_color;

        public static final int design_bottom_navigation_shadow_color = R.color.design_bottom_navigation_shadow_color;

        public static final int material_blue_grey_950 = R.color.material_blue_grey_950;

        public static final int background_material_light = R.color.background_material_light;

        /**
         * Three exomedia_leanback_progress_horizontal_ colours exist: progress_placeholder,
         * background and progress_secondary. DrawableIds.leanback_progress_horizontal has no
         * exomedia_ prefix and reads R.drawable, so it is not one of these.
         */
        public static final int exomedia_leanback_progress_horizontal_progress_placeholder = R.color.exomedia_leanback_progress_horizontal_progress_placeholder;

        public static final int exomedia_leanback_progress_horizontal_background = R.color.exomedia_leanback_progress_horizontal_background;

        public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;

        public static final int material_grey_100 = R.color.material_grey_100;

        public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;

        public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;

        public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;

        public static final int material_grey_300 = R.color.material_grey_300;

        public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;

        public static final int button_material_light = R.color.button_material_light;

        public static final int background_floating_material_light = R.color.background_floating_material_light;

        public static final int exomedia_leanback_progress_horizontal_progress_secondary = R.color.exomedia_leanback_progress_horizontal_progress_secondary;

        public static final int notification_action_color_filter = R.color.notification_action_color_filter;

        public static final int background_material_dark = R.color.background_material_dark;

        public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;

        public static final int exomedia_default_controls_button_disabled = R.color.exomedia_default_controls_button_disabled;

        public static final int material_grey_900 = R.color.material_grey_900;

        /**
         * Closes the group and the file. The matching _light name appears earlier in the group.
         * Like every pair here that differs only by a _light or _dark suffix, the two are
         * independent ids, so neither can be derived from the other.
         */
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
    }
}
