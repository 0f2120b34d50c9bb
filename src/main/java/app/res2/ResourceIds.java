/*
 * Integer resource id constants grouped by kind: attributes, notification dimensions and
 * drawables, two single-entry groups, view ids, and styleable tables that pair attribute-id arrays
 * with index constants into them. Every field is a static final int or int array; the int fields
 * are compile-time constants, so other classes compile their values in and must be rebuilt when
 * one changes. Within each group the ids share their upper digits, such as 0x7f04 for attributes
 * and 0x7f09 for views.
 */
package app.res2;

public final class ResourceIds
{

    /**
     * Every value here reappears in a StyleableIds array, so an attribute id and its array entry
     * must change together.
     */
    public static final class AttrIds
    {

        /**
         * alpha is entry 2 of ColorStateListItem, which ColorStateListItem_alpha = 2 selects.
         */
        public static final int alpha = 0x7f040037;
        public static final int font = 0x7f040135;
        /**
         * These six consecutive ids, 0x7f040137 to 0x7f04013c, form the FontFamily array in the
         * same order.
         */
        public static final int fontProviderAuthority = 0x7f040137;
        public static final int fontProviderCerts = 0x7f040138;
        public static final int fontProviderFetchStrategy = 0x7f040139;
        public static final int fontProviderFetchTimeout = 0x7f04013a;
        public static final int fontProviderPackage = 0x7f04013b;
        public static final int fontProviderQuery = 0x7f04013c;
        public static final int fontStyle = 0x7f04013d;
        public static final int fontVariationSettings = 0x7f04013f;
        public static final int fontWeight = 0x7f040140;
        public static final int ttcIndex = 0x7f040362;
    }

    /**
     * The compat_ ids run consecutively from 0x7f070060 to 0x7f070066 and the notification_ ids
     * from 0x7f070121 to 0x7f07012f, one per field in declaration order.
     */
    public static final class NotificationDimens
    {

        public static final int compat_button_inset_horizontal_material = 0x7f070060;
        public static final int compat_button_inset_vertical_material = 0x7f070061;
        public static final int compat_button_padding_horizontal_material = 0x7f070062;
        public static final int compat_button_padding_vertical_material = 0x7f070063;
        public static final int compat_control_corner_material = 0x7f070064;
        public static final int compat_notification_large_icon_max_height = 0x7f070065;
        public static final int compat_notification_large_icon_max_width = 0x7f070066;
        public static final int notification_action_icon_size = 0x7f070121;
        public static final int notification_action_text_size = 0x7f070122;
        public static final int notification_big_circle_margin = 0x7f070123;
        public static final int notification_content_margin_start = 0x7f070124;
        public static final int notification_large_icon_height = 0x7f070125;
        public static final int notification_large_icon_width = 0x7f070126;
        public static final int notification_main_column_padding_top = 0x7f070127;
        public static final int notification_media_narrow_margin = 0x7f070128;
        public static final int notification_right_icon_size = 0x7f070129;
        public static final int notification_right_side_padding_top = 0x7f07012a;
        public static final int notification_small_icon_background_padding = 0x7f07012b;
        public static final int notification_small_icon_size_as_large = 0x7f07012c;
        public static final int notification_subtext_size = 0x7f07012d;
        public static final int notification_top_pad = 0x7f07012e;
        public static final int notification_top_pad_large_text = 0x7f07012f;
    }

    /**
     * Twelve consecutive drawable ids, 0x7f080418 through 0x7f080423, in declaration order.
     */
    public static final class NotificationDrawables
    {

        public static final int notification_action_background = 0x7f080418;
        public static final int notification_bg = 0x7f080419;
        public static final int notification_bg_low = 0x7f08041a;
        public static final int notification_bg_low_normal = 0x7f08041b;
        public static final int notification_bg_low_pressed = 0x7f08041c;
        public static final int notification_bg_normal = 0x7f08041d;
        public static final int notification_bg_normal_pressed = 0x7f08041e;
        public static final int notification_icon_background = 0x7f08041f;
        public static final int notification_template_icon_bg = 0x7f080420;
        public static final int notification_template_icon_low_bg = 0x7f080421;
        public static final int notification_tile_bg = 0x7f080422;
        public static final int notify_panel_notification_icon_bg = 0x7f080423;
    }

