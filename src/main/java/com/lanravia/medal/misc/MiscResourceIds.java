/*
 * Maps names to fixed int values in two independent nested groups, ViewIds and LayoutIds, with no
 * methods, no instance state and no required order of calls. Most fields are compile-time
 * constants, and javac copies their values into any class that reads them. The rest are blank
 * finals set in each group's static block, so a read of one goes through the field at run time and
 * first initializes its own nested class. Within each group the values rise as the declarations go
 * down, with gaps, and the two groups' ranges do not overlap. Several names occur in both groups
 * with different values, so the group qualifier alone decides which number a caller gets.
 */
package com.lanravia.medal.misc;

/**
 * Has no members of its own besides the two nested groups, and nothing in it depends on an
 * instance, so every read is a static access. For example, MiscResourceIds.ViewIds.ALT yields
 * 2131296256 and MiscResourceIds.LayoutIds.abc_tooltip yields 2131427354. Being final, the class
 * cannot be subclassed to add or shadow names.
 */
public final class MiscResourceIds {
    /**
     * Values here run from 2131296256 (ALT) to 2131298559 (year_picker), and all are below
     * LayoutIds' lowest value, 2131427328. So an int read from this group never equals one read
     * from LayoutIds, and comparing numbers across the two groups cannot produce a false match.
     * Nested static classes initialize separately, so reading one of this group's blank finals
     * runs only this group's static block.
     */
    public static final class ViewIds {
        /**
         * The upper-case block from ALT (2131296256) to VOIP (2131296346) comes first because
         * upper-case letters sort before lower-case ones. It has gaps: 2131296330, between SLOVAK
         * and SPANISH, is not assigned in this class, so no field can be found by adding an offset
         * to ALT.
         */
        public static final int ALT = 2131296256;
        /**
         * The language-named fields are spread through the sorted run rather than packed together.
         * ARABIC (2131296257) and BENGALI (2131296258) are adjacent, but DUTCH (2131296271)
         * follows the crop fields and SWEDISH (2131296332) follows the gap after SLOVAK. Code must
         * name the language field it wants rather than index from a base value.
         */
        public static final int ARABIC = 2131296257;
        public static final int BENGALI = 2131296258;
        /**
         * BOLD (2131296259) and bold (2131296451) are separate fields with separate values,
         * because Java names are case-sensitive. The same holds for ITALIC and italic, CENTER and
         * center, LEFT and left, RIGHT and right, LIGHT and light, MEDIUM and medium, REGULAR and
         * regular, and THIN and thin. Picking the wrong case still compiles and silently yields
         * the other number.
         */
        public static final int BOLD = 2131296259;
        /**
         * Each *_ITALIC field here sits exactly one above its plain partner: BOLD 2131296259 and
         * BOLD_ITALIC 2131296260, LIGHT 2131296292 and LIGHT_ITALIC 2131296293, MEDIUM 2131296299
         * and MEDIUM_ITALIC 2131296300, THIN 2131296336 and THIN_ITALIC 2131296337. REGULAR
         * (2131296316) has no italic partner, and 2131296316 + 1 is RIGHT, so adding 1 to reach an
         * italic form does not hold for every weight.
         */
        public static final int BOLD_ITALIC = 2131296260;
        public static final int CENTER = 2131296261;
        public static final int CHINESE_SIMPLIFIED = 2131296262;
        public static final int CHINESE_TRADITIONAL = 2131296263;
        /**
         * Mixed-case names such as CTCPayBtn, Certificate and CropButtonCansel sort inside the
         * upper-case block by their first letter. Each name is matched exactly as written, so a
         * caller must reproduce the spelling and case character for character.
         */
        public static final int CTCPayBtn = 2131296264;
        public static final int CTRL = 2131296265;
        public static final int Certificate = 2131296266;
        /**
         * The four Crop* fields hold four consecutive values, 2131296267 to 2131296270, while
         * cropImageView (2131296589) sits far away in the lower-case run. Names that share a stem
         * are not promised to share a neighbourhood of values.
         */
        public static final int CropButtonCansel = 2131296267;
        public static final int CropButtonOk = 2131296268;
        public static final int CropOverlayView = 2131296269;
        public static final int CropProgressBar = 2131296270;
        public static final int DUTCH = 2131296271;
        public static final int ENGLISH = 2131296272;
        public static final int FARSI = 2131296273;
        /**
         * FIXED_LINE (2131296274) and FIXED_LINE_OR_MOBILE (2131296275) are two separate ints. So
         * are MOBILE, PAGER, PERSONAL_NUMBER, PREMIUM_RATE, SHARED_COST, TOLL_FREE, UAN, UNKNOWN,
         * VOICEMAIL and VOIP. Nothing here groups them into an enum or a set, so the int type
         * accepts any other value where one of these is expected.
         */
        public static final int FIXED_LINE = 2131296274;
        public static final int FIXED_LINE_OR_MOBILE = 2131296275;
        public static final int FRENCH = 2131296276;
        public static final int FUNCTION = 2131296277;
        /**
         * FinalResponceList (2131296278) and FinalResponceLists (2131296279) differ only by a
         * trailing letter and hold adjacent values. A one-letter slip in a caller compiles and
         * quietly returns the neighbour.
         */
        public static final int FinalResponceList = 2131296278;
        public static final int FinalResponceLists = 2131296279;
        public static final int GERMAN = 2131296280;
        public static final int GUJARATI = 2131296281;
        public static final int HEBREW = 2131296282;
        public static final int HINDI = 2131296283;
        public static final int INDONESIA = 2131296284;
        public static final int ITALIAN = 2131296285;
        public static final int ITALIC = 2131296286;
        /**
         * ImageView_image (2131296287), image (2131296891), imageView (2131296902) and iv_image
         * (2131297032) are four unrelated values. Their similar names create no link between them,
         * so changing one leaves the others as they are.
         */
        public static final int ImageView_image = 2131296287;
        public static final int InquiryBtn = 2131296288;
        public static final int JAPANESE = 2131296289;
        public static final int KOREAN = 2131296290;
        public static final int LEFT = 2131296291;
        public static final int LIGHT = 2131296292;
        public static final int LIGHT_ITALIC = 2131296293;
        /**
         * The fifteen fields built from LOCALE, NETWORK and SIM are three _ONLY forms, six
         * two-word orders and six three-word orders. Each order has its own value, so LOCALE_SIM
         * (2131296297) and SIM_LOCALE (2131296324) are not interchangeable. Each leading word owns
         * five consecutive values: LOCALE 2131296294–2131296298, NETWORK 2131296303–2131296307 and
         * SIM 2131296324–2131296328.
         */
        public static final int LOCALE_NETWORK = 2131296294;
        public static final int LOCALE_NETWORK_SIM = 2131296295;
        public static final int LOCALE_ONLY = 2131296296;
        public static final int LOCALE_SIM = 2131296297;
        public static final int LOCALE_SIM_NETWORK = 2131296298;
        public static final int MEDIUM = 2131296299;
        public static final int MEDIUM_ITALIC = 2131296300;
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
        public static final int REGULAR = 2131296316;
        public static final int RIGHT = 2131296317;
        public static final int RUSSIAN = 2131296318;
        /**
         * ResponseKey (2131296319) and ResponseValue (2131296320) are adjacent only because of
         * where their names sort. No code here pairs them, so a caller that needs both must name
         * both.
         */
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
        public static final int THIN = 2131296336;
        public static final int THIN_ITALIC = 2131296337;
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
         * The lower-case run starts at action0 = 2131296348. The values 2131296347, 2131296349 and
         * 2131296350 are not assigned in this class, so a number falling between two fields cannot
         * be assumed to belong here.
         */
        public static final int action0 = 2131296348;
        /**
         * From action_bar (2131296351) to activity_main (2131296370) the twenty fields take
         * consecutive values. After that the run jumps to add at 2131296382, which shows that runs
         * of consecutive values break without notice.
         */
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
         * amountCTC (2131296390) and amount_ctc (2131296391) are distinct fields despite their
         * near-identical names. The underscore and case decide which value a caller reads.
         */
        public static final int amountCTC = 2131296390;
        public static final int amount_ctc = 2131296391;
        public static final int animate_container = 2131296392;

