/*
 * Maps each name to a fixed int through one public static field per name, with no methods or
 * instance state; other code reads a number as LayoutIds.<name>. Values rise strictly in
 * declaration order, and that order is plain string order of the names, so digits sort before
 * letters and "10" sorts before "2". Each value comes only from its own literal initializer, so
 * moving a line changes no number. The fields are not final, so they are not constant expressions:
 * every read fetches the current value at run time, they cannot serve as switch case labels, and
 * any code may assign them.
 */
package app.ids;

/**
 * Being abstract, the class cannot be instantiated directly; its fields are static, so every
 * reader shares the single copy of each value.
 */
public abstract class LayoutIds {

    /**
     * The activity_ names hold an unbroken run from 2131558428 to 2131558445, so each differs from
     * the one above by exactly one.
     */
    public static  int activity_app_language = 2131558428;

    public static  int activity_enable_bottom_sheet = 2131558429;

    public static  int activity_favorites = 2131558430;

    public static  int activity_history = 2131558431;

    public static  int activity_into = 2131558432;

    public static  int activity_keyboard_activate = 2131558433;

    public static  int activity_language = 2131558434;

    public static  int activity_main = 2131558435;

    public static  int activity_main_dashboard = 2131558436;

    public static  int activity_new_translation = 2131558437;

    public static  int activity_permission_wali = 2131558438;

    public static  int activity_preview = 2131558439;

    public static  int activity_sugession_theme = 2131558440;

    public static  int activity_theme_checking = 2131558441;

    public static  int activity_translation = 2131558442;

    public static  int activity_voice_recode = 2131558443;

    public static  int activity_wali_enable_switch = 2131558444;

    public static  int activity_wali_starting = 2131558445;

    /**
     * After activity_wali_starting at 2131558445 the values jump to 2131558448; no field in these
     * four classes holds 2131558446 or 2131558447.
     */
    public static  int after_translation_layout = 2131558448;

    public static  int app_notification_layout = 2131558449;

    public static  int app_notification_layout_extended = 2131558450;

    public static  int app_notification_layout_small = 2131558451;

    public static  int app_update_dialog = 2131558452;

    /**
     * app_update_dialog is 2131558452 and this is 2131558455, so 2131558453 and 2131558454 are
     * skipped.
     */
    public static  int befor_interstitial_dialog = 2131558455;

    public static  int bottom_theme_preview = 2131558456;

    /**
     * String order puts one, three, two in that sequence, so card_layout_two gets the highest of
     * the three numbers, 2131558461, and card_layout_three the middle one.
     */
    public static  int card_layout_one = 2131558459;

    public static  int card_layout_three = 2131558460;

    public static  int card_layout_two = 2131558461;

    public static  int category_item = 2131558462;

    public static  int conversation_items_layout_left = 2131558463;

    public static  int conversation_items_layout_right = 2131558464;

    public static  int delete_dialog = 2131558467;

    /**
     * Sixteen numbers, 2131558468 through 2131558483, lie unused between delete_dialog and
     * emoji_key_text.
     */
    public static  int emoji_key_text = 2131558484;

    /**
     * After a skip of ten numbers, fcm_notification_view at 2131558495 opens a contiguous block
     * that runs through all sixteen fragment_ fields up to 2131558511.
     */
    public static  int fcm_notification_view = 2131558495;

    public static  int fragment_all_themes = 2131558496;

    public static  int fragment_conversation = 2131558497;

    public static  int fragment_favourite = 2131558498;

    public static  int fragment_history = 2131558499;

    public static  int fragment_home_translation = 2131558500;

    public static  int fragment_listing = 2131558501;

    public static  int fragment_midea_player = 2131558502;

    public static  int fragment_recode = 2131558503;

    public static  int fragment_status_saver = 2131558504;

    public static  int fragment_translation = 2131558505;

    public static  int fragment_voice_recoder = 2131558506;

    public static  int fragment_wali_images = 2131558507;

    public static  int fragment_wali_saved = 2131558508;

    public static  int fragment_wali_setting = 2131558509;

    public static  int fragment_wali_theme = 2131558510;

    public static  int fragment_wali_videos = 2131558511;

    /**
     * Eleven numbers, 2131558512 through 2131558522, are skipped before this field.
     */
    public static  int history_items_layout = 2131558523;

    /**
     * The intro layouts follow the same one, three, two ordering as the card layouts, taking
     * 2131558526 to 2131558528.
     */
    public static  int intro_layout_one = 2131558526;

    public static  int intro_layout_three = 2131558527;

    public static  int intro_layout_two = 2131558528;

    /**
     * A gap of 24 numbers precedes this field, and list_divider_text is followed by the widest gap
     * in the class: 118 numbers, from 2131558556 to 2131558673.
     */
    public static  int language_list_item = 2131558553;

    public static  int language_selection_item = 2131558554;

    public static  int list_divider_text = 2131558555;

    /**
     * From here through new_native_medium_media_shimer the values run unbroken from 2131558674 to
     * 2131558683; "my" sorts before "native", which sorts before "new" because a comes before e.
     */
    public static  int my_keybaord_view = 2131558674;

