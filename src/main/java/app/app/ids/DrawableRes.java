/*
 * Maps names to integer identifiers, one public static int field per name, so other code can pass
 * or compare an identifier by name rather than by its number. The fields are not final, so they
 * are not compile-time constants. Readers fetch the current value at run time, the names cannot be
 * used as switch case labels, and any code may assign a new value that every later reader in the
 * process then sees. Going down the listing, the names run in character-code order and each value
 * is larger than the one above it, so no two fields share a value.
 */
package app.ids;

/**
 * Abstract with no abstract members and no declared constructor, so it cannot be created with new,
 * though a subclass could be. Its fields are reached through the class name. The first use of any
 * field initializes the class, which runs every assignment below from top to bottom.
 */
public abstract class DrawableRes {
    /**
     * The first three values are consecutive, 2131230865 to 2131230867, but that run ends at
     * add_translation. Later values are not dense, so no identifier should be derived by adding an
     * offset to another one.
     */
    public static int activate_icon                      = 2131230865;
    public static int activate_keyboard                  = 2131230866;
    public static int add_translation                    = 2131230867;
    /**
     * No field holds 2131230868 through 2131230870: the value jumps from 2131230867 to 2131230871
     * here. Adding one to add_translation therefore yields an integer that no name in this class
     * maps to.
     */
    public static int afghanistan_flag                   = 2131230871;
    public static int afrikaans_flag                     = 2131230872;
    public static int albania                            = 2131230873;
    /**
     * A wider jump, from 2131230873 to 2131230924, falls between albania and this field. Order by
     * value still matches order by name, and that is the only relationship the listing keeps
     * between neighbours.
     */
    public static int apply_button_resource_res          = 2131230924;
    public static int armenia                            = 2131230925;
    public static int arrow_left_side                    = 2131230926;
    public static int azeerbaijani_flag                  = 2131230929;
    public static int back_icon                          = 2131230930;
    /**
     * The twelve numbered fields run 1, 10, 11, 12, then 2 through 9, because names sort by
     * character and values follow that order. So background_theme_1 is 2131230935,
     * background_theme_10 is 2131230936 and background_theme_12 is 2131230938. Mapping a number n
     * to an identifier by adding n minus 1 to background_theme_1 would return background_theme_10
     * for n = 2.
     */
    public static int background_theme_1                 = 2131230935;
    public static int background_theme_10                = 2131230936;
    public static int background_theme_11                = 2131230937;
    public static int background_theme_12                = 2131230938;
    /**
     * The series resumes at 2 with 2131230939, four past background_theme_1, and
     * background_theme_9 ends the run at 2131230946. Any table indexed by theme number must
     * therefore list each field by name rather than compute it.
     */
    public static int background_theme_2                 = 2131230939;
    public static int background_theme_3                 = 2131230940;
    public static int background_theme_4                 = 2131230941;
    public static int background_theme_5                 = 2131230942;
    public static int background_theme_6                 = 2131230943;
    public static int background_theme_7                 = 2131230944;
    public static int background_theme_8                 = 2131230945;
    public static int background_theme_9                 = 2131230946;
    /**
     * backpress and backpress_icon hold the adjacent values 2131230947 and 2131230948. Although
     * one name extends the other, they are separate identifiers, and comparing one against the
     * other never gives equality.
     */
    public static int backpress                          = 2131230947;
    public static int backpress_icon                     = 2131230948;
    public static int basque                             = 2131230949;
    public static int belarusian                         = 2131230950;
    public static int bengali_flag                       = 2131230951;
    public static int bg_ad_attribute                    = 2131230952;
    public static int bg_btn_rounded                     = 2131230953;
    public static int bg_button_drwable                  = 2131230954;
    public static int bg_container_bg                    = 2131230955;
    public static int bg_enable_keyboard_rounded_corners = 2131230956;
    /**
     * Same character ordering as the background_theme series: bg_gradient_1 is 2131230957, _10 to
     * _12 take 2131230958 to 2131230960, and bg_gradient_2 starts at 2131230961. Each
     * bg_gradient_n is 22 above background_theme_n (2131230939 and 2131230961 for n = 2). That
     * difference comes only from the fields listed between the two series and is not a rule the
     * code enforces.
     */
    public static int bg_gradient_1                      = 2131230957;
    public static int bg_gradient_10                     = 2131230958;
    public static int bg_gradient_11                     = 2131230959;
    public static int bg_gradient_12                     = 2131230960;
    /**
     * bg_gradient_2 at 2131230961 follows bg_gradient_12 at 2131230960, so gradients 2 to 9 occupy
     * 2131230961 to 2131230968. The series closes just before bg_selected_theme_tab at 2131230969.
     */
    public static int bg_gradient_2                      = 2131230961;
    public static int bg_gradient_3                      = 2131230962;
    public static int bg_gradient_4                      = 2131230963;
    public static int bg_gradient_5                      = 2131230964;
    public static int bg_gradient_6                      = 2131230965;
    public static int bg_gradient_7                      = 2131230966;
    public static int bg_gradient_8                      = 2131230967;
    public static int bg_gradient_9                      = 2131230968;
    public static int bg_selected_theme_tab              = 2131230969;
    public static int bg_text_ads_custom                 = 2131230970;
    public static int bg_toggle_thumb                    = 2131230971;
    public static int bg_vector                          = 2131230972;
    public static int black_theme_preview                = 2131230973;
    public static int blink_color                        = 2131230974;
    public static int bosnia_flag                        = 2131230975;
    public static int btn_background                     = 2131230976;
    /**
     * btn_background is 2131230976 and bulgarian_flag is 2131230985, leaving eight integers
     * between them that no field here names.
     */
    public static int bulgarian_flag                     = 2131230985;
    public static int cancel_button_resource_res         = 2131230986;
    /**
     * The three card_layout_image fields take 2131230987, 2131230988 and 2131230989 in numeric
     * order. With single-digit suffixes, name order and numeric order agree, unlike the
     * twelve-entry series above.
     */
    public static int card_layout_image_1                = 2131230987;
    public static int card_layout_image_2                = 2131230988;
    public static int card_layout_image_3                = 2131230989;
    public static int catalon_flag                       = 2131230990;
    public static int chinese_flag                       = 2131230991;
    public static int close_icon                         = 2131230992;
    /**
     * After close_icon at 2131230992, the values jump by 20 to 2131231012, then the conversation
     * fields continue one apart.
     */
    public static int conversation_copy                  = 2131231012;
    public static int conversation_speaker_icon          = 2131231013;
    /**
     * converstaion_swap sorts after conversation_speaker_icon because, at the eighth character, a
     * comes before t. That is why its value, 2131231014, is the higher one; the names are matched
     * exactly as spelled.
     */
    public static int converstaion_swap                  = 2131231014;
    public static int croatia                            = 2131231015;
    public static int czech_flag                         = 2131231016;
    public static int danish_flag                        = 2131231017;
    public static int dark_theme_image                   = 2131231018;
    public static int delete_conversation                 = 2131231019;
    public static int delete_icon                        = 2131231020;
    public static int delete_icon_black                  = 2131231021;
    public static int dislike_img                        = 2131231027;
    public static int done_icon                          = 2131231028;
    public static int dot_selected                       = 2131231029;
    public static int dot_unselected                     = 2131231030;
    public static int down_arrow                         = 2131231031;
    public static int edit_text_close                    = 2131231032;
    public static int enable_and_switch_elestartion      = 2131231033;
    /**
     * estonia_flag and estonian_flag are different fields, 2131231034 and 2131231035. Code
     * matching on one of them will not match the other, even though the names differ by a single
     * letter.
     */
    public static int estonia_flag                       = 2131231034;
    public static int estonian_flag                      = 2131231035;
    public static int ethiopia                           = 2131231036;
    /**
     * The step from ethiopia at 2131231036 to favourite_icon at 2131231118 is 82, the largest so
     * far in the listing.
     */
    public static int favourite_icon                     = 2131231118;
    public static int finland_flag                       = 2131231119;
    public static int first_intro_gradient               = 2131231120;
    public static int folder_access_permission           = 2131231121;
    public static int france_flag                        = 2131231122;
    public static int galician_flag                      = 2131231123;
    public static int georgia_flag                       = 2131231124;
    public static int german_flag                        = 2131231125;
    public static int greek_flag                         = 2131231129;
    public static int haiti_flag                         = 2131231130;
    public static int hawaii_flag                        = 2131231131;
    public static int help_icon                          = 2131231132;
    public static int home_selector                      = 2131231133;
    public static int hungary                            = 2131231134;
    public static int ic_autocompletion_drawable         = 2131231137;
    /**
     * Six groups share a three-field shape of base name, _selected and _selected_black, with
     * consecutive values. Buildings take 2131231138 to 2131231140, and idea, maps_and_flags,
     * mathematical_symbols_in_four_squares, object and people follow the same pattern.
     */
    public static int ic_buildings                       = 2131231138;
    public static int ic_buildings_selected              = 2131231139;
    public static int ic_buildings_selected_black        = 2131231140;
    public static int ic_close                           = 2131231149;
    public static int ic_delete                          = 2131231150;
    public static int ic_disable_drawable                = 2131231151;
    public static int ic_dot                             = 2131231152;
    public static int ic_download                        = 2131231153;
    public static int ic_downloaded                      = 2131231154;
    /**
     * fast_food and nature each have five fields rather than three, because _selectable_black and
     * _selectable_white sort between the base name and _selected. For fast_food, that puts the
     * base at 2131231155 and _selected at 2131231158, not at base plus one.
     */
    public static int ic_fast_food                       = 2131231155;
    public static int ic_fast_food_selectable_black      = 2131231156;
    public static int ic_fast_food_selectable_white      = 2131231157;
    public static int ic_fast_food_selected              = 2131231158;
    public static int ic_fast_food_selected_black        = 2131231159;
    public static int ic_google_play_store               = 2131231160;
    public static int ic_idea                            = 2131231161;
    public static int ic_idea_selected                   = 2131231162;
    public static int ic_idea_selected_black             = 2131231163;
    /**
     * ic_key_preview_drawable at 2131231184 is 21 above ic_idea_selected_black at 2131231163, and
     * ic_language_drawable skips one more value to reach 2131231186.
     */
    public static int ic_key_preview_drawable            = 2131231184;
    public static int ic_language_drawable               = 2131231186;
    public static int ic_maps_and_flags                  = 2131231190;
    public static int ic_maps_and_flags_selected         = 2131231191;
    public static int ic_maps_and_flags_selected_black   = 2131231192;
    public static int ic_mathematical_symbols_in_four_squares = 2131231193;
    public static int ic_mathematical_symbols_in_four_squares_selected = 2131231194;
    public static int ic_mathematical_symbols_in_four_squares_selected_black = 2131231195;
    public static int ic_nature                          = 2131231200;
    public static int ic_nature_selectable_black         = 2131231201;
    public static int ic_nature_selectable_white         = 2131231202;
    public static int ic_nature_selected                 = 2131231203;
    public static int ic_nature_selected_black           = 2131231204;
    public static int ic_object                          = 2131231205;
    public static int ic_object_selected                 = 2131231206;
    public static int ic_object_selected_black           = 2131231207;
    public static int ic_pause_imag                      = 2131231208;
    public static int ic_people                          = 2131231209;
    public static int ic_people_selected                 = 2131231210;
    public static int ic_people_selected_black           = 2131231211;
    public static int ic_play                            = 2131231212;
    public static int ic_play_imag                       = 2131231213;
    public static int ic_prediction_drawable             = 2131231214;
    public static int ic_pro_icon                        = 2131231215;
    /**
     * recenr has selected, selected_black and then unselected, at 2131231216 to 2131231218, with
     * no base-name field. ic_smiling below uses the same selected, selected_black, unselected
     * order at 2131231222 to 2131231224.
     */
    public static int ic_recenr_selected                 = 2131231216;
    public static int ic_recenr_selected_black           = 2131231217;
    public static int ic_recenr_unselected               = 2131231218;
    /**
     * ic_selection is 2131231220, two above ic_recenr_unselected, so 2131231219 has no name in
     * this class.
     */
    public static int ic_selection                       = 2131231220;
    public static int ic_share                           = 2131231221;
    public static int ic_smiling_selected                = 2131231222;
    public static int ic_smiling_selected_black          = 2131231223;
    public static int ic_smiling_unselected              = 2131231224;
    public static int ic_sound_drawable                  = 2131231225;
    public static int ic_vibrate_drawable                = 2131231226;
    public static int ic_wali_mic_voice_recoder          = 2131231227;
    public static int ic_wali_setting                    = 2131231228;
    public static int ic_wali_space_custom               = 2131231229;
    public static int ic_wali_status                     = 2131231230;
    public static int ic_wali_theme_kbd                  = 2131231231;
    /**
     * iceland_flag sorts after every ic_ field because the underscore, code 95, comes before the
     * letter e, code 101. That is why its value, 2131231232, follows ic_wali_theme_kbd at
     * 2131231231.
     */
    public static int iceland_flag                       = 2131231232;
    public static int illustration_bg                    = 2131231233;
    public static int imge_pause                         = 2131231234;
    public static int imge_pause_pause                   = 2131231235;
    public static int imge_play                          = 2131231236;
    public static int indian_flag                        = 2131231238;
    public static int indonesian_flag                    = 2131231239;
    /**
     * intro_one, intro_three and intro_two get 2131231240, 2131231241 and 2131231242 in that
     * order, because the words are compared as text. The highest value belongs to intro_two, so
     * stepping through the values does not visit the intros in spoken order.
     */
    public static int intro_one                          = 2131231240;
    public static int intro_three                        = 2131231241;
    public static int intro_two                          = 2131231242;
    public static int irani_flag                         = 2131231243;
    public static int ireland_flag                       = 2131231244;
    public static int italian_flag                       = 2131231245;
    public static int japanese_flag                      = 2131231246;
    public static int kazakhstan_flag                    = 2131231247;
    public static int kenya_flag                         = 2131231248;
    public static int keyboard_activate_illustration     = 2131231249;
    public static int keyboard_icon                      = 2131231250;
    public static int khmer_flag                         = 2131231251;
    public static int korean_flag                        = 2131231252;
    public static int kyrgyzstan_flag                    = 2131231253;
    public static int laos_flag                          = 2131231254;
    public static int latvia_flag                        = 2131231255;
    public static int left_conversation_mic              = 2131231256;
    public static int left_item_back                     = 2131231257;
    public static int lesotho_flag                       = 2131231258;
    public static int light_theme_image                  = 2131231259;
    public static int like_img                           = 2131231260;
    public static int lithuania_flag                     = 2131231261;
    public static int luxembourg_flag                    = 2131231262;
    public static int madagascar_flag                    = 2131231274;
    public static int main_img                           = 2131231275;
    public static int malawi                             = 2131231276;
    public static int malaysia_flag                      = 2131231277;
    public static int malta_flag                         = 2131231278;
    /**
     * malta_flag is 2131231278 and menu is 2131231443, a difference of 165, the largest step
     * anywhere in the listing.
     */
    public static int menu                               = 2131231443;
    public static int menu_home_icon                     = 2131231444;
    /**
     * Pairs here are linked only by name. menu_home_icon and menu_home_icon_un_selected are
     * consecutive at 2131231444 and 2131231445, as are menu_setting_selected and
     * menu_setting_un_selected at 2131231446 and 2131231447.
     */
    public static int menu_home_icon_un_selected         = 2131231445;
    public static int menu_setting_selected              = 2131231446;
    public static int menu_setting_un_selected           = 2131231447;
    public static int menu_status_saver                  = 2131231448;
    public static int menu_status_saver_icon_un_selected = 2131231449;
    public static int menu_voice_recode                  = 2131231450;
    public static int menu_voice_recode_icon_selected    = 2131231451;
    public static int menu_voice_recode_icon_un_selected = 2131231452;
    public static int mexicam_flag                       = 2131231453;
    public static int mic_image_view                     = 2131231454;
    public static int mic_wali                           = 2131231455;
    public static int mongolia_flag                      = 2131231456;
    /**
     * myanmar_flag jumps from mongolia_flag's 2131231456 to 2131231494, a difference of 38.
     */
    public static int myanmar_flag                       = 2131231494;
    public static int nav_bottom_item_color              = 2131231495;
    public static int nav_translation_selected           = 2131231496;
    public static int nav_translation_selector           = 2131231497;
    public static int nav_translation_un_selected        = 2131231498;
    public static int navigate_next                      = 2131231499;
    public static int navigate_previous                  = 2131231500;
    public static int nederlands_flag                    = 2131231502;
    /**
     * nepal and nepali_flag are distinct fields at 2131231503 and 2131231504. As with estonia_flag
     * and estonian_flag, similar names do not share a value.
     */
    public static int nepal                              = 2131231503;
    public static int nepali_flag                        = 2131231504;
    /**
     * new_download_icon and new_tick_icon each have a _black twin exactly one above, at
     * 2131231505/2131231506 and 2131231507/2131231508. This holds because the suffix sorts
     * straight after the shorter name.
     */
    public static int new_download_icon                  = 2131231505;
    public static int new_download_icon_black            = 2131231506;
    public static int new_tick_icon                      = 2131231507;
    public static int new_tick_icon_black                = 2131231508;
    public static int new_voice_splash                   = 2131231509;
    public static int new_zealand_flag                   = 2131231510;
    public static int nigeria_flag                       = 2131231511;
    public static int no_data_conversation               = 2131231512;
    public static int no_image_found                     = 2131231513;
    public static int no_item_illustration               = 2131231514;
    public static int no_language_illustration           = 2131231515;
    public static int no_saved_found                     = 2131231516;
    public static int no_video_found                     = 2131231517;
    public static int norway_flag                        = 2131231518;
    /**
     * pakistani_flag at 2131231534 follows norway_flag at 2131231518, a difference of 16.
     */
    public static int pakistani_flag                     = 2131231534;
    public static int past_text_icon                     = 2131231535;
    /**
     * paste_button_icon sorts after past_text_icon because, at the fifth character, the
     * underscore, code 95, comes before e, code 101. Their values, 2131231535 and 2131231536,
     * follow that order.
     */
    public static int paste_button_icon                  = 2131231536;
    public static int permission_illustration            = 2131231537;
    public static int philippines_flag                   = 2131231538;
    public static int portuguese_flag                    = 2131231539;
    public static int preview_cancel_bg                  = 2131231540;
    public static int primary_rounded                    = 2131231541;
    public static int purpule_color_rounded_corner       = 2131231542;
    public static int radio_button_custom_background     = 2131231543;
    public static int radio_button_selector              = 2131231544;
    public static int rating_illustration                = 2131231545;
    public static int recode_mic                         = 2131231546;
    public static int rectangle_main                     = 2131231547;
    public static int republic_of_macedonia_flag         = 2131231548;
    public static int republic_of_poland_flag            = 2131231549;
    public static int right_conversation_mic             = 2131231550;
    public static int right_item_back                    = 2131231551;
    public static int romania_flag                       = 2131231552;
    public static int round_swap_image_btn               = 2131231553;
    public static int russian_flag                       = 2131231554;
    public static int samoa_flag                         = 2131231555;
    public static int scotland_flag                      = 2131231556;
    public static int second_intro_gradient              = 2131231557;
    public static int select_language_icon               = 2131231558;
    /**
     * The sixteen selectable_ fields form eight black and white pairs, and in each pair the _black
     * field is one below the _white field, for example 2131231559 and 2131231560 for buildings.
     * Their values run unbroken from 2131231559 to 2131231574.
     */
    public static int selectable_buildings_black         = 2131231559;
    public static int selectable_buildings_white         = 2131231560;
    public static int selectable_flag_black              = 2131231561;
    public static int selectable_flag_white              = 2131231562;
    public static int selectable_idea_black              = 2131231563;
    public static int selectable_idea_white              = 2131231564;
    public static int selectable_mathematical_black      = 2131231565;
    public static int selectable_mathematical_white      = 2131231566;
    public static int selectable_object_black            = 2131231567;
    public static int selectable_object_white            = 2131231568;
    public static int selectable_people_black            = 2131231569;
    public static int selectable_people_white            = 2131231570;
    public static int selectable_recent_black            = 2131231571;
    public static int selectable_recent_white            = 2131231572;
    public static int selectable_smile_black             = 2131231573;
    public static int selectable_smile_white             = 2131231574;
    public static int selector_thum                      = 2131231575;
    public static int serbia_flag                        = 2131231576;
    public static int seting_icon                        = 2131231577;
    public static int share_icon                         = 2131231578;
    public static int share_icon_black                   = 2131231579;
    public static int slovakia_flag                      = 2131231580;
    public static int slovenia_flag                      = 2131231581;
    public static int somalia_flag                       = 2131231582;
    public static int soudia_arabia_flag                 = 2131231583;
    public static int spain_flag                         = 2131231584;
    public static int speaker_icon                       = 2131231585;
    public static int sri_lanka_flag                     = 2131231586;
    public static int start_button_drwable               = 2131231587;
    public static int start_button_drwable_res           = 2131231588;
    /**
     * start_button_drwable_res_10 sits at 2131231589, between start_button_drwable_res and
     * start_button_drwable_res_me. It lands there because the digit 1, code 49, sorts before the
     * letter m.
     */
    public static int start_button_drwable_res_10        = 2131231589;
    public static int start_button_drwable_res_me        = 2131231590;
    public static int start_button_main                  = 2131231591;
    public static int start_select                       = 2131231592;
    public static int starting_errow                     = 2131231593;
    public static int status_saver_icon                  = 2131231594;
    public static int status_saver_selector              = 2131231595;
    public static int stop_recode                        = 2131231596;
    public static int sudan_flag                         = 2131231597;
    public static int swap_language_icon                 = 2131231598;
    public static int sweden_flag                        = 2131231599;
    public static int switch_activate_keyboard           = 2131231600;
    public static int tab_background                     = 2131231601;
    public static int tab_indicator                      = 2131231602;
    public static int tajikistan_flag                    = 2131231603;
    /**
     * test_keyboard_bg is 2131231604 and text_blinker is 2131231606, so 2131231605 is not assigned
     * to any field here.
     */
    public static int test_keyboard_bg                   = 2131231604;
    public static int text_blinker                       = 2131231606;
    public static int thailand_flag                      = 2131231607;
    public static int theme_icon                         = 2131231608;
    public static int third_intro_gradient               = 2131231609;
    public static int tick_new_icon                      = 2131231610;
    /**
     * turkish_flag at 2131231700 is 90 above tick_new_icon at 2131231610.
     */
    public static int turkish_flag                       = 2131231700;
    public static int ukrainian_flag                     = 2131231701;
    public static int un_favourite_icon                  = 2131231702;
    public static int un_select_language_icon            = 2131231703;
    /**
     * united_state_flag and united_states_flag are separate identifiers, 2131231704 and
     * 2131231705. uzbek_flag and uzbekistan_flag below are likewise 2131231706 and 2131231707, so
     * code must choose the exact name it means.
     */
    public static int united_state_flag                  = 2131231704;
    public static int united_states_flag                 = 2131231705;
    public static int uzbek_flag                         = 2131231706;
    public static int uzbekistan_flag                    = 2131231707;
    public static int vietnamese_flag                    = 2131231708;
    public static int view_background_rounded_corners    = 2131231709;
    public static int voice_recoder_selector             = 2131231710;
    public static int voice_setting_selector             = 2131231711;
    public static int wales_flag                         = 2131231712;
    public static int wali_backspace_icon                = 2131231713;
    public static int wali_com_icon                      = 2131231714;
    public static int wali_emoji_icon                    = 2131231715;
    public static int wali_english_keys_layout_icon      = 2131231716;
    public static int wali_go_text_icon                  = 2131231717;
    public static int wali_ic_shift                      = 2131231718;
    public static int wali_ic_shift_lock                 = 2131231719;
    public static int wali_icon_shift_normal             = 2131231720;
    public static int wali_key_bg_full_white             = 2131231721;
    public static int wali_key_bg_thirty_per_white       = 2131231722;
    public static int wali_keyboard_icon                 = 2131231723;
    public static int wali_mic_selector_wali             = 2131231724;
    public static int wali_next_icon                     = 2131231725;
    public static int wali_next_text_icon                = 2131231726;
    /**
     * This series repeats the character ordering of the other twelve-entry series: wali_preview_1
     * is 2131231727, _10 to _12 take 2131231728 to 2131231730, and wali_preview_2 is 2131231731.
     * wali_preview_bg at 2131231739 sorts after _9 because the digit 9, code 57, comes before b.
     */
    public static int wali_preview_1                     = 2131231727;
    public static int wali_preview_10                    = 2131231728;
    public static int wali_preview_11                    = 2131231729;
    public static int wali_preview_12                    = 2131231730;
    public static int wali_preview_2                     = 2131231731;
    public static int wali_preview_3                     = 2131231732;
    public static int wali_preview_4                     = 2131231733;
    public static int wali_preview_5                     = 2131231734;
    public static int wali_preview_6                     = 2131231735;
    public static int wali_preview_7                     = 2131231736;
    public static int wali_preview_8                     = 2131231737;
    public static int wali_preview_9                     = 2131231738;
    public static int wali_preview_bg                    = 2131231739;
    /**
     * wali_preview_geadient_n is 13 above wali_preview_n for each n from 1 to 12, for example
     * 2131231727 and 2131231740 for n = 1. The twelve previews plus wali_preview_bg lie between
     * the two series, and this one runs 1, 10, 11, 12, then 2 to 9, ending at 2131231751.
     */
    public static int wali_preview_geadient_1            = 2131231740;
    public static int wali_preview_geadient_10           = 2131231741;
    public static int wali_preview_geadient_11           = 2131231742;
    public static int wali_preview_geadient_12           = 2131231743;
    public static int wali_preview_geadient_2            = 2131231744;
    public static int wali_preview_geadient_3            = 2131231745;
    public static int wali_preview_geadient_4            = 2131231746;
    public static int wali_preview_geadient_5            = 2131231747;
    public static int wali_preview_geadient_6            = 2131231748;
    public static int wali_preview_geadient_7            = 2131231749;
    public static int wali_preview_geadient_8            = 2131231750;
    public static int wali_preview_geadient_9            = 2131231751;
    public static int wali_search_icon                   = 2131231752;
    public static int wali_send_text_icon                = 2131231753;
    public static int wali_space_bar_icon                = 2131231754;
    /**
     * wali_symbole_icon_1 at 2131231755 precedes wali_symbols_icon at 2131231756 because e sorts
     * before s at the seventh letter of that word. wali_symbols_icon_2 then follows at 2131231757.
     */
    public static int wali_symbole_icon_1                = 2131231755;
    public static int wali_symbols_icon                  = 2131231756;
    public static int wali_symbols_icon_2                = 2131231757;
    public static int white_circle_wali                  = 2131231758;
    public static int white_theme_preview                = 2131231759;
    /**
     * zimbabwe_flag holds the highest value, 2131231760, which is 895 above activate_icon at
     * 2131230865. The 363 fields here cover only part of the 896 integers from lowest to highest.
     */
    public static int zimbabwe_flag                      = 2131231760;
}