        public static final int ascending = 2131296398;
        public static final int async = 2131296399;
        public static final int auto = 2131296400;

        public static final int b_send = 2131296416;

        public static final int back_btn_container = 2131296421;
        public static final int back_close = 2131296422;

        public static final int bad_bank_warning = 2131296424;

        public static final int bankImg = 2131296429;
        public static final int bank_logo = 2131296430;
        public static final int bank_name = 2131296431;
        public static final int bank_pic = 2131296432;
        public static final int bank_pic_dest = 2131296433;
        public static final int bank_pic_source = 2131296434;
        /**
         * The four banner_ fields hold 2131296435 to 2131296438 in the order written. The digits
         * in their names are part of the identifiers only, and nothing here turns them into
         * numbers.
         */
        public static final int banner_250x250 = 2131296435;
        public static final int banner_300x250 = 2131296436;
        public static final int banner_320x100 = 2131296437;
        public static final int banner_320x50 = 2131296438;

        public static final int barrier = 2131296441;
        public static final int base = 2131296442;
        public static final int beginning = 2131296443;

        public static final int bettermovementmethod_highlight_background_span = 2131296445;
        public static final int bill_layout = 2131296446;
        public static final int bill_name = 2131296447;
        public static final int bill_pic = 2131296448;
        public static final int bill_price = 2131296449;
        public static final int blocking = 2131296450;
        public static final int bold = 2131296451;
        /**
         * boldUi (2131296452) and regularUi (2131297471) are separate from bold (2131296451) and
         * regular (2131297470). Each differs from its plain counterpart by exactly one, but only
         * because of where the names sort, not by any rule in the code.
         */
        public static final int boldUi = 2131296452;

        public static final int bottom = 2131296455;
        public static final int bottomBar = 2131296456;

        public static final int bottom_separator = 2131296460;

        public static final int btn_end = 2131296470;

        public static final int btn_positive = 2131296476;

        public static final int btn_start = 2131296481;

        public static final int button = 2131296486;
        public static final int buttonIPG = 2131296487;
        public static final int buttonMTN = 2131296488;
        public static final int buttonOk = 2131296489;
        public static final int buttonPanel = 2131296490;
        public static final int button_logo_text = 2131296494;

        /**
         * The six by* fields take consecutive values from byHeight (2131296497) to byWidthSquare
         * (2131296502). Square variants sit right after their base: byHeight then byHeightSquare,
         * and byWidth then byWidthSquare.
         */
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
        public static final int card_view_holder = 2131296510;
        public static final int ccp = 2131296514;
        /**
         * center, centerCrop, centerInside, center_horizontal and center_vertical are five
         * consecutive values, 2131296515 to 2131296519. center differs from CENTER (2131296261) in
         * the upper-case block.
         */
        public static final int center = 2131296515;
        public static final int centerCrop = 2131296516;
        public static final int centerInside = 2131296517;
        public static final int center_horizontal = 2131296518;
        public static final int center_vertical = 2131296519;
        public static final int chains = 2131296520;

        /**
         * checkbox (2131296523), checkmark (2131296524) and checkmarks (2131296525) are adjacent
         * but separate. The errormark and errormarks pair further down (2131296677 and 2131296678)
         * has the same one-letter difference.
         */
        public static final int checkbox = 2131296523;
        public static final int checkmark = 2131296524;
        public static final int checkmarks = 2131296525;

        public static final int chronometer = 2131296527;
        public static final int circular = 2131296528;

        public static final int clear = 2131296544;
        public static final int clear_dest = 2131296545;
        public static final int clip_horizontal = 2131296546;
        public static final int clip_vertical = 2131296547;
        public static final int clock = 2131296548;

        public static final int collapseActionView = 2131296549;
        /**
         * A blank final whose value, 2131296552, is set only in this group's static block. Because
         * it is not a constant expression, it cannot be a switch case label or an annotation
         * element, whereas its neighbours collapseActionView (2131296549) and conductor_root_view
         * (2131296556) can. Callers also read it at run time instead of having it inlined.
         */
        public static final int colorTransition;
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
        public static final int cropImageView = 2131296589;

        public static final int ctc_backBtn = 2131296591;
        /**
         * Blank final set to 2131296594 in the static block. That places it between ctc_backBtn
         * (2131296591) and curve_compare (2131296596) in value order, matching its position in the
         * declarations.
         */
        public static final int cup_row_view;
        public static final int curve_compare = 2131296596;
        public static final int custom = 2131296597;
        public static final int customPanel = 2131296598;
        /**
         * Blank final set to 2131296600 in the static block, between customPanel (2131296598) and
         * cvv2_field (2131296605). Like the other static-block fields, it cannot be used where
         * Java requires a constant expression.
         */
        public static final int cv_card;
        public static final int cvv2_field = 2131296605;
        public static final int cvv2_layout = 2131296606;

        public static final int dark = 2131296607;

        /**
         * date_picker, date_picker_container, date_picker_group and day_picker are consecutive,
         * 2131296609 to 2131296612. The month and year fields sit elsewhere: month_field is
         * 2131297318 and year_picker is 2131298559. Fields for one date cannot be reached from
         * each other by arithmetic.
         */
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
        public static final int design_menu_item_action_area = 2131296623;
        public static final int design_menu_item_action_area_stub = 2131296624;
        public static final int design_menu_item_text = 2131296625;
        public static final int design_navigation_view = 2131296626;
        /**
         * destBankCTC, destNameCTC, destPanCTC and destPanCTC_2 hold the consecutive values
         * 2131296627 to 2131296630. destPanCTC_2 is its own field; it happens to equal destPanCTC
         * + 1 here, but nothing enforces that.
         */
        public static final int destBankCTC = 2131296627;
        public static final int destNameCTC = 2131296628;
        public static final int destPanCTC = 2131296629;
        public static final int destPanCTC_2 = 2131296630;
        public static final int detail = 2131296631;
        public static final int dialog_content = 2131296632;