    /**
     * This group and the next each hold a single id, with upper digits 0x7f0a and 0x7f0f that no
     * other group uses.
     */
    public static final class NotificationMaxNumIds
    {

        public static final int status_bar_notification_info_maxnum = 0x7f0a000d;
    }

    public static final class NotificationOverflowIds
    {

        public static final int status_bar_notification_info_overflow = 0x7f0f02ed;
    }

    /**
     * Each array lists attribute ids in ascending numeric order, and each Name_attr constant is
     * that attribute's position in the Name array; the array order, not the order of the
     * constants, fixes the indices, so reordering or inserting entries shifts every index after
     * the change.
     */
    public static final class StyleableIds
    {

        /**
         * The two entries that are not AttrIds values sit at 0 and 1 under android_ names; alpha,
         * 0x7f040037, is at 2.
         */
        public static final int ColorStateListItem[] = {
            0x10101a5, 0x101031f, 0x7f040037
        };
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamily[] = {
            0x7f040137, 0x7f040138, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c
        };
        /**
         * Ten entries: 0 to 4 are matched by the android_ constants and 5 to 9 by the AttrIds
         * values font, fontStyle, fontVariationSettings, fontWeight and ttcIndex, so
         * FontFamilyFont_ttcIndex = 9 selects 0x7f040362.
         */
        public static final int FontFamilyFont[] = {
            0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f040135, 0x7f04013d, 0x7f04013f, 0x7f040140, 
            0x7f040362
        };
        /**
         * The android_ indices follow array positions rather than name order: font 0, fontWeight
         * 1, fontStyle 2, ttcIndex 3, fontVariationSettings 4.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * FontFamily indices 0 to 5 match its six entries in order; for example
         * fontProviderFetchTimeout = 3 selects 0x7f04013a.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Twelve entries, none of them AttrIds values; the twelve GradientColor_android_ constants
         * below cover each index from 0 to 11 exactly once.
         */
        public static final int GradientColor[] = {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b,
            0x1010510, 0x1010511, 0x1010512, 0x1010513
        };
        /**
         * Its first entry, 0x10101a5, is also the first entry of ColorStateListItem; color is
         * index 0 and offset index 1.
         */
        public static final int GradientColorItem[] = {
            0x10101a5, 0x1010514
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * Listed by name, so values jump: startColor 0, endColor 1 and type 2 lead the array, and
         * endY 11 ends it.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }

    /**
     * View ids ascend in declaration order from 0x7f090066 to 0x7f0905e0 but leave gaps, for
     * example between action_container 0x7f090066 and action_divider 0x7f090068.
     */
    public static final class ViewIds
    {

        public static final int action_container = 0x7f090066;
        public static final int action_divider = 0x7f090068;
        public static final int action_image = 0x7f090069;
        public static final int action_text = 0x7f09006f;
        public static final int actions = 0x7f090070;
        public static final int async = 0x7f09008f;
        public static final int blocking = 0x7f0900c2;
        public static final int chronometer = 0x7f09010f;
        public static final int forever = 0x7f09020a;
        public static final int icon = 0x7f090276;
        public static final int icon_group = 0x7f090278;
        public static final int info = 0x7f0902c0;
        public static final int italic = 0x7f0902c9;
        public static final int line1 = 0x7f0903b7;
        public static final int line3 = 0x7f0903b8;
        public static final int normal = 0x7f090442;
        public static final int notification_background = 0x7f090446;
        public static final int notification_main_column = 0x7f090448;
        public static final int notification_main_column_container = 0x7f090449;
        public static final int right_icon = 0x7f0904da;
        public static final int right_side = 0x7f0904db;
        public static final int tag_transition_group = 0x7f090599;
        public static final int tag_unhandled_key_event_manager = 0x7f09059a;
        public static final int tag_unhandled_key_listeners = 0x7f09059b;
        public static final int text = 0x7f0905ad;
        public static final int text2 = 0x7f0905af;
        public static final int time = 0x7f0905db;
        public static final int title = 0x7f0905e0;
    }
}