    public static  int native_keyboard_ad = 2131558675;

    public static  int native_large_ad = 2131558676;

    public static  int native_remote_banner_ad = 2131558677;

    public static  int new_native_banner_admob = 2131558678;

    public static  int new_native_banner_shimer = 2131558679;

    public static  int new_native_large_media_admob = 2131558680;

    public static  int new_native_large_media_shimer = 2131558681;

    public static  int new_native_medium_media_admob = 2131558682;

    public static  int new_native_medium_media_shimer = 2131558683;

    public static  int rating_dialog_box = 2131558700;

    /**
     * Sixteen numbers are skipped before rating_dialog_box, and rcv_layyout_maian precedes
     * recoded_item_layout because c sorts before e.
     */
    public static  int rcv_layyout_maian = 2131558701;

    public static  int recoded_item_layout = 2131558702;

    /**
     * Small skips separate neighbours here: one number before segussion_item, three before the
     * shimmer pair, two before statues_item_layout, and one each before tabs_item_view and
     * theme_null_preview.
     */
    public static  int segussion_item = 2131558704;

    public static  int shimmer_native_remote_banner_ad = 2131558708;

    public static  int shimmer_native_remote_medium_ad = 2131558709;

    public static  int simple_translation_layout = 2131558710;

    public static  int solid_theme_item_layout = 2131558711;

    public static  int solid_theme_item_layout_new = 2131558712;

    public static  int statues_item_layout = 2131558715;

    public static  int storage_permission_dialog = 2131558716;

    public static  int tabs_item_view = 2131558718;

    /**
     * From theme_null_preview at 2131558720 to the last field at 2131558825 the values form one
     * unbroken run of 106 numbers, one per field.
     */
    public static  int theme_null_preview = 2131558720;

    public static  int theme_tabs_item_view = 2131558721;

    public static  int user_guide_dialog = 2131558722;

    public static  int voice_theme_design_preview = 2131558723;

    public static  int wa_folder_access_dilog = 2131558724;

    /**
     * Within each numbered series the string order is 1, 10, 11, 12, 2 through 9, so for a series
     * starting at base B, index 1 is B, indexes 10 to 12 are B + N - 9 and indexes 2 to 9 are B +
     * N + 2. Example: base 2131558725 gives _5 = 2131558725 + 7 = 2131558732, as declared below.
     */
    public static  int wali_conversation_wali_1 = 2131558725;

    public static  int wali_conversation_wali_10 = 2131558726;

    public static  int wali_conversation_wali_11 = 2131558727;

    public static  int wali_conversation_wali_12 = 2131558728;

    public static  int wali_conversation_wali_2 = 2131558729;

    public static  int wali_conversation_wali_3 = 2131558730;

    public static  int wali_conversation_wali_4 = 2131558731;

    public static  int wali_conversation_wali_5 = 2131558732;

    public static  int wali_conversation_wali_6 = 2131558733;

    public static  int wali_conversation_wali_7 = 2131558734;

    public static  int wali_conversation_wali_8 = 2131558735;

    public static  int wali_conversation_wali_9 = 2131558736;

    /**
     * background sorts before gradient, so this field sits between the two numbered series and
     * each gradient_N is exactly 13 above the matching plain _N; gradient_1 is 2131558738 against
     * 2131558725.
     */
    public static  int wali_conversation_wali_background = 2131558737;

    public static  int wali_conversation_wali_gradient_1 = 2131558738;

    public static  int wali_conversation_wali_gradient_10 = 2131558739;

    public static  int wali_conversation_wali_gradient_11 = 2131558740;

    public static  int wali_conversation_wali_gradient_12 = 2131558741;

    public static  int wali_conversation_wali_gradient_2 = 2131558742;

    public static  int wali_conversation_wali_gradient_3 = 2131558743;

    public static  int wali_conversation_wali_gradient_4 = 2131558744;

    public static  int wali_conversation_wali_gradient_5 = 2131558745;

    public static  int wali_conversation_wali_gradient_6 = 2131558746;

    public static  int wali_conversation_wali_gradient_7 = 2131558747;

    public static  int wali_conversation_wali_gradient_8 = 2131558748;

    public static  int wali_conversation_wali_gradient_9 = 2131558749;

    public static  int wali_emoji_1 = 2131558750;

    /**
     * Digits sort before letters, so wali_emoji_1 at 2131558750 comes before wali_emoji_black at
     * 2131558751.
     */
    public static  int wali_emoji_black = 2131558751;

    /**
     * The input layout series repeats the conversation pattern with base 2131558752; for example
     * _10 is 2131558752 + 10 - 9 = 2131558753.
     */
    public static  int wali_input_layout_1 = 2131558752;

    public static  int wali_input_layout_10 = 2131558753;

    public static  int wali_input_layout_11 = 2131558754;

    public static  int wali_input_layout_12 = 2131558755;

    public static  int wali_input_layout_2 = 2131558756;

    public static  int wali_input_layout_3 = 2131558757;

    public static  int wali_input_layout_4 = 2131558758;

    public static  int wali_input_layout_5 = 2131558759;