        /**
         * The five dialogpal_ fields are consecutive, 2131296633 to 2131296637, and take the order
         * of their suffixes: message, messages_section, title, title_section, version.
         */
        public static final int dialogpal_message = 2131296633;
        public static final int dialogpal_messages_section = 2131296634;
        public static final int dialogpal_title = 2131296635;
        public static final int dialogpal_title_section = 2131296636;
        public static final int dialogpal_version = 2131296637;
        public static final int dimensions = 2131296638;
        public static final int direct = 2131296639;
        public static final int disableHome = 2131296640;
        public static final int dot = 2131296650;

        public static final int download_video_ibutton = 2131296652;
        public static final int drawer_layout = 2131296653;

        public static final int editText_search = 2131296654;
        public static final int edit_query = 2131296655;
        public static final int element_container = 2131296660;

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
        /**
         * The forty fields from 2131296685 to 2131296724 form one unbroken run of values. The
         * big_notification fields include close, secondary_image and text_area, which have no
         * counterpart among the plain notification_ fields at 2131296711–2131296719.
         */
        public static final int exomedia_android_video_view = 2131296685;
        public static final int exomedia_big_notification_album = 2131296686;
        public static final int exomedia_big_notification_artist = 2131296687;
        public static final int exomedia_big_notification_button_layout = 2131296688;
        public static final int exomedia_big_notification_close = 2131296689;
        public static final int exomedia_big_notification_large_image = 2131296690;
        public static final int exomedia_big_notification_next = 2131296691;
        public static final int exomedia_big_notification_playpause = 2131296692;
        public static final int exomedia_big_notification_prev = 2131296693;
        public static final int exomedia_big_notification_secondary_image = 2131296694;
        public static final int exomedia_big_notification_text_area = 2131296695;
        public static final int exomedia_big_notification_title = 2131296696;
        public static final int exomedia_big_notification_touch_area = 2131296697;
        public static final int exomedia_controls_current_time = 2131296698;
        public static final int exomedia_controls_end_time = 2131296699;
        public static final int exomedia_controls_fast_forward_btn = 2131296700;
        public static final int exomedia_controls_interactive_container = 2131296701;
        public static final int exomedia_controls_leanback_ripple = 2131296702;
        public static final int exomedia_controls_next_btn = 2131296703;
        public static final int exomedia_controls_play_pause_btn = 2131296704;
        public static final int exomedia_controls_previous_btn = 2131296705;
        public static final int exomedia_controls_rewind_btn = 2131296706;
        public static final int exomedia_controls_video_loading = 2131296707;
        public static final int exomedia_controls_video_progress = 2131296708;
        public static final int exomedia_controls_video_seek = 2131296709;
        public static final int exomedia_exo_video_surface = 2131296710;
        public static final int exomedia_notification_album = 2131296711;
        public static final int exomedia_notification_artist = 2131296712;
        public static final int exomedia_notification_button_layout = 2131296713;
        public static final int exomedia_notification_large_image = 2131296714;
        public static final int exomedia_notification_next = 2131296715;
        public static final int exomedia_notification_playpause = 2131296716;
        public static final int exomedia_notification_prev = 2131296717;
        public static final int exomedia_notification_title = 2131296718;
        public static final int exomedia_notification_touch_area = 2131296719;
        public static final int exomedia_video_preview_image = 2131296720;
        public static final int exomedia_video_shutter_bottom = 2131296721;
        public static final int exomedia_video_shutter_left = 2131296722;
        public static final int exomedia_video_shutter_right = 2131296723;
        public static final int exomedia_video_shutter_top = 2131296724;
        public static final int expand_activities_button = 2131296725;
        public static final int expandableTextView = 2131296726;
        public static final int expanded_menu = 2131296727;
        public static final int extbtt = 2131296728;

        public static final int fab_icon = 2131296729;
        public static final int fastscroll = 2131296730;
        public static final int fill = 2131296736;
        public static final int fill_horizontal = 2131296737;
        public static final int fill_vertical = 2131296738;
        public static final int fitCenter = 2131296747;
        public static final int fixed = 2131296752;
        public static final int fixed_height = 2131296753;
        public static final int fixed_width = 2131296754;

        /**
         * fl_button (2131296756) and fl_change_number_button (2131296757) are adjacent, but the
         * next fl_ field, fl_guest_button, is 2131296760. The gap means values in between are not
         * assigned in this class.
         */
        public static final int fl_button = 2131296756;
        public static final int fl_change_number_button = 2131296757;

        public static final int fl_guest_button = 2131296760;
        public static final int fl_negative = 2131296761;
        public static final int fl_positive = 2131296762;
        public static final int fl_resend_button = 2131296763;
        public static final int fl_text2 = 2131296764;
        public static final int forever = 2131296778;
        public static final int fr_content_division = 2131296779;

        public static final int frameLayout = 2131296782;
        public static final int frame_dropdown = 2131296784;
        public static final int frame_related = 2131296785;

        public static final int frm_parent = 2131296788;
        public static final int frm_subtitle = 2131296789;
        public static final int fullscreen_button = 2131296792;

        public static final int ghost_view = 2131296815;
        public static final int glide_custom_view_target_tag = 2131296837;
        public static final int gone = 2131296840;

        public static final int guideline1 = 2131296847;
        public static final int guideline2 = 2131296848;
        public static final int header = 2131296861;
        public static final int header_content = 2131296864;
        /**
         * heart_off (2131296865) and heart_on (2131296866) are adjacent and separate. A caller
         * switching between the two must read the specific field, since the code here defines no
         * toggle between them.
         */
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

        public static final int imgLogo = 2131296911;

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
        public static final int ivImage = 2131296971;
        public static final int iv_away = 2131296985;
        /**
         * Blank final set to 2131296986, one above iv_away (2131296985). iv_home (2131297024) and
         * the blank final iv_home_icon (2131297025) follow the same one-apart pattern, but only
         * because of sort order.
         */
        public static final int iv_away_icon;
        public static final int iv_back = 2131296989;
        public static final int iv_background = 2131296990;
        public static final int iv_cover = 2131297002;
        /**
         * Blank final set to 2131297006. It belongs to a trio with iv_like (2131297045) and
         * iv_neutral (2131297071), all blank finals. The matching v_dislike, v_like and v_neutral
         * fields are ordinary constants, so a switch can name the v_ forms but not the iv_ forms.
         */
        public static final int iv_dislike;

