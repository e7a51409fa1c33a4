/*
 * Collects int-valued static fields that other code reads by name, such as StringIds.cancel, in
 * place of writing the numbers inline. There are no methods, and each field gets its value only
 * from its own initializer when the class is first initialized. The fields appear in name order,
 * and their values rise in that same order from 2131951616 to 2131952465, so no value is repeated.
 */
package app.ids;

/**
 * The class is abstract but has no abstract methods, so new StringIds() is rejected while a
 * subclass could still be created, and that subclass would share these static fields rather than
 * get copies. All 340 fields fall inside one span of 850 numbers, 2131951616 through 2131952465,
 * so 510 numbers in that span belong to no field here.
 */
public abstract class StringIds {
    /**
     * Java identifiers cannot begin with a digit, which is why these three names carry a leading
     * underscore; their values are consecutive, 2131951616, 2131951617 and 2131951618.
     */
    public static int _1 = 2131951616;
    public static int _2 = 2131951617;
    public static int _3 = 2131951618;
    /**
     * Jumps by 28 from _3, since 2131951646 minus 2131951618 is 28, so no field here holds
     * 2131951619 through 2131951645.
     */
    public static int accept = 2131951646;
    public static int access_folder = 2131951647;
    public static int activate_the_display_of_word_suggestions_while_typing = 2131951648;
    public static int activate_the_sound_feedback_for_keystrokes = 2131951649;
    public static int activate_voice_keyboard = 2131951650;
    public static int ad = 2131951651;
    public static int ad_is_loading = 2131951652;
    /**
     * Like every field here it is public static int but not final, so it is not a compile-time
     * constant: callers read its current value at run time rather than having the number copied
     * into their own compiled code, and it cannot be used as a case label in a switch.
     */
    public static int admob_app_id = 2131951653;
    public static int af = 2131951654;
    public static int afrikaans = 2131951655;
    public static int al = 2131951656;
    public static int all = 2131951657;
    public static int allow_access_to_whatsapp_media_folder = 2131951658;
    public static int allow_save_status_to_delete_this_photo = 2131951659;
    public static int already_saved = 2131951660;
    public static int am = 2131951661;
    /**
     * The number 2131951662 is skipped between am at 2131951661 and this field, so values are not
     * always contiguous even within one alphabetical stretch.
     */
    public static int app_language = 2131951663;
    public static int app_name = 2131951664;
    public static int app_name_main = 2131951665;
    /**
     * Sits 13 above app_name_main, since 2131951678 minus 2131951665 is 13, leaving 2131951666
     * through 2131951677 unassigned in this class.
     */
    public static int ar = 2131951678;
    public static int arabic = 2131951679;
    public static int audio_permission_dialogue_message = 2131951680;
    public static int auto_complete = 2131951681;
    public static int auto_completion_error = 2131951682;
    public static int aws_prediction_error = 2131951683;
    public static int az = 2131951684;
    public static int azerbaijani = 2131951685;
    public static int backgrounds = 2131951686;
    public static int bengali = 2131951687;
    public static int bg = 2131951688;
    public static int bn = 2131951689;
    public static int bulgarian = 2131951696;
    public static int ca = 2131951697;
    public static int cancel = 2131951708;
    public static int ceb = 2131951709;
    public static int chinese = 2131951713;
    public static int colors = 2131951715;
    /**
     * Because the fields are not final, any code that can see them can assign a new value, for
     * example StringIds.cancel = 0, and later readers then get that value; since they are also not
     * volatile, a write from one thread is not guaranteed to be seen by another without
     * synchronization.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951716;
    public static int conversation = 2131951735;
    public static int countinue = 2131951737;
    public static int cs = 2131951738;
    public static int cst = 2131951739;
    public static int cy = 2131951740;
    public static int czech = 2131951741;
    public static int da = 2131951742;
    public static int danish = 2131951743;
    public static int dark_theme = 2131951744;
    public static int de = 2131951745;
    public static int default_notification_channel_id = 2131951746;
    public static int default_notification_channel_name = 2131951747;
    public static int delete = 2131951749;
    public static int deleted = 2131951750;
    public static int deny = 2131951751;
    public static int design_your_own_keyboard_theme = 2131951752;
    public static int device_not_supported = 2131951753;
    public static int disable_keyboard = 2131951754;
    public static int dismiss = 2131951755;
    public static int done = 2131951756;
    public static int download = 2131951757;
    public static int dutch = 2131951758;
    public static int easy_voice_typing = 2131951776;
    public static int el = 2131951777;
    public static int en_gb = 2131951778;
    public static int enable_keyboard = 2131951779;
    public static int english = 2131951780;
    /**
     * Java places no practical limit on identifier length, so this long name compiles, and every
     * reference must spell it exactly as written.
     */
    public static int enjoy_seamless_voice_typing_in_english_if_you_re_happy_with_this_feature_let_us_know_by_leaving_a_5_star_rating = 2131951781;
    public static int eo = 2131951782;
    public static int error_occurred_while_saving_the_recording = 2131951785;
    public static int error_occurred_while_starting_recording = 2131951786;
    public static int error_recognizer = 2131951787;
    public static int es = 2131951788;
    public static int estonian = 2131951789;
    public static int et = 2131951790;
    public static int eu = 2131951791;
    /**
     * A gap of 54 opens here: eu holds 2131951791 and this field holds 2131951845.
     */
    public static int fa = 2131951845;
    public static int failed_to_delete_the_audio_file = 2131951848;
    public static int favorites = 2131951852;
    public static int feedback = 2131951854;
    public static int fi = 2131951855;
    public static int file_already_saved = 2131951856;
    public static int find_language = 2131951857;
    public static int fr = 2131951858;
    public static int french = 2131951859;
    public static int fy = 2131951860;
    public static int gcm_defaultSenderId = 2131951861;
    public static int gd = 2131951862;
    public static int georgian = 2131951863;
    public static int german = 2131951864;
    public static int gl = 2131951865;
    public static int google_api_key = 2131951866;
    public static int google_app_id = 2131951867;
    public static int google_crash_reporting_api_key = 2131951868;
    public static int google_storage_bucket = 2131951869;
    public static int got_it = 2131951870;
    public static int gradients = 2131951871;
    public static int greek = 2131951872;
    public static int gu = 2131951873;
    public static int ha = 2131951874;
    public static int haw = 2131951875;
    public static int he = 2131951876;
    public static int hello_blank_fragment = 2131951877;
    public static int hi = 2131951878;
    public static int hindi = 2131951880;
    public static int history = 2131951881;
    public static int hmn = 2131951882;
    public static int home = 2131951883;
    public static int how_to_use = 2131951884;
    public static int hr = 2131951885;
    public static int ht = 2131951886;
    public static int hu = 2131951887;
    public static int hy = 2131951888;
    /**
     * Short names such as id, is, it, to, so and my compile because none of them is a reserved
     * word in Java; each is a plain int field like the rest.
     */
    public static int id = 2131951890;
    public static int image = 2131951891;
    public static int image_here = 2131951892;
    public static int image_not_found = 2131951893;
    public static int indonesian = 2131951894;
    public static int is = 2131951895;
    public static int it = 2131951896;
    public static int italian = 2131951897;
    public static int ja = 2131951899;
    public static int japanese = 2131951900;
    public static int jedy_apps_sdk_feature_title_1 = 2131951908;
    public static int jedy_apps_sdk_feature_title_2 = 2131951909;
    public static int jedy_apps_sdk_feature_title_3 = 2131951910;
    /**
     * Rises 38 from the field before it, since 2131951948 minus 2131951910 is 38.
     */
    public static int jv = 2131951948;
    public static int ka = 2131951949;
    public static int key_preview = 2131951950;
    public static int keyboard = 2131951951;
    public static int keyboard_already_activitaed = 2131951952;
    public static int keyboard_already_switched = 2131951953;
    public static int keyboard_language = 2131951954;
    public static int keyboard_not_enabled = 2131951955;
    public static int km = 2131951956;
    public static int kn = 2131951957;
    public static int ko = 2131951958;
    public static int korean = 2131951959;
    public static int ku = 2131951960;
    public static int ky = 2131951961;
    public static int language = 2131951962;
    public static int language_not_supported = 2131951963;
    public static int language_selection = 2131951964;
    public static int languages = 2131951965;
    public static int light_theme = 2131951966;
    public static int listen = 2131951967;
    public static int listening = 2131951968;
    public static int lo = 2131951969;
    public static int loading_ad = 2131951970;
    public static int loading_please_wait = 2131951971;
    /**
     * Starts an unbroken run of 36 fields, from this one at 2131951972 to local_vietnamese at
     * 2131952007, in which each value is exactly one more than the one before; 2131952007 minus
     * 2131951972 is 35, one step fewer than the field count.
     */
    public static int local_afrikaans = 2131951972;
    public static int local_arabic = 2131951973;
    public static int local_azerbaijani = 2131951974;
    public static int local_bengali = 2131951975;
    public static int local_bulgarian = 2131951976;
    public static int local_chinese = 2131951977;
    public static int local_czech = 2131951978;
    public static int local_danish = 2131951979;
    public static int local_dutch = 2131951980;
    public static int local_english = 2131951981;
    public static int local_estonian = 2131951982;
    public static int local_french = 2131951983;
    public static int local_georgian = 2131951984;
    public static int local_german = 2131951985;
    public static int local_greek = 2131951986;
    public static int local_hebrew = 2131951987;
    public static int local_hindi = 2131951988;
    public static int local_indonesian = 2131951989;
    public static int local_italian = 2131951990;
    public static int local_japanese = 2131951991;
    public static int local_korean = 2131951992;
    public static int local_malay = 2131951993;
    public static int local_nepali = 2131951994;
    public static int local_norwegian = 2131951995;
    public static int local_persian = 2131951996;
    public static int local_polish = 2131951997;
    public static int local_portuguese = 2131951998;
    public static int local_romanian = 2131951999;
    public static int local_russian = 2131952000;
    public static int local_spanish = 2131952001;
    public static int local_thai = 2131952002;
    public static int local_turkish = 2131952003;
    public static int local_ukrainian = 2131952004;
    public static int local_urdu = 2131952005;
    public static int local_uzbek = 2131952006;
    public static int local_vietnamese = 2131952007;
    public static int lt = 2131952008;
    public static int lv = 2131952009;
    /**
     * Skips 22 numbers after lv, because 2131952032 minus 2131952009 is 23.
     */
    public static int malay = 2131952032;
    /**
     * Another jump, this time of 66, from malay at 2131952032 to 2131952098.
     */
    public static int menu_home = 2131952098;
    public static int menu_status_saver = 2131952099;
    public static int mg = 2131952100;
    public static int mi = 2131952101;
    public static int mk = 2131952102;
    public static int ml = 2131952103;
    public static int mn = 2131952104;
    public static int modified_special_words_for_separators = 2131952105;
    public static int modified_word_separators = 2131952106;
    public static int mr = 2131952107;
    public static int ms = 2131952108;
    public static int mt = 2131952109;
    /**
     * Jumps 63 from mt, at 2131952109, to 2131952172.
     */
    public static int my = 2131952172;
    /**
     * Begins a run of 23 consecutive values, 2131952176 through not_supported at 2131952198; the
     * next field, open_this_app_to_b_download_b, then sits 12 higher at 2131952210.
     */
    public static int nb = 2131952176;
    public static int ne = 2131952177;
    public static int nepali = 2131952178;
    public static int new_translate = 2131952179;
    public static int next = 2131952180;
    public static int nl = 2131952181;
    public static int no_audio_recoded = 2131952182;
    public static int no_favourites_found = 2131952183;
    public static int no_files_will_be_accessed_or_deleted_nor_uploaded_without_your_permission = 2131952184;
    public static int no_history_found = 2131952185;
    public static int no_images_found = 2131952186;
    public static int no_language_found = 2131952187;
    public static int no_more_next_item_found = 2131952188;
    public static int no_saved_found = 2131952189;
    public static int no_text_copied = 2131952190;
    public static int no_text_found_to_share = 2131952191;
    public static int no_text_to_speak = 2131952192;
    public static int no_text_to_translate = 2131952193;
    public static int no_text_translate = 2131952194;
    public static int no_videos_found = 2131952195;
    public static int none = 2131952196;
    public static int norwegian = 2131952197;
    public static int not_supported = 2131952198;
    public static int open_this_app_to_b_download_b = 2131952210;
    public static int open_whatsapp_status = 2131952211;
    public static int pa = 2131952212;
    public static int paste = 2131952214;
    public static int permission_denied = 2131952219;
    public static int persian = 2131952220;
    public static int pick_a_theme_you_like_and_nget_started = 2131952221;
    public static int picture_saved = 2131952222;
    public static int pl = 2131952223;
    public static int please_click_back_again_to_exit = 2131952224;
    public static int please_grant_permission_first = 2131952225;
    public static int polish = 2131952226;
    public static int portuguese = 2131952227;
    public static int prediction = 2131952228;
    public static int press_listening = 2131952229;
    public static int preview_bigger_key_which_is_tapped = 2131952230;
    public static int previous = 2131952231;
    public static int privacy_policy = 2131952232;
    public static int project_id = 2131952233;
    public static int ps = 2131952234;
    public static int pt = 2131952235;
    public static int rate_us = 2131952236;
    public static int recent = 2131952237;
    public static int recode = 2131952238;
    public static int recording_started = 2131952239;
    public static int ro = 2131952240;
    public static int romanian = 2131952241;
    public static int ru = 2131952242;
    public static int russian = 2131952243;
    public static int same_languges = 2131952251;
    public static int saved = 2131952252;
    public static int sd = 2131952253;
    public static int setting = 2131952258;
    public static int settings = 2131952259;
    public static int share = 2131952260;
    public static int si = 2131952261;
    public static int sk = 2131952264;
    public static int skip = 2131952265;
    public static int sl = 2131952266;
    public static int sm = 2131952267;
    public static int sn = 2131952268;
    public static int so = 2131952269;
    public static int sound_on_keypress = 2131952270;
    public static int spacebar_and_puntuationautomatically_inserts_first_word = 2131952271;
    public static int spanish = 2131952272;
    public static int speach_in = 2131952273;
    public static int speech_in_arabic = 2131952274;
    public static int speech_in_english = 2131952275;
    public static int speech_in_hindi = 2131952276;
    public static int speech_in_indonesian = 2131952277;
    public static int speech_in_portuguese = 2131952278;
    public static int speech_in_spanish = 2131952279;
    public static int speech_prompt = 2131952280;
    public static int sr = 2131952281;
    /**
     * The number 2131952282 is unused, because sr holds 2131952281 and this field holds
     * 2131952283.
     */
    public static int status_saver = 2131952283;
    public static int step_1_switch = 2131952284;
    public static int step_2_switch = 2131952285;
    public static int storage_permission = 2131952286;
    public static int su = 2131952287;
    public static int sv = 2131952288;
    public static int sw = 2131952289;
    public static int switch_keyboard = 2131952290;
    public static int switch_voice_keyboard = 2131952291;
    public static int t1 = 2131952292;
    public static int ta = 2131952293;
    public static int tap_to_apply = 2131952294;
    public static int te = 2131952295;
    public static int test_here = 2131952296;
    public static int text_copied = 2131952297;
    public static int text_translation = 2131952298;
    public static int tg = 2131952299;
    public static int th = 2131952300;
    public static int thai = 2131952301;
    public static int theme = 2131952302;
    public static int theme_applied = 2131952303;
    public static int theme_preview = 2131952304;
    public static int themes = 2131952305;
    public static int to = 2131952306;
    public static int to_save_status_allow_status_saver_access_to_your_device_s_storage = 2131952307;
    public static int tr = 2131952308;
    public static int translate = 2131952309;
    public static int translation = 2131952310;
    /**
     * The largest step in the list, 123, from translation at 2131952310 up to 2131952433; the run
     * then stays consecutive through zh.
     */
    public static int turkish = 2131952433;
    public static int type_in_here = 2131952434;
    public static int uk = 2131952435;
    public static int ukrainian = 2131952436;
    public static int ur = 2131952437;
    public static int urdu = 2131952438;
    public static int usage_guide = 2131952439;
    public static int uz = 2131952440;
    public static int uzbek = 2131952441;
    public static int vi = 2131952442;
    public static int vibrate_on_key_press = 2131952443;
    public static int vibrate_the_device_by_key_tap = 2131952444;
    public static int video = 2131952445;
    public static int video_saved = 2131952446;
    public static int videos = 2131952447;
    public static int vietnamese = 2131952448;
    public static int view_status_from_whatsapp = 2131952449;
    public static int voice_keyboard = 2131952450;
    public static int voice_keyboard_me = 2131952451;
    public static int voice_recode = 2131952452;
    public static int voice_recorder = 2131952453;
    public static int voice_typing_keyboard = 2131952454;
    public static int voice_typing_n_keyboard = 2131952455;
    public static int wa_status = 2131952456;
    public static int welcome_to_conversation_translation = 2131952458;
    public static int whatsapp = 2131952459;
    public static int whatsapp_business = 2131952460;
    public static int write_here_to_test = 2131952461;
    public static int xh = 2131952462;
    public static int your_keyboard_is_100_safe = 2131952463;
    public static int yue_hant_hk = 2131952464;
    /**
     * Last and highest value, 2131952465, which is 15531182 below Integer.MAX_VALUE of 2147483647,
     * so values added above it still fit in an int without wrapping to a negative number. The
     * lowest ResourceIds value, 2132148224, is 195759 higher still, so the two classes share no
     * value.
     */
    public static int zh = 2131952465;
}