    public static  int wali_input_layout_6 = 2131558760;

    public static  int wali_input_layout_7 = 2131558761;

    public static  int wali_input_layout_8 = 2131558762;

    public static  int wali_input_layout_9 = 2131558763;

    /**
     * As with the conversation series, this background field puts each input gradient_N 13 above
     * its plain _N, e.g. _9 at 2131558763 and gradient_9 at 2131558776.
     */
    public static  int wali_input_layout_background = 2131558764;

    public static  int wali_input_layout_gradient_1 = 2131558765;

    public static  int wali_input_layout_gradient_10 = 2131558766;

    public static  int wali_input_layout_gradient_11 = 2131558767;

    public static  int wali_input_layout_gradient_12 = 2131558768;

    public static  int wali_input_layout_gradient_2 = 2131558769;

    public static  int wali_input_layout_gradient_3 = 2131558770;

    public static  int wali_input_layout_gradient_4 = 2131558771;

    public static  int wali_input_layout_gradient_5 = 2131558772;

    public static  int wali_input_layout_gradient_6 = 2131558773;

    public static  int wali_input_layout_gradient_7 = 2131558774;

    public static  int wali_input_layout_gradient_8 = 2131558775;

    public static  int wali_input_layout_gradient_9 = 2131558776;

    /**
     * The popup series has no background field, so its gradient_N values sit exactly 12 above the
     * plain ones: _1 is 2131558777 and gradient_1 is 2131558789.
     */
    public static  int wali_kbd_popup_layout_1 = 2131558777;

    public static  int wali_kbd_popup_layout_10 = 2131558778;

    public static  int wali_kbd_popup_layout_11 = 2131558779;

    public static  int wali_kbd_popup_layout_12 = 2131558780;

    public static  int wali_kbd_popup_layout_2 = 2131558781;

    public static  int wali_kbd_popup_layout_3 = 2131558782;

    public static  int wali_kbd_popup_layout_4 = 2131558783;

    public static  int wali_kbd_popup_layout_5 = 2131558784;

    public static  int wali_kbd_popup_layout_6 = 2131558785;

    public static  int wali_kbd_popup_layout_7 = 2131558786;

    public static  int wali_kbd_popup_layout_8 = 2131558787;

    public static  int wali_kbd_popup_layout_9 = 2131558788;

    public static  int wali_kbd_popup_layout_gradient_1 = 2131558789;

    public static  int wali_kbd_popup_layout_gradient_10 = 2131558790;

    public static  int wali_kbd_popup_layout_gradient_11 = 2131558791;

    public static  int wali_kbd_popup_layout_gradient_12 = 2131558792;

    public static  int wali_kbd_popup_layout_gradient_2 = 2131558793;

    public static  int wali_kbd_popup_layout_gradient_3 = 2131558794;

    public static  int wali_kbd_popup_layout_gradient_4 = 2131558795;

    public static  int wali_kbd_popup_layout_gradient_5 = 2131558796;

    public static  int wali_kbd_popup_layout_gradient_6 = 2131558797;

    public static  int wali_kbd_popup_layout_gradient_7 = 2131558798;

    public static  int wali_kbd_popup_layout_gradient_8 = 2131558799;

    public static  int wali_kbd_popup_layout_gradient_9 = 2131558800;

    /**
     * The key preview series repeats the conversation shape with base 2131558801, background at
     * 2131558813 and gradients from 2131558814.
     */
    public static  int wali_key_preview_1 = 2131558801;

    public static  int wali_key_preview_10 = 2131558802;

    public static  int wali_key_preview_11 = 2131558803;

    public static  int wali_key_preview_12 = 2131558804;

    public static  int wali_key_preview_2 = 2131558805;

    public static  int wali_key_preview_3 = 2131558806;

    public static  int wali_key_preview_4 = 2131558807;

    public static  int wali_key_preview_5 = 2131558808;

    public static  int wali_key_preview_6 = 2131558809;

    public static  int wali_key_preview_7 = 2131558810;

    public static  int wali_key_preview_8 = 2131558811;

    public static  int wali_key_preview_9 = 2131558812;

    public static  int wali_key_preview_background = 2131558813;

    public static  int wali_key_preview_gradient_1 = 2131558814;

    public static  int wali_key_preview_gradient_10 = 2131558815;

    public static  int wali_key_preview_gradient_11 = 2131558816;

    public static  int wali_key_preview_gradient_12 = 2131558817;

    public static  int wali_key_preview_gradient_2 = 2131558818;

    public static  int wali_key_preview_gradient_3 = 2131558819;

    public static  int wali_key_preview_gradient_4 = 2131558820;

    public static  int wali_key_preview_gradient_5 = 2131558821;

    public static  int wali_key_preview_gradient_6 = 2131558822;

    public static  int wali_key_preview_gradient_7 = 2131558823;

    public static  int wali_key_preview_gradient_8 = 2131558824;

    /**
     * At 2131558825 this is the largest value in the class; MenuIds starts at 2131689472, so no
     * number is shared between the two classes.
     */
    public static  int wali_key_preview_gradient_9 = 2131558825;


}