        public static final int iv_error = 2131297010;
        public static final int iv_home = 2131297024;
        public static final int iv_home_icon;
        public static final int iv_icon = 2131297030;
        public static final int iv_image = 2131297032;
        public static final int iv_image1 = 2131297033;
        public static final int iv_image2 = 2131297034;
        public static final int iv_image_badge = 2131297035;
        public static final int iv_indicator = 2131297036;
        public static final int iv_like;
        public static final int iv_logo = 2131297053;
        /**
         * Blank final set to 2131297054, one above iv_logo (2131297053) and one below
         * iv_logo_container (2131297055). It is distinct from both, even though the three names
         * share a stem.
         */
        public static final int iv_logo2;
        public static final int iv_logo_container = 2131297055;
        public static final int iv_navigation = 2131297070;
        public static final int iv_neutral;
        public static final int iv_news = 2131297072;
        public static final int iv_reminder = 2131297122;
        public static final int iv_replay = 2131297123;
        public static final int iv_report = 2131297124;
        public static final int iv_send = 2131297131;
        public static final int iv_small_logo = 2131297133;
        public static final int iv_title_image;
        public static final int iv_view_count = 2131297158;
        public static final int jtv_text = 2131297162;

        /**
         * This keyboard (2131297163) shares its name with LayoutIds.keyboard (2131427434). If both
         * groups are brought in with static-import-on-demand, an unqualified keyboard is ambiguous
         * and does not compile; the qualified form picks the intended value.
         */
        public static final int keyboard = 2131297163;

        public static final int largeLabel = 2131297166;
        public static final int layoutDots = 2131297172;

        public static final int left = 2131297180;
        public static final int light = 2131297192;

        public static final int linUrl = 2131297194;
        /**
         * line1 (2131297207) and line3 (2131297208) are adjacent. There is no line2 field, so
         * line1 + 2 does not reach line3; it reaches linearButton (2131297209).
         */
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

        public static final int ll_away = 2131297224;
        public static final int ll_bucket = 2131297225;
        public static final int ll_buttons = 2131297226;

        public static final int ll_container1 = 2131297228;
        public static final int ll_container2 = 2131297229;
        public static final int ll_content = 2131297230;

        public static final int ll_home = 2131297234;

        public static final int ll_info = 2131297236;

        public static final int ll_tab = 2131297246;
        public static final int ll_timer = 2131297247;

        /**
         * loading (2131297250) and loading_dialog (2131297251) both reuse names from LayoutIds,
         * where they are 2131427442 and 2131427444. The group qualifier decides which one a caller
         * receives.
         */
        public static final int loading = 2131297250;
        public static final int loading_dialog = 2131297251;

        public static final int login_scroller = 2131297256;

        public static final int lottie_layer_name = 2131297258;
        public static final int ltr = 2131297259;
        public static final int masked = 2131297275;

        /**
         * The sixteen md_ fields take consecutive values from 2131297289 to 2131297304, from
         * md_buttonDefaultNegative to md_titleFrame. The three md_buttonDefault* fields are
         * ordered Negative, Neutral, Positive.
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
        public static final int mediacontroller_progress = 2131297307;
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

        public static final int nav_icon = 2131297323;
        public static final int nav_title = 2131297324;
        public static final int nav_view = 2131297325;
        public static final int navigation = 2131297326;
        public static final int navigationBar = 2131297327;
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
        /**
         * off (2131297360) and on (2131297362) are not adjacent, because 2131297361 is not
         * assigned here. onTouch (2131297363) follows on, so on + 1 does not identify any
         * off-or-on pair.
         */
        public static final int off = 2131297360;
        public static final int on = 2131297362;
        public static final int onTouch = 2131297363;
        public static final int operator_image = 2131297364;
        public static final int operator_item = 2131297365;
        public static final int operators_holder = 2131297366;
        public static final int oval = 2131297368;
        public static final int owner_name = 2131297369;
        public static final int packed = 2131297374;
        public static final int pan = 2131297375;
        public static final int parallax = 2131297376;
        public static final int parent = 2131297377;
        public static final int parentPanel = 2131297378;
        public static final int parent_matrix = 2131297379;
        public static final int password_field = 2131297380;
        public static final int pause_play = 2131297381;
        public static final int payment_progress = 2131297382;
        /**
         * pbLoading (2131297383) and pb_loading (2131297387) are distinct fields four values
         * apart. Choosing between them is by name only.
         */
        public static final int pbLoading = 2131297383;
        public static final int pb_loading = 2131297387;
        public static final int percent = 2131297390;

        public static final int pin = 2131297403;
        public static final int pin2_layout = 2131297404;
        public static final int play_overlay = 2131297405;
        public static final int play_overlay_icon = 2131297406;
        public static final int play_overlay_text = 2131297407;
        /**
         * Blank final set to 2131297411, between play_overlay_text (2131297407) and
         * preferenceDivider (2131297417). Reading it initializes ViewIds if that has not already
         * happened.
         */
        public static final int player_name;

        public static final int preferenceDivider = 2131297417;
        public static final int prev = 2131297419;
        public static final int price_text = 2131297421;

        public static final int progress = 2131297424;
        public static final int progressOnscreen = 2131297426;
        public static final int progress_circular = 2131297427;
        public static final int progress_horizontal = 2131297428;

        public static final int quote_tweet_holder = 2131297441;
        public static final int radio = 2131297442;

        /**
         * rb_state, rb_state1 and rb_state2 are consecutive (2131297450–2131297452). The
         * unsuffixed field comes first, so rb_state1 is rb_state + 1, not rb_state + 0.
         */
        public static final int rb_state = 2131297450;
        public static final int rb_state1 = 2131297451;
        public static final int rb_state2 = 2131297452;
        public static final int rectangle = 2131297461;
        /**
         * Blank final set to 2131297462, one above rectangle (2131297461). recycler_countryDialog
         * (2131297465) and recycler_view_ctc_banks (2131297468) are separate constants.
         */
        public static final int recycler;
        public static final int recycler_countryDialog = 2131297465;
        public static final int recycler_view_ctc_banks = 2131297468;
        public static final int regular = 2131297470;
        public static final int regularUi = 2131297471;
        public static final int replay_element = 2131297476;
        public static final int resend = 2131297477;
        public static final int restart = 2131297478;

        public static final int resultMessage = 2131297486;
        public static final int retry_back = 2131297487;
        public static final int reverse = 2131297488;
        public static final int rial_text = 2131297494;
        public static final int right = 2131297495;

        public static final int right_icon = 2131297498;
        public static final int right_side = 2131297499;
        public static final int rlClickConsumer = 2131297500;

        public static final int rl_holder = 2131297508;
        /**
         * Blank final set to 2131297510, between rl_holder (2131297508) and rl_query_holder
         * (2131297515). rl_replay and rl_title follow at 2131297516 and 2131297517.
         */
        public static final int rl_main;
        public static final int rl_query_holder = 2131297515;
        public static final int rl_replay = 2131297516;
        public static final int rl_title = 2131297517;

        public static final int root = 2131297520;

        /**
         * rtl (2131297525) and ltr (2131297259) are far apart in value even though the names
         * mirror each other. Neither is derived from the other.
         */
        public static final int rtl = 2131297525;

        public static final int rulesConf = 2131297529;

        public static final int ruletxt = 2131297530;
        public static final int runtime = 2131297532;

