/*
 * Fixed integer identifiers are grouped here as constants, so other code can refer to a layout by
 * name instead of by number. The outer class only holds the nested LayoutIds holder, and nothing
 * is changed at runtime. Every entry except one is a compile-time constant whose value is copied
 * into any class that reads it. The exception, uv_list, is set once when LayoutIds is initialized
 * and is read from this class each time. Values rise strictly in declaration order, with gaps
 * between some runs.
 */
package com.lanravia.universe.editablelist;

/**
 * Declared final and holding only the nested class, it acts as a namespace and cannot be extended.
 */
public final class ResourceIds {
    /**
     * Being a static nested class, its constants are reached as ResourceIds.LayoutIds.name without
     * any outer instance. Its static initializer runs the first time a non-constant member such as
     * uv_list is read, not when a compile-time constant is read.
     */
    public static final class LayoutIds {
        /**
         * Each of these initializers is a constant expression, so a caller compiled against this
         * class keeps the literal value. Changing a number here takes effect in other classes only
         * after they are recompiled too.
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
        /**
         * The numbering is not contiguous: from abc_select_dialog_material (2131427353) to this
         * entry (2131427360) the value jumps by seven. An id therefore cannot be derived by adding
         * an offset to a neighbour's value.
         */
        public static final int button_logo_title = 2131427360;
        public static final int button_title_logo = 2131427361;
        public static final int default_loading = 2131427397;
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
        public static final int footer_loading = 2131427431;
        /**
         * Another large jump, from footer_loading (2131427431) to this entry (2131428019), is a
         * difference of 588. A name's position in this list does not predict its value.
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
        public static final int nr_menu_item_icon = 2131428035;
        public static final int nr_menu_item_text = 2131428036;
        public static final int nr_status_bar = 2131428037;
        public static final int nr_toolbar_basic = 2131428038;
        public static final int nr_toolbar_basic_wrapper = 2131428039;
        public static final int select_dialog_item_material = 2131428046;
        public static final int select_dialog_multichoice_material = 2131428047;
        public static final int select_dialog_singlechoice_material = 2131428048;
        public static final int support_simple_spinner_dropdown_item = 2131428053;
        public static final int toolbar = 2131428062;
        public static final int uv_activity_conductor = 2131428076;
        public static final int uv_activity_conductor_drawer = 2131428077;
        public static final int uv_conductor_root_view = 2131428095;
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
        public static final int uv_floating_list = 2131428135;
        public static final int uv_image = 2131428137;
        public static final int uv_image2 = 2131428138;
        public static final int uv_image_center = 2131428140;
        public static final int uv_image_fit_height = 2131428141;
        public static final int uv_image_fit_width = 2131428142;
        public static final int uv_input_text = 2131428144;
        public static final int uv_input_text_material = 2131428145;
        public static final int uv_justified_text = 2131428147;
        /**
         * Declared without an initializer, this blank final must be assigned exactly once before
         * class initialization finishes, and the static block below does that. Since it is not a
         * constant variable, it cannot serve as a switch case label, and every read loads the
         * field from LayoutIds rather than a copied literal.
         */
        public static final int uv_list;
        public static final int uv_list_background = 2131428152;
        public static final int uv_loading = 2131428153;
        public static final int uv_network_list = 2131428168;
        public static final int uv_spinner = 2131428182;
        public static final int uv_spinner2 = 2131428183;
        public static final int uv_text2_apart = 2131428187;
        public static final int uv_text2_follow = 2131428190;
        public static final int uv_text_content = 2131428194;
        public static final int uv_text_title = 2131428195;
        /**
         * This is the highest value in the holder; every entry above it, including uv_list, is
         * smaller.
         */
        public static final int uv_webservice_execute = 2131428198;

        // Assigned at class initialization, so it is not inlined as a compile-time constant
        static {
            // The value assigned here, 2131428151, falls between uv_justified_text (2131428147)
            // and uv_list_background (2131428152). That keeps the strictly ascending order of the
            // surrounding entries even though the assignment sits outside the declaration list.
            uv_list = 2131428151;
        }
    }
}