        public static final int rvHeader = 2131297534;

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
        /**
         * From search_badge (2131297559) to search_go_btn (2131297564) the values are consecutive.
         * Then 2131297565 is skipped, and search_mag_icon resumes at 2131297566, running to
         * search_voice_btn at 2131297569.
         */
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
        public static final int section_1 = 2131297574;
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
        public static final int spinner = 2131297638;
        public static final int split_action_bar = 2131297640;
        public static final int spread = 2131297643;
        public static final int spread_inside = 2131297644;
        public static final int spring_dot = 2131297645;
        public static final int src_atop = 2131297646;
        public static final int src_in = 2131297647;
        public static final int src_over = 2131297648;
        public static final int standard = 2131297651;
        public static final int start = 2131297653;
        public static final int status_bar = 2131297661;

        public static final int status_bar_latest_event_content = 2131297662;
        public static final int strong = 2131297664;
        public static final int submenuarrow = 2131297665;
        public static final int submit_area = 2131297666;

        /**
         * The ten digit keys hold consecutive values from 2131297674 to 2131297683 in digit order,
         * so t9_key_0 + 7 equals t9_key_7 (2131297681) in these values. Nothing in the class
         * enforces that order, so any code relying on it must be rechecked whenever a value here
         * changes.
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
         * t9_key_backspace (2131297684) and t9_key_clear (2131297685) continue the digit run. The
         * twelve t9_key_ fields therefore span 2131297674 to 2131297685 without a gap.
         */
        public static final int t9_key_backspace = 2131297684;
        public static final int t9_key_clear = 2131297685;
        public static final int tabMode = 2131297687;

        public static final int tag_transition_group = 2131297689;
        public static final int tag_unhandled_key_event_manager = 2131297690;
        public static final int tag_unhandled_key_listeners = 2131297691;

        /**
         * The ten fields from 2131297692 to 2131297701 form a gapless run. Their layouts in
         * LayoutIds sit at 2131428055–2131428059.
         */
        public static final int tapsell_nativead_banner = 2131297692;
        public static final int tapsell_nativead_banner_admob = 2131297693;
        public static final int tapsell_nativead_cta = 2131297694;
        public static final int tapsell_nativead_cta_view = 2131297695;
        public static final int tapsell_nativead_description = 2131297696;
        public static final int tapsell_nativead_logo = 2131297697;
        public static final int tapsell_nativead_rating = 2131297698;
        public static final int tapsell_nativead_sponsored = 2131297699;
        public static final int tapsell_nativead_title = 2131297700;
        public static final int tapsell_nativead_video = 2131297701;

        public static final int tellEditText = 2131297707;
        public static final int terms = 2131297708;
        public static final int text = 2131297709;
        public static final int text1 = 2131297710;
        public static final int text2 = 2131297711;
        public static final int textError = 2131297712;
        public static final int textSpacerNoButtons = 2131297713;
        public static final int textSpacerNoTitle = 2131297714;
        public static final int textUrl = 2131297715;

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
        public static final int ti_indicator = 2131297753;
        public static final int time = 2131297755;

        public static final int time_current = 2131297757;
        public static final int timer = 2131297759;
        /**
         * Blank final set to 2131297760, one above timer (2131297759). It is separate from
         * tv_title (2131298164), textView_title (2131297727), tvTitle (2131297817) and nav_title
         * (2131297324), and it is the only one of those that is not a compile-time constant.
         */
        public static final int title;
        public static final int titleDividerNoCustom = 2131297762;
        public static final int title_template = 2131297764;
        public static final int tl_tabs = 2131297765;
        /**
         * toolbar (2131297768) shares its name with LayoutIds.toolbar (2131428062). timer
         * (2131297759 here, 2131428061 there) and spinner (2131297638 here, 2131428051 there) do
         * the same.
         */
        public static final int toolbar = 2131297768;
        public static final int top = 2131297771;
        public static final int topPanel = 2131297773;
        public static final int totalscroll = 2131297779;
        public static final int touch_outside = 2131297780;
        /**
         * The five transition_ fields are consecutive, 2131297781 to 2131297785.
         */
        public static final int transition_current_scene = 2131297781;
        public static final int transition_layout_save = 2131297782;
        public static final int transition_position = 2131297783;
        public static final int transition_scene_layoutid_cache = 2131297784;
        public static final int transition_transform = 2131297785;
        public static final int tsptxt = 2131297790;

        public static final int tvDescription = 2131297795;

        public static final int tvLink = 2131297800;
        public static final int tvNo = 2131297806;

        public static final int tvTitle = 2131297817;
        public static final int tvYes = 2131297819;
        public static final int tv_auto_complete = 2131297831;
        public static final int tv_away = 2131297833;
        /**
         * Blank final set to 2131297836, three above tv_away (2131297833) and not adjacent to it.
         * tv_home_name (2131297926) is likewise three above tv_home (2131297923).
         */
        public static final int tv_away_name;
        public static final int tv_comment = 2131297864;
        public static final int tv_count = 2131297867;
        public static final int tv_counter = 2131297869;
        public static final int tv_createDate = 2131297872;
        public static final int tv_date = 2131297874;
        public static final int tv_description = 2131297879;
        public static final int tv_detail = 2131297882;
        /**
         * Blank final set to 2131297883. It is grouped with tv_like_count (2131297966) and
         * tv_neutral_count (2131297993), all blank finals and none of them adjacent to the others.
         */
        public static final int tv_dislike_count;

        public static final int tv_dot = 2131297887;
        public static final int tv_end_text = 2131297890;

        public static final int tv_home = 2131297923;
        public static final int tv_home_name;
        public static final int tv_index = 2131297939;

        public static final int tv_info_end = 2131297941;
        public static final int tv_info_start = 2131297942;
        public static final int tv_like_count;

        public static final int tv_message = 2131297976;
        public static final int tv_name = 2131297985;
        public static final int tv_negative = 2131297992;
        public static final int tv_neutral_count;

        public static final int tv_point = 2131298055;
        public static final int tv_positive = 2131298062;

        public static final int tv_reminder = 2131298075;
        public static final int tv_result = 2131298076;
        public static final int tv_rtitle = 2131298084;

        public static final int tv_start_text = 2131298121;
        public static final int tv_status = 2131298124;
        public static final int tv_subtitle = 2131298130;
        public static final int tv_text = 2131298137;
        public static final int tv_text1 = 2131298138;
        public static final int tv_text2 = 2131298140;
        /**
         * Blank final set to 2131298161, between tv_text2 (2131298140) and tv_title (2131298164).
         * It is unrelated to time (2131297755) and time_current (2131297757).
         */
        public static final int tv_time;
        public static final int tv_title = 2131298164;
        public static final int tv_username = 2131298182;
        public static final int tv_view_count = 2131298186;
        public static final int tv_waiting = 2131298188;

        /**
         * The thirty-five tw__ fields run without a gap from 2131298208 to 2131298242.
         * tweet_media_view follows at 2131298243. tw__composer_view (2131298218) is also a name in
         * LayoutIds, where it is 2131428066.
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
        public static final int tw__composer_view = 2131298218;
        public static final int tw__current_time = 2131298219;
        public static final int tw__duration = 2131298220;
        public static final int tw__edit_tweet = 2131298221;
        public static final int tw__entity_index = 2131298222;
        public static final int tw__gif_badge = 2131298223;
        public static final int tw__image_view = 2131298224;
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
         * uv_image2 (2131298305) and uv_tags (2131298306) reuse names from LayoutIds, where they
         * are 2131428138 and 2131428186. An unqualified reference can reach either one depending
         * on imports.
         */
        public static final int uv_image2 = 2131298305;
        public static final int uv_tags = 2131298306;
        public static final int v_background = 2131298310;
        public static final int v_circle = 2131298316;
        public static final int v_comment = 2131298318;
        public static final int v_content = 2131298321;
        public static final int v_dislike = 2131298324;
        public static final int v_divider = 2131298326;
        public static final int v_like = 2131298353;
        /**
         * Blank final set to 2131298354, one above v_like (2131298353). v_loader_footer follows at
         * 2131298359.
         */
        public static final int v_line;
        public static final int v_loader_footer = 2131298359;
        public static final int v_movingView = 2131298369;
        public static final int v_neutral = 2131298371;
        /**
         * Blank final set to 2131298373, between v_neutral (2131298371) and v_radio1 (2131298381).
         * v_team (2131298395) is also a blank final.
         */
        public static final int v_player;
        public static final int v_radio1 = 2131298381;
        public static final int v_radio2 = 2131298382;
        public static final int v_searchCompletionBackground = 2131298386;
        public static final int v_space = 2131298393;
        public static final int v_team;
        public static final int v_textInput = 2131298396;
        /**
         * v_transfer (2131298400) and v_transfer_line_view (2131298401) are adjacent blank finals.
         * Their LayoutIds counterparts, medal_misc_transfers and medal_misc_transfer_line_view,
         * are blank finals as well.
         */
        public static final int v_transfer;
        public static final int v_transfer_line_view;
        public static final int v_weight_content = 2131298402;
        public static final int v_weight_element = 2131298403;
        public static final int verifyBuyTextView = 2131298407;
        public static final int verifyEditText = 2131298408;
        public static final int verifyTextView = 2131298409;

        public static final int vertical = 2131298410;
        public static final int vg_action = 2131298412;
        public static final int vg_badge = 2131298415;
        public static final int vg_button = 2131298416;
        public static final int vg_container = 2131298420;
        public static final int vg_content = 2131298422;
        public static final int vg_cover = 2131298431;
        public static final int vg_detail = 2131298432;
        /**
         * Blank final set to 2131298435, between vg_detail (2131298432) and vg_icon (2131298441).
         * It is separate from vg_weight_element (2131298512) and v_weight_element (2131298403),
         * which are constants.
         */
        public static final int vg_element;
        public static final int vg_icon = 2131298441;
        public static final int vg_insert = 2131298442;
        public static final int vg_main = 2131298450;
        public static final int vg_main_logo_text_button = 2131298451;
        public static final int vg_menu = 2131298458;
        public static final int vg_reply = 2131298480;
        public static final int vg_search = 2131298484;
        public static final int vg_status = 2131298498;
        public static final int vg_tabsContainer = 2131298505;
        public static final int vg_title = 2131298509;
        public static final int vg_toolbar = 2131298510;
        public static final int vg_weight_element = 2131298512;
        public static final int video_container = 2131298513;
        public static final int video_control_view = 2131298514;
        /**
         * video_player (2131298516) also appears in LayoutIds as 2131428207. video_container,
         * video_control_view and video_progress_view are consecutive here (2131298513–2131298517,
         * with video_player among them).
         */
        public static final int video_player = 2131298516;
        public static final int video_progress_view = 2131298517;

        public static final int video_view = 2131298518;
        public static final int view = 2131298519;

        public static final int view_offset_helper = 2131298529;
        public static final int view_pager = 2131298530;
        public static final int visible = 2131298533;
        public static final int vp_slides = 2131298534;
        public static final int vp_tabs = 2131298535;
        public static final int warningLine = 2131298537;
        public static final int weak = 2131298538;
        public static final int web = 2131298539;
        public static final int webView = 2131298540;
        public static final int wide = 2131298541;
        public static final int width = 2131298543;
        public static final int withText = 2131298546;
        /**
         * The six fields from 2131298547 to 2131298552 are consecutive. The one named
         * *_error_layout (2131298548) shares its name with a LayoutIds field valued 2131428209.
         */
        public static final int wonderpush_cancel_button = 2131298547;
        public static final int wonderpush_error_layout = 2131298548;
        public static final int wonderpush_error_message_view = 2131298549;
        public static final int wonderpush_notification_map_dialog_map = 2131298550;

        public static final int wonderpush_notification_map_dialog_text = 2131298551;
        public static final int wonderpush_retry_button = 2131298552;
        public static final int worm_dot = 2131298553;
        public static final int wrap = 2131298554;
        public static final int wrap_content = 2131298555;
        /**
         * year_field (2131298558) and year_picker (2131298559) end the group. 2131298559 is the
         * highest value in ViewIds, still far below LayoutIds' lowest value, 2131427328.
         */
        public static final int year_field = 2131298558;
        public static final int year_picker = 2131298559;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each of the 26 blank finals declared above gets exactly one assignment here. Java
            // rejects a blank static final that is left unassigned or assigned twice, so adding or
            // removing such a field means editing both the declaration and this block. The
            // statements' order has no effect, because none of them reads another field.
            colorTransition = 2131296552;
            cup_row_view = 2131296594;
            cv_card = 2131296600;
            iv_away_icon = 2131296986;
            iv_dislike = 2131297006;
            iv_home_icon = 2131297025;
            iv_like = 2131297045;
            iv_logo2 = 2131297054;
            iv_neutral = 2131297071;
            iv_title_image = 2131297150;
            player_name = 2131297411;
            recycler = 2131297462;
            rl_main = 2131297510;
            title = 2131297760;
            tv_away_name = 2131297836;
            tv_dislike_count = 2131297883;
            tv_home_name = 2131297926;
            tv_like_count = 2131297966;
            tv_neutral_count = 2131297993;
            tv_time = 2131298161;
            v_line = 2131298354;
            v_player = 2131298373;
            v_team = 2131298395;
            v_transfer = 2131298400;
            v_transfer_line_view = 2131298401;
            vg_element = 2131298435;
        }
    }

    /**
     * Values here run from 2131427328 (abc_action_bar_title_item) to 2131428211 (worm_dot_layout).
     * The lowest value is 131072 above ViewIds' lowest (2131427328 - 2131296256). The highest
     * leaves 16055436 of room below Integer.MAX_VALUE (2147483647 - 2131428211), so every literal
     * here is a valid positive int.
     */
    public static final class LayoutIds {

        /**
         * The twenty-seven abc_ fields run without a gap from 2131427328 to 2131427354. The next
         * field, button_logo_title, jumps to 2131427360.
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
         * button_logo_title (2131427360) and button_title_logo (2131427361) differ only in word
         * order and hold adjacent values. more_button_logo_title (2131428017) is a third,
         * unrelated value.
         */
        public static final int button_logo_title = 2131427360;
        public static final int button_title_logo = 2131427361;


        public static final int card_delete_confirm = 2131427367;
        public static final int card_to_card_view = 2131427368;
        /**
         * The ch_sdk_ fields run from 2131427369 to 2131427372, skip 2131427373, and resume at
         * 2131427374 up to 2131427377.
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
         * The ten coffin_ fields are consecutive, 2131427378 to 2131427387. coffin_consent
         * (2131427380) is separate from dialog_consent (2131427413).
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
        public static final int controller_layout = 2131427388;
        public static final int crop_image_activity = 2131427389;
        public static final int crop_image_view = 2131427390;

        /**
         * ctc_slide1 to ctc_slide4 take 2131427392 to 2131427395 in order, so slide n equals
         * ctc_slide1 + n - 1 for n from 1 to 4. The code does not enforce this, and
         * ctc_banklist_item (2131427391) sits just before ctc_slide1.
         */
        public static final int ctc_banklist_item = 2131427391;
        public static final int ctc_slide1 = 2131427392;
        public static final int ctc_slide2 = 2131427393;
        public static final int ctc_slide3 = 2131427394;
        public static final int ctc_slide4 = 2131427395;

        /**
         * dark_date_picker (2131427396) and light_date_picker (2131427441) are not adjacent.
         * Picking between them must name the field, not offset from the other.
         */
        public static final int dark_date_picker = 2131427396;

        public static final int default_loading = 2131427397;

        /**
         * From design_bottom_navigation_item (2131427398) to design_text_input_password_icon
         * (2131427411) the fourteen design_ fields are consecutive. design_menu_item_action_area
         * (2131427404) shares its name with a ViewIds field valued 2131296623.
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
        public static final int dialog_consent = 2131427413;
        public static final int dot_layout = 2131427414;
        public static final int drop_down_text = 2131427420;

        public static final int dropdown_item = 2131427421;
        /**
         * The six fields from 2131427422 to 2131427427 form a gapless run. expand_text follows at
         * 2131427428.
         */
        public static final int exomedia_big_notification_content = 2131427422;

        public static final int exomedia_exo_view_layout = 2131427423;

        public static final int exomedia_notification_content = 2131427424;

        public static final int exomedia_video_controls_overlay = 2131427425;
        public static final int exomedia_video_controls_overlay_leanback = 2131427426;

        public static final int exomedia_video_view_layout = 2131427427;


        public static final int expand_text = 2131427428;

        public static final int fastscroll__default_bubble = 2131427429;


        public static final int footer_loading = 2131427431;

        public static final int item_list_final_response = 2131427433;
        public static final int keyboard = 2131427434;
        public static final int layout_code_picker = 2131427435;
        public static final int layout_default_item_skeleton = 2131427436;
        public static final int layout_full_width_code_picker = 2131427437;
        public static final int layout_picker_dialog = 2131427438;
        public static final int layout_recycler_country_tile = 2131427439;
        public static final int layout_shimmer = 2131427440;
        public static final int light_date_picker = 2131427441;
        /**
         * loading, loading_card, loading_dialog and loading_footer are consecutive, 2131427442 to
         * 2131427445. footer_loading (2131427431) and default_loading (2131427397) are separate
         * values, despite the overlapping words.
         */
        public static final int loading = 2131427442;
        public static final int loading_card = 2131427443;
        public static final int loading_dialog = 2131427444;
        public static final int loading_footer = 2131427445;
        /**
         * logo_end_text (2131427447) follows loading_footer after a skipped 2131427446. The three
         * logo_text_ fields that come next are consecutive up to 2131427450.
         */
        public static final int logo_end_text = 2131427447;
        public static final int logo_text_mirror = 2131427448;
        public static final int logo_text_vertical = 2131427449;
        public static final int logo_text_vertical_large = 2131427450;

        /**
         * After logo_text_vertical_large (2131427450) the values jump to 2131427957. From there
         * the nineteen md_ fields run without a gap to md_stub_titleframe_lesspadding at
         * 2131427975.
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
         * The medal_misc_ fields mix the two kinds. cover_count_down (2131428005),
         * curve_progressbar (2131428006) and recent_games_game (2131428012) are constants. The
         * other eight, including this one at 2131428001, are blank finals set in the static block.
         * The values 2131428003, 2131428004 and 2131428011 in this span are not assigned in this
         * class.
         */
        public static final int medal_misc_card_transfers;
        public static final int medal_misc_color_transition;
        public static final int medal_misc_cover_count_down = 2131428005;
        public static final int medal_misc_curve_progressbar = 2131428006;
        public static final int medal_misc_dialog_user;
        public static final int medal_misc_knockout_item;
        public static final int medal_misc_knockout_row;
        public static final int medal_misc_line_view;
        public static final int medal_misc_recent_games_game = 2131428012;
        public static final int medal_misc_transfer_line_view;
        public static final int medal_misc_transfers;
        public static final int mobile_number_entrance = 2131428015;
        public static final int more_button_logo_title = 2131428017;
        public static final int native_banner = 2131428018;
        /**
         * The fifteen notification_ fields run without a gap from 2131428019 to 2131428033.
         * nr_menu_item resumes at 2131428034.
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

        public static final int nr_menu_item = 2131428034;
        public static final int nr_menu_item_icon = 2131428035;
        public static final int nr_menu_item_text = 2131428036;
        public static final int nr_status_bar = 2131428037;
        public static final int nr_toolbar_basic = 2131428038;
        public static final int nr_toolbar_basic_wrapper = 2131428039;
        public static final int number_picker_with_selector_wheel = 2131428040;
        /**
         * payment_final_result (2131428041) and payment_final_result_test (2131428042) are
         * adjacent but separate. The _test suffix is part of the name only.
         */
        public static final int payment_final_result = 2131428041;
        public static final int payment_final_result_test = 2131428042;
        public static final int payment_view = 2131428043;
        public static final int register_code_entrance = 2131428045;
        public static final int select_dialog_item_material = 2131428046;
        public static final int select_dialog_multichoice_material = 2131428047;
        public static final int select_dialog_singlechoice_material = 2131428048;
        public static final int spinner = 2131428051;
        public static final int spring_dot_layout = 2131428052;
        public static final int support_simple_spinner_dropdown_item = 2131428053;
        public static final int tagview_item = 2131428054;
        public static final int tapsell_app_installation_banner_ad_template = 2131428055;
        public static final int tapsell_app_installation_video_ad_template = 2131428056;
        public static final int tapsell_content_banner_ad_template = 2131428057;
        public static final int tapsell_content_video_ad_template = 2131428058;
        public static final int tapsell_small_content_banner_ad_template = 2131428059;

        public static final int timer = 2131428061;
        public static final int toolbar = 2131428062;
        /**
         * The eleven tw__ layout fields run from 2131428063 to 2131428073. tw__composer_view here
         * (2131428066) is a different value from ViewIds.tw__composer_view (2131298218).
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
         * The uv_ run spans 2131428075 to 2131428203 with several gaps. For example,
         * uv_bottom_navigation_bar (2131428081) is followed by uv_bucket_row at 2131428085, so
         * 2131428082 to 2131428084 are not assigned here.
         */
        public static final int uv_2logo_text = 2131428075;
        public static final int uv_activity_conductor = 2131428076;
        public static final int uv_activity_conductor_drawer = 2131428077;
        public static final int uv_animate = 2131428078;
        public static final int uv_animate_wrap = 2131428079;
        public static final int uv_auto_complete_text = 2131428080;
        public static final int uv_bottom_navigation_bar = 2131428081;
        public static final int uv_bucket_row = 2131428085;
        public static final int uv_button_logo = 2131428086;
        public static final int uv_card = 2131428089;
        public static final int uv_card_padded = 2131428090;
        public static final int uv_comment = 2131428092;
        public static final int uv_comment_reminder_date = 2131428093;
        public static final int uv_comment_reply = 2131428094;
        public static final int uv_conductor_root_view = 2131428095;
        public static final int uv_cover = 2131428097;
        public static final int uv_cover_badge = 2131428098;
        public static final int uv_cover_badge_text = 2131428099;
        public static final int uv_cover_bottom_image2 = 2131428100;
        public static final int uv_cover_forecast_match_row = 2131428101;
        public static final int uv_cover_image2 = 2131428102;
        public static final int uv_cover_logo_title_sub = 2131428103;
        public static final int uv_cover_match_row = 2131428104;
        public static final int uv_cover_text = 2131428105;
        public static final int uv_cover_text_center = 2131428106;
        public static final int uv_cover_text_infovertical = 2131428107;
        public static final int uv_cover_title_infostart_infoend = 2131428108;
        public static final int uv_date_picker = 2131428109;
        public static final int uv_date_picker_gregorian = 2131428110;
        public static final int uv_date_viewer = 2131428111;
        public static final int uv_dialog = 2131428112;
        public static final int uv_dialog_controller_local_prompt = 2131428113;
        public static final int uv_dialog_local_prompt_dialog = 2131428114;

        public static final int uv_dialog_logo = 2131428115;
        public static final int uv_divider_horizontal = 2131428116;
        public static final int uv_divider_horizontal_padded = 2131428117;
        public static final int uv_divider_vertical = 2131428118;
        public static final int uv_divider_vertical_padded = 2131428119;
        public static final int uv_division = 2131428120;
        public static final int uv_division_bottom = 2131428121;
        public static final int uv_division_bottom_tab = 2131428122;
        public static final int uv_division_content = 2131428123;
        public static final int uv_division_tab = 2131428124;
        public static final int uv_division_toolbar = 2131428125;
        public static final int uv_drawable_text = 2131428127;

        public static final int uv_element_operation_controller = 2131428129;
        public static final int uv_expand_card_item = 2131428130;
        public static final int uv_expandable_element = 2131428132;
        public static final int uv_fab_sticky_list = 2131428133;
        public static final int uv_floating_list = 2131428135;
        public static final int uv_icon = 2131428136;
        public static final int uv_image = 2131428137;
        public static final int uv_image2 = 2131428138;
        public static final int uv_image_badge = 2131428139;
        public static final int uv_image_center = 2131428140;
        public static final int uv_image_fit_height = 2131428141;
        public static final int uv_image_fit_width = 2131428142;
        public static final int uv_index_logo_text = 2131428143;
        public static final int uv_input_text = 2131428144;
        public static final int uv_input_text_material = 2131428145;
        public static final int uv_insert = 2131428146;
        public static final int uv_justified_text = 2131428147;
        public static final int uv_justified_text_1 = 2131428148;

        public static final int uv_linear_view = 2131428150;
        /**
         * Blank final set to 2131428151, between uv_linear_view (2131428150) and
         * uv_list_background (2131428152). It is the only uv_ field in this group set in the
         * static block.
         */
        public static final int uv_list;
        public static final int uv_list_background = 2131428152;
        public static final int uv_loading = 2131428153;
        public static final int uv_loading_dialog = 2131428154;
        public static final int uv_loading_dialog_logo = 2131428155;
        public static final int uv_logo_text = 2131428156;
        public static final int uv_logo_text_badge = 2131428157;
        public static final int uv_logo_text_button = 2131428158;

        public static final int uv_logo_text_reminder = 2131428160;
        public static final int uv_logo_text_sub_image = 2131428161;
        public static final int uv_logo_text_sub_index = 2131428162;

        public static final int uv_logo_text_title_sub = 2131428164;

        public static final int uv_match_card = 2131428166;

        public static final int uv_navigation_bar_item = 2131428167;
        public static final int uv_network_list = 2131428168;
        public static final int uv_persian_date_picker = 2131428169;
        public static final int uv_pic_image = 2131428170;
        public static final int uv_radio = 2131428174;
        public static final int uv_reply = 2131428175;
        public static final int uv_selectable_list = 2131428176;
        public static final int uv_selectable_list_dialog = 2131428177;
        public static final int uv_serach = 2131428178;
        public static final int uv_slider = 2131428179;
        public static final int uv_small_logo_text = 2131428180;
        public static final int uv_space = 2131428181;
        public static final int uv_spinner = 2131428182;
        public static final int uv_spinner2 = 2131428183;
        public static final int uv_sticky_header = 2131428185;
        public static final int uv_tags = 2131428186;
        /**
         * The six uv_text2_ fields are consecutive, 2131428187 to 2131428192, ordered apart,
         * center, drawable, follow, logo, percent.
         */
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
        public static final int uv_weight_list_top_element = 2131428201;
        public static final int uv_wrap_card = 2131428203;
        public static final int video_detail = 2131428204;
        public static final int video_limit_height = 2131428205;
        public static final int video_match_height = 2131428206;
        public static final int video_player = 2131428207;
        public static final int wonderpush_error_layout = 2131428209;
        public static final int wonderpush_notification_map_dialog = 2131428210;
        /**
         * worm_dot_layout (2131428211) is the highest value in LayoutIds. ViewIds.worm_dot
         * (2131298553) has a similar name but is an unrelated value in the other group.
         */
        public static final int worm_dot_layout = 2131428211;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each of the nine blank finals declared above in this group gets its single
            // assignment here. Reading any of them initializes LayoutIds only, not ViewIds.
            // Leaving one out, or assigning one twice, is a compile error.
            medal_misc_card_transfers = 2131428001;
            medal_misc_color_transition = 2131428002;
            medal_misc_dialog_user = 2131428007;
            medal_misc_knockout_item = 2131428008;
            medal_misc_knockout_row = 2131428009;
            medal_misc_line_view = 2131428010;
            medal_misc_transfer_line_view = 2131428013;
            medal_misc_transfers = 2131428014;
            uv_list = 2131428151;
        }
    }
}
