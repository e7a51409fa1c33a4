/*
 * Holds a flat table of named int values, one public static field per name, with no methods or
 * behavior of its own. Callers read a field by name to get its number; nothing here looks a value
 * up, checks it, or maps a number back to a name. The fields appear in ascending order of name,
 * and the values strictly increase down the list, so no two names share a value, though the
 * sequence has gaps. Because no field is final, each one is assigned when the class is
 * initialized, and any code with access can reassign it later; every later reader sees the new
 * value.
 */
package app.analytics;

/**
 * Declared abstract with no explicit constructor, so new DrawableIds() does not compile, but the
 * implicit constructor still lets a subclass exist. Every member is static, so no instance is
 * needed to reach a value. The first access to any field through the class name, for example
 * DrawableIds.abc_vector_test, triggers class initialization, which runs all of the field
 * initializers below from top to bottom before the read completes.
 */
public abstract class DrawableIds {
    /**
     * First and smallest value, 2131230786. This field and the 78 after it form an unbroken run in
     * which each value is one more than the one above it: 2131230786 + 78 = 2131230864, the value
     * of abc_vector_test. These fields are static but not final, so callers compile to a field
     * read rather than an inlined constant. A changed value therefore reaches callers without
     * recompiling them, and none of these fields can serve as a case label in a switch statement.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230786;
    public static int abc_action_bar_item_background_material = 2131230787;
    public static int abc_btn_borderless_material = 2131230788;
    public static int abc_btn_check_material = 2131230789;
    public static int abc_btn_check_material_anim = 2131230790;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230791;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230792;
    public static int abc_btn_colored_material = 2131230793;
    public static int abc_btn_default_mtrl_shape = 2131230794;
    public static int abc_btn_radio_material = 2131230795;
    public static int abc_btn_radio_material_anim = 2131230796;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230797;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230798;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230799;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230800;
    public static int abc_cab_background_internal_bg = 2131230801;
    public static int abc_cab_background_top_material = 2131230802;
    public static int abc_cab_background_top_mtrl_alpha = 2131230803;
    public static int abc_control_background_material = 2131230804;
    public static int abc_dialog_material_background = 2131230805;
    public static int abc_edit_text_material = 2131230806;
    public static int abc_ic_ab_back_material = 2131230807;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230808;
    public static int abc_ic_clear_material = 2131230809;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230810;
    public static int abc_ic_go_search_api_material = 2131230811;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230812;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230813;
    public static int abc_ic_menu_overflow_material = 2131230814;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230815;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230816;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230817;
    public static int abc_ic_search_api_material = 2131230818;
    public static int abc_ic_voice_search_api_material = 2131230819;
    public static int abc_item_background_holo_dark = 2131230820;
    public static int abc_item_background_holo_light = 2131230821;
    public static int abc_list_divider_material = 2131230822;
    public static int abc_list_divider_mtrl_alpha = 2131230823;
    public static int abc_list_focused_holo = 2131230824;
    public static int abc_list_longpressed_holo = 2131230825;
    public static int abc_list_pressed_holo_dark = 2131230826;
    public static int abc_list_pressed_holo_light = 2131230827;
    public static int abc_list_selector_background_transition_holo_dark = 2131230828;
    public static int abc_list_selector_background_transition_holo_light = 2131230829;
    public static int abc_list_selector_disabled_holo_dark = 2131230830;
    public static int abc_list_selector_disabled_holo_light = 2131230831;
    public static int abc_list_selector_holo_dark = 2131230832;
    public static int abc_list_selector_holo_light = 2131230833;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230834;
    public static int abc_popup_background_mtrl_mult = 2131230835;
    public static int abc_ratingbar_indicator_material = 2131230836;
    public static int abc_ratingbar_material = 2131230837;
    public static int abc_ratingbar_small_material = 2131230838;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230839;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230840;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230841;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230842;
    public static int abc_scrubber_track_mtrl_alpha = 2131230843;
    public static int abc_seekbar_thumb_material = 2131230844;
    public static int abc_seekbar_tick_mark_material = 2131230845;
    public static int abc_seekbar_track_material = 2131230846;
    public static int abc_spinner_mtrl_am_alpha = 2131230847;
    public static int abc_spinner_textfield_background_material = 2131230848;
    public static int abc_star_black_48dp = 2131230849;
    public static int abc_star_half_black_48dp = 2131230850;
    public static int abc_switch_thumb_material = 2131230851;
    public static int abc_switch_track_mtrl_alpha = 2131230852;
    public static int abc_tab_indicator_material = 2131230853;
    public static int abc_tab_indicator_mtrl_alpha = 2131230854;
    public static int abc_text_cursor_material = 2131230855;
    public static int abc_text_select_handle_left_mtrl = 2131230856;
    public static int abc_text_select_handle_middle_mtrl = 2131230857;
    public static int abc_text_select_handle_right_mtrl = 2131230858;
    public static int abc_textfield_activated_mtrl_alpha = 2131230859;
    public static int abc_textfield_default_mtrl_alpha = 2131230860;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230861;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230862;
    public static int abc_textfield_search_material = 2131230863;
    public static int abc_vector_test = 2131230864;
    /**
     * The value jumps from 2131230864 to 2131230868, so 2131230865 through 2131230867 belong to no
     * field. Deriving one value from a neighbor, such as abc_vector_test + 1, gives a number that
     * no field holds, so each value has to be read by its own name. This field and the next two
     * are consecutive, ending at 2131230870.
     */
    public static int admob_close_button_black_circle_white_cross = 2131230868;
    public static int admob_close_button_white_circle_black_cross = 2131230869;
    public static int admob_close_button_white_cross = 2131230870;
    /**
     * Another skip of three values, from 2131230870 to 2131230874. From here, 50 fields run
     * without a break up to 2131230923.
     */
    public static int applovin_creative_debugger_report_ad_rounded_button = 2131230874;
    public static int applovin_ic_baseline_add_circle_outline = 2131230875;
    public static int applovin_ic_check_mark_bordered = 2131230876;
    public static int applovin_ic_check_mark_borderless = 2131230877;
    public static int applovin_ic_disclosure_arrow = 2131230878;
    public static int applovin_ic_mediation_adjoe = 2131230879;
    public static int applovin_ic_mediation_admob = 2131230880;
    public static int applovin_ic_mediation_amazon_marketplace = 2131230881;
    public static int applovin_ic_mediation_applovin = 2131230882;
    public static int applovin_ic_mediation_bidmachine = 2131230883;
    public static int applovin_ic_mediation_bigo = 2131230884;
    public static int applovin_ic_mediation_chartboost = 2131230885;
    public static int applovin_ic_mediation_facebook = 2131230886;
    /**
     * Inside that run, 2131230887 equals 2131230874 + 13, which matches its place as the 14th
     * field counted from the start of the run. Within any unbroken run, a field's value can be
     * checked this way from the run's first value and its position.
     */
    public static int applovin_ic_mediation_fyber = 2131230887;
    public static int applovin_ic_mediation_google_ad_manager = 2131230888;
    public static int applovin_ic_mediation_inmobi = 2131230889;
    public static int applovin_ic_mediation_ironsource = 2131230890;
    public static int applovin_ic_mediation_line = 2131230891;
    public static int applovin_ic_mediation_linkedin = 2131230892;
    public static int applovin_ic_mediation_mintegral = 2131230893;
    public static int applovin_ic_mediation_mobilefuse = 2131230894;
    public static int applovin_ic_mediation_moloco = 2131230895;
    public static int applovin_ic_mediation_mytarget = 2131230896;
    public static int applovin_ic_mediation_ogury_presage = 2131230897;
    public static int applovin_ic_mediation_pangle = 2131230898;
    public static int applovin_ic_mediation_placeholder = 2131230899;
    public static int applovin_ic_mediation_pubmatic = 2131230900;
    public static int applovin_ic_mediation_smaato = 2131230901;
    public static int applovin_ic_mediation_tiktok = 2131230902;
    public static int applovin_ic_mediation_unity = 2131230903;
    public static int applovin_ic_mediation_verve = 2131230904;
    public static int applovin_ic_mediation_vungle = 2131230905;
    public static int applovin_ic_mediation_yandex = 2131230906;
    public static int applovin_ic_mediation_yso = 2131230907;
    public static int applovin_ic_mute_to_unmute = 2131230908;
    public static int applovin_ic_pause_icon = 2131230909;
    public static int applovin_ic_play_icon = 2131230910;
    public static int applovin_ic_privacy_icon = 2131230911;
    public static int applovin_ic_privacy_icon_layered_list = 2131230912;
    public static int applovin_ic_replay_icon = 2131230913;
    public static int applovin_ic_unmute_to_mute = 2131230914;
    public static int applovin_ic_warning = 2131230915;
    public static int applovin_ic_warning_outline = 2131230916;
    public static int applovin_ic_white_small = 2131230917;
    public static int applovin_ic_x_mark = 2131230918;
    public static int applovin_mediation_debugger_switch_thumb = 2131230919;
    public static int applovin_mediation_debugger_switch_track = 2131230920;
    public static int applovin_rounded_black_background = 2131230921;
    public static int applovin_rounded_button = 2131230922;
    public static int applovin_rounded_text_view_border = 2131230923;
    /**
     * 2131230923 to 2131230927 skips three values. This field and the next are the only pair in
     * this stretch, at 2131230927 and 2131230928.
     */
    public static int avd_hide_password = 2131230927;
    public static int avd_show_password = 2131230928;
    /**
     * 2131230928 to 2131230931 skips two values. Four consecutive fields follow, ending at
     * 2131230934.
     */
    public static int background_ad_icon_native_custom_layout = 2131230931;
    public static int background_cta_fullscreen_native_custom_layout = 2131230932;
    public static int background_cta_native_custom_layout = 2131230933;
    public static int background_native_custom_layout = 2131230934;
    /**
     * From 2131230934 to 2131230977, 42 values fall between with no field holding them. The eight
     * fields starting here are consecutive and end at 2131230984.
     */
    public static int btn_checkbox_checked_mtrl = 2131230977;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230978;
    public static int btn_checkbox_unchecked_mtrl = 2131230979;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230980;
    public static int btn_radio_off_mtrl = 2131230981;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230982;
    public static int btn_radio_on_mtrl = 2131230983;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230984;
    /**
     * 2131230984 to 2131230993 leaves eight values unassigned. The 19 fields that follow are
     * consecutive, from 2131230993 through 2131231011.
     */
    public static int common_full_open_on_phone = 2131230993;
    public static int common_google_signin_btn_icon_dark = 2131230994;
    public static int common_google_signin_btn_icon_dark_focused = 2131230995;
    public static int common_google_signin_btn_icon_dark_normal = 2131230996;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230997;
    public static int common_google_signin_btn_icon_disabled = 2131230998;
    public static int common_google_signin_btn_icon_light = 2131230999;
    public static int common_google_signin_btn_icon_light_focused = 2131231000;
    public static int common_google_signin_btn_icon_light_normal = 2131231001;
    public static int common_google_signin_btn_icon_light_normal_background = 2131231002;
    public static int common_google_signin_btn_text_dark = 2131231003;
    public static int common_google_signin_btn_text_dark_focused = 2131231004;
    public static int common_google_signin_btn_text_dark_normal = 2131231005;
    public static int common_google_signin_btn_text_dark_normal_background = 2131231006;
    public static int common_google_signin_btn_text_disabled = 2131231007;
    public static int common_google_signin_btn_text_light = 2131231008;
    public static int common_google_signin_btn_text_light_focused = 2131231009;
    public static int common_google_signin_btn_text_light_normal = 2131231010;
    public static int common_google_signin_btn_text_light_normal_background = 2131231011;
    /**
     * 2131231011 to 2131231022 leaves ten values unassigned. Five consecutive fields follow,
     * ending at 2131231026.
     */
    public static int design_fab_background = 2131231022;
    public static int design_ic_visibility = 2131231023;
    public static int design_ic_visibility_off = 2131231024;
    public static int design_password_eye = 2131231025;
    public static int design_snackbar_background = 2131231026;
    /**
     * Widest skip between neighbors in the table: from 2131231026 to 2131231126, 99 values in
     * between have no field. The gap keeps the ordering rule intact, because a name later in the
     * list still has the larger value. Three consecutive fields follow, ending at 2131231128.
     */
    public static int gnt_outline_shape = 2131231126;
    public static int googleg_disabled_color_18 = 2131231127;
    public static int googleg_standard_color_18 = 2131231128;
    /**
     * 2131231128 to 2131231135 skips six values. This field and the next form a pair, 2131231135
     * and 2131231136.
     */
    public static int ic_arrow_back_black_24 = 2131231135;
    public static int ic_arrow_down = 2131231136;
    /**
     * 2131231136 to 2131231141 skips four values. Eight consecutive fields follow, ending at
     * 2131231148.
     */
    public static int ic_call_answer = 2131231141;
    public static int ic_call_answer_low = 2131231142;
    public static int ic_call_answer_video = 2131231143;
    public static int ic_call_answer_video_low = 2131231144;
    public static int ic_call_decline = 2131231145;
    public static int ic_call_decline_low = 2131231146;
    public static int ic_clear_black_24 = 2131231147;
    public static int ic_clock_black_24dp = 2131231148;
    /**
     * 2131231148 to 2131231164 skips 15 values. Twenty consecutive fields start here and run
     * through 2131231183.
     */
    public static int ic_jedy_apps_notification_icon = 2131231164;
    public static int ic_jedy_apps_offer_page_2_feature_background = 2131231165;
    public static int ic_jedy_apps_offer_page_2_header_bg = 2131231166;
    public static int ic_jedy_apps_one_time_2_feature_background = 2131231167;
    public static int ic_jedy_apps_sdk_check = 2131231168;
    public static int ic_jedy_apps_sdk_check_2 = 2131231169;
    public static int ic_jedy_apps_sdk_close = 2131231170;
    public static int ic_jedy_apps_sdk_crown = 2131231171;
    public static int ic_jedy_apps_sdk_dash = 2131231172;
    public static int ic_jedy_apps_sdk_feature_1 = 2131231173;
    public static int ic_jedy_apps_sdk_feature_2 = 2131231174;
    public static int ic_jedy_apps_sdk_feature_3 = 2131231175;
    public static int ic_jedy_apps_sdk_feature_4 = 2131231176;
    public static int ic_jedy_apps_sdk_feature_5 = 2131231177;
    public static int ic_jedy_apps_sdk_lock = 2131231178;
    public static int ic_jedy_apps_sdk_offer_page_2_header_icon = 2131231179;
    public static int ic_jedy_apps_sdk_one_time_2_header_bg = 2131231180;
    public static int ic_jedy_apps_sdk_one_time_2_header_icon = 2131231181;
    public static int ic_jedy_apps_sdk_thumb_down = 2131231182;
    public static int ic_jedy_apps_sdk_thumb_up = 2131231183;
    /**
     * This field stands alone between two one-value gaps: 2131231184 sits just above it and
     * 2131231186 just below, and neither has a field. The next run starts at 2131231187.
     */
    public static int ic_keyboard_black_24dp = 2131231185;
    public static int ic_m3_chip_check = 2131231187;
    public static int ic_m3_chip_checked_circle = 2131231188;
    public static int ic_m3_chip_close = 2131231189;
    /**
     * 2131231189 to 2131231196 skips six values. Four consecutive fields follow, ending at
     * 2131231199.
     */
    public static int ic_mtrl_checked_circle = 2131231196;
    public static int ic_mtrl_chip_checked_black = 2131231197;
    public static int ic_mtrl_chip_checked_circle = 2131231198;
    public static int ic_mtrl_chip_close_circle = 2131231199;
    /**
     * Isolated value. It is 19 past the previous field's 2131231199, and the next field, at
     * 2131231237, is a further 18 higher, which leaves 17 unassigned values in between.
     */
    public static int ic_search_black_24 = 2131231219;
    /**
     * Also isolated. The following field, at 2131231263, leaves 25 unassigned values after this
     * one's 2131231237.
     */
    public static int indeterminate_static = 2131231237;
    /**
     * Eleven consecutive fields start here and run from 2131231263 through 2131231273.
     */
    public static int m3_avd_hide_password = 2131231263;
    public static int m3_avd_show_password = 2131231264;
    public static int m3_bottom_sheet_drag_handle = 2131231265;
    public static int m3_password_eye = 2131231266;
    public static int m3_popupmenu_background_overlay = 2131231267;
    public static int m3_radiobutton_ripple = 2131231268;
    public static int m3_selection_control_ripple = 2131231269;
    public static int m3_tabs_background = 2131231270;
    public static int m3_tabs_line_indicator = 2131231271;
    public static int m3_tabs_rounded_line_indicator = 2131231272;
    public static int m3_tabs_transparent_background = 2131231273;
    /**
     * 2131231273 to 2131231279 skips five values. This field starts the longest unbroken run in
     * the table: 164 fields, from 2131231279 to 2131231442, since 2131231279 + 163 = 2131231442.
     */
    public static int material_cursor_drawable = 2131231279;
    public static int material_ic_calendar_black_24dp = 2131231280;
    public static int material_ic_clear_black_24dp = 2131231281;
    public static int material_ic_edit_black_24dp = 2131231282;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231283;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231284;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231285;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231286;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231287;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231288;
    public static int mbridge_arrow_down_white = 2131231289;
    public static int mbridge_arrow_down_white_blackbg = 2131231290;
    public static int mbridge_arrow_up_black = 2131231291;
    public static int mbridge_arrow_up_white = 2131231292;
    public static int mbridge_banner_close = 2131231293;
    public static int mbridge_bottom_media_control = 2131231294;
    public static int mbridge_cm_alertview_bg = 2131231295;
    public static int mbridge_cm_alertview_cancel_bg = 2131231296;
    public static int mbridge_cm_alertview_cancel_bg_nor = 2131231297;
    public static int mbridge_cm_alertview_cancel_bg_pressed = 2131231298;
    public static int mbridge_cm_alertview_confirm_bg = 2131231299;
    public static int mbridge_cm_alertview_confirm_bg_nor = 2131231300;
    public static int mbridge_cm_alertview_confirm_bg_pressed = 2131231301;
    public static int mbridge_cm_backward = 2131231302;
    public static int mbridge_cm_backward_disabled = 2131231303;
    public static int mbridge_cm_backward_nor = 2131231304;
    public static int mbridge_cm_backward_selected = 2131231305;
    public static int mbridge_cm_browser = 2131231306;
    public static int mbridge_cm_btn_shake = 2131231307;
    public static int mbridge_cm_circle_50black = 2131231308;
    public static int mbridge_cm_end_animation = 2131231309;
    public static int mbridge_cm_exits = 2131231310;
    public static int mbridge_cm_exits_nor = 2131231311;
    public static int mbridge_cm_exits_selected = 2131231312;
    public static int mbridge_cm_feedback_btn_bg = 2131231313;
    public static int mbridge_cm_feedback_choice_btn_bg = 2131231314;
    public static int mbridge_cm_feedback_choice_btn_bg_nor = 2131231315;
    public static int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231316;
    public static int mbridge_cm_feedback_dialog_view_bg = 2131231317;
    public static int mbridge_cm_feedback_dialog_view_btn_bg = 2131231318;
    public static int mbridge_cm_forward = 2131231319;
    public static int mbridge_cm_forward_disabled = 2131231320;
    public static int mbridge_cm_forward_nor = 2131231321;
    public static int mbridge_cm_forward_selected = 2131231322;
    public static int mbridge_cm_head = 2131231323;
    public static int mbridge_cm_highlight = 2131231324;
    public static int mbridge_cm_progress = 2131231325;
    public static int mbridge_cm_progress_drawable = 2131231326;
    public static int mbridge_cm_progress_icon = 2131231327;
    public static int mbridge_cm_refresh = 2131231328;
    public static int mbridge_cm_refresh_nor = 2131231329;
    public static int mbridge_cm_refresh_selected = 2131231330;
    public static int mbridge_cm_tail = 2131231331;
    public static int mbridge_demo_star_nor = 2131231332;
    public static int mbridge_demo_star_sel = 2131231333;
    public static int mbridge_finger_media_control = 2131231334;
    public static int mbridge_icon_click_circle = 2131231335;
    public static int mbridge_icon_click_hand = 2131231336;
    public static int mbridge_icon_play_bg = 2131231337;
    public static int mbridge_interstitial_close = 2131231338;
    public static int mbridge_interstitial_over = 2131231339;
    public static int mbridge_native_advanced_close_icon = 2131231340;
    public static int mbridge_native_bg_loading_camera = 2131231341;
    public static int mbridge_nativex_close = 2131231342;
    public static int mbridge_nativex_cta_land_nor = 2131231343;
    public static int mbridge_nativex_cta_land_pre = 2131231344;
    public static int mbridge_nativex_cta_por_nor = 2131231345;
    public static int mbridge_nativex_cta_por_pre = 2131231346;
    public static int mbridge_nativex_full_land_close = 2131231347;
    public static int mbridge_nativex_full_protial_close = 2131231348;
    public static int mbridge_nativex_fullview_background = 2131231349;
    /**
     * Still inside that run: 2131231350 is 2131231279 + 71, which matches its place as the 72nd
     * field of the run. A new name inserted here in sorted order would need a value outside this
     * run to keep values rising, because every integer from 2131231279 to 2131231442 is already
     * taken.
     */
    public static int mbridge_nativex_pause = 2131231350;
    public static int mbridge_nativex_play = 2131231351;
    public static int mbridge_nativex_play_bg = 2131231352;
    public static int mbridge_nativex_play_progress = 2131231353;
    public static int mbridge_nativex_sound1 = 2131231354;
    public static int mbridge_nativex_sound2 = 2131231355;
    public static int mbridge_nativex_sound3 = 2131231356;
    public static int mbridge_nativex_sound4 = 2131231357;
    public static int mbridge_nativex_sound5 = 2131231358;
    public static int mbridge_nativex_sound6 = 2131231359;
    public static int mbridge_nativex_sound7 = 2131231360;
    public static int mbridge_nativex_sound8 = 2131231361;
    public static int mbridge_nativex_sound_animation = 2131231362;
    public static int mbridge_nativex_sound_bg = 2131231363;
    public static int mbridge_nativex_sound_close = 2131231364;
    public static int mbridge_nativex_sound_open = 2131231365;
    public static int mbridge_order_layout_list_bg = 2131231366;
    public static int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231367;
    public static int mbridge_reward_close = 2131231368;
    public static int mbridge_reward_close_ec = 2131231369;
    public static int mbridge_reward_end_card_shape_bg = 2131231370;
    public static int mbridge_reward_end_close_shape_oval = 2131231371;
    public static int mbridge_reward_end_land_shape = 2131231372;
    public static int mbridge_reward_end_pager_logo = 2131231373;
    public static int mbridge_reward_end_shape_oval = 2131231374;
    public static int mbridge_reward_flag_cn = 2131231375;
    public static int mbridge_reward_flag_en = 2131231376;
    public static int mbridge_reward_more_offer_default_bg = 2131231377;
    public static int mbridge_reward_notice = 2131231378;
    public static int mbridge_reward_popview_close = 2131231379;
    public static int mbridge_reward_shape_choice = 2131231380;
    public static int mbridge_reward_shape_choice_rl = 2131231381;
    public static int mbridge_reward_shape_end_pager = 2131231382;
    public static int mbridge_reward_shape_mf_selector = 2131231383;
    public static int mbridge_reward_shape_mof_like_normal = 2131231384;
    public static int mbridge_reward_shape_mof_like_pressed = 2131231385;
    public static int mbridge_reward_shape_order = 2131231386;
    public static int mbridge_reward_shape_order_history = 2131231387;
    public static int mbridge_reward_shape_progress = 2131231388;
    public static int mbridge_reward_shape_videoend_buttonbg = 2131231389;
    public static int mbridge_reward_sound_close = 2131231390;
    public static int mbridge_reward_sound_open = 2131231391;
    public static int mbridge_reward_two_title_arabia_land = 2131231392;
    public static int mbridge_reward_two_title_arabia_por = 2131231393;
    public static int mbridge_reward_two_title_en_land = 2131231394;
    public static int mbridge_reward_two_title_en_por = 2131231395;
    public static int mbridge_reward_two_title_france_land = 2131231396;
    public static int mbridge_reward_two_title_france_por = 2131231397;
    public static int mbridge_reward_two_title_germany_land = 2131231398;
    public static int mbridge_reward_two_title_germany_por = 2131231399;
    public static int mbridge_reward_two_title_japan_land = 2131231400;
    public static int mbridge_reward_two_title_japan_por = 2131231401;
    public static int mbridge_reward_two_title_korea_land = 2131231402;
    public static int mbridge_reward_two_title_korea_por = 2131231403;
    public static int mbridge_reward_two_title_russian_land = 2131231404;
    public static int mbridge_reward_two_title_russian_por = 2131231405;
    public static int mbridge_reward_two_title_zh = 2131231406;
    public static int mbridge_reward_two_title_zh_trad = 2131231407;
    public static int mbridge_reward_user = 2131231408;
    public static int mbridge_reward_vast_end_close = 2131231409;
    public static int mbridge_reward_vast_end_ok = 2131231410;
    public static int mbridge_reward_video_icon = 2131231411;
    public static int mbridge_reward_video_progress_bg = 2131231412;
    public static int mbridge_reward_video_progressbar_bg = 2131231413;
    public static int mbridge_reward_video_time_count_num_bg = 2131231414;
    public static int mbridge_shape_btn = 2131231415;
    public static int mbridge_shape_corners_bg = 2131231416;
    public static int mbridge_shape_line = 2131231417;
    public static int mbridge_shape_splash_circle_14 = 2131231418;
    public static int mbridge_shape_splash_corners_14 = 2131231419;
    public static int mbridge_shape_splash_rightbottom_corners_10 = 2131231420;
    public static int mbridge_slide_hand = 2131231421;
    public static int mbridge_slide_rightarrow = 2131231422;
    public static int mbridge_splash_ad_right_bottom_corner_en = 2131231423;
    public static int mbridge_splash_ad_right_bottom_corner_zh = 2131231424;
    public static int mbridge_splash_btn_arrow_right = 2131231425;
    public static int mbridge_splash_btn_circle = 2131231426;
    public static int mbridge_splash_btn_finger = 2131231427;
    public static int mbridge_splash_btn_go = 2131231428;
    public static int mbridge_splash_btn_light = 2131231429;
    public static int mbridge_splash_button_bg_gray = 2131231430;
    public static int mbridge_splash_button_bg_gray_55 = 2131231431;
    public static int mbridge_splash_button_bg_green = 2131231432;
    public static int mbridge_splash_close_bg = 2131231433;
    public static int mbridge_splash_m_circle = 2131231434;
    public static int mbridge_splash_notice = 2131231435;
    public static int mbridge_splash_pop_ad = 2131231436;
    public static int mbridge_splash_pop_ad_en = 2131231437;
    public static int mbridge_splash_popview_close = 2131231438;
    public static int mbridge_splash_popview_default = 2131231439;
    public static int mbridge_video_common_full_star = 2131231440;
    public static int mbridge_video_common_full_while_star = 2131231441;
    public static int mbridge_video_common_half_star = 2131231442;
    /**
     * 2131231442 to 2131231457 skips 14 values. Thirty-seven consecutive fields follow, ending at
     * 2131231493.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231457;
    public static int mtrl_checkbox_button = 2131231458;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231459;
    public static int mtrl_checkbox_button_icon = 2131231460;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231461;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231462;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231463;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231464;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231465;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231466;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231467;
    public static int mtrl_dialog_background = 2131231468;
    public static int mtrl_dropdown_arrow = 2131231469;
    public static int mtrl_ic_arrow_drop_down = 2131231470;
    public static int mtrl_ic_arrow_drop_up = 2131231471;
    public static int mtrl_ic_cancel = 2131231472;
    public static int mtrl_ic_check_mark = 2131231473;
    public static int mtrl_ic_checkbox_checked = 2131231474;
    public static int mtrl_ic_checkbox_unchecked = 2131231475;
    public static int mtrl_ic_error = 2131231476;
    public static int mtrl_ic_indeterminate = 2131231477;
    public static int mtrl_navigation_bar_item_background = 2131231478;
    public static int mtrl_popupmenu_background = 2131231479;
    public static int mtrl_popupmenu_background_overlay = 2131231480;
    public static int mtrl_switch_thumb = 2131231481;
    public static int mtrl_switch_thumb_checked = 2131231482;
    public static int mtrl_switch_thumb_checked_pressed = 2131231483;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231484;
    public static int mtrl_switch_thumb_pressed = 2131231485;
    public static int mtrl_switch_thumb_pressed_checked = 2131231486;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231487;
    public static int mtrl_switch_thumb_unchecked = 2131231488;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231489;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231490;
    public static int mtrl_switch_track = 2131231491;
    public static int mtrl_switch_track_decoration = 2131231492;
    public static int mtrl_tabs_default_indicator = 2131231493;
    /**
     * Isolated value. It sits 8 above 2131231493, leaving 7 unassigned values below it. The next
     * field, at 2131231519, leaves 17 unassigned values above it.
     */
    public static int navigation_empty_icon = 2131231501;
    /**
     * Fifteen consecutive fields start here, from 2131231519 through 2131231533.
     */
    public static int notification_action_background = 2131231519;
    public static int notification_bg = 2131231520;
    public static int notification_bg_low = 2131231521;
    public static int notification_bg_low_normal = 2131231522;
    public static int notification_bg_low_pressed = 2131231523;
    public static int notification_bg_normal = 2131231524;
    public static int notification_bg_normal_pressed = 2131231525;
    public static int notification_icon_background = 2131231526;
    public static int notification_oversize_large_icon_bg = 2131231527;
    public static int notification_template_icon_bg = 2131231528;
    public static int notification_template_icon_low_bg = 2131231529;
    public static int notification_tile_bg = 2131231530;
    public static int notify_panel_notification_icon_bg = 2131231531;
    public static int offline_dialog_background = 2131231532;
    public static int offline_dialog_default_icon_42dp = 2131231533;
    /**
     * Isolated value after the second-widest gap: 2131231533 to 2131231605 leaves 71 values
     * unassigned. The next field, at 2131231611, skips five more.
     */
    public static int test_level_drawable = 2131231605;
    /**
     * The final unbroken run starts here: 89 fields from 2131231611 through 2131231699, since
     * 2131231611 + 88 = 2131231699.
     */
    public static int tooltip_frame_dark = 2131231611;
    public static int tooltip_frame_light = 2131231612;
    public static int tt_ad_arrow_backward = 2131231613;
    public static int tt_ad_arrow_forward = 2131231614;
    public static int tt_ad_bg_header_gradient = 2131231615;
    public static int tt_ad_closed_background_300_250 = 2131231616;
    public static int tt_ad_closed_background_320_50 = 2131231617;
    public static int tt_ad_feedback = 2131231618;
    public static int tt_ad_feedback_new = 2131231619;
    public static int tt_ad_link = 2131231620;
    public static int tt_ad_logo = 2131231621;
    public static int tt_ad_refresh = 2131231622;
    public static int tt_ad_threedots = 2131231623;
    public static int tt_ad_xmark = 2131231624;
    public static int tt_ad_zoom_down = 2131231625;
    public static int tt_ad_zoom_up = 2131231626;
    public static int tt_app_open_top_bg = 2131231627;
    public static int tt_blue_hand = 2131231628;
    public static int tt_button_back = 2131231629;
    public static int tt_button_blue_back = 2131231630;
    public static int tt_close_btn = 2131231631;
    public static int tt_close_move_details_normal = 2131231632;
    public static int tt_close_move_details_pressed = 2131231633;
    public static int tt_dislike_icon = 2131231634;
    public static int tt_dislike_icon2 = 2131231635;
    public static int tt_dislike_toast = 2131231636;
    public static int tt_enlarge_video = 2131231637;
    public static int tt_item_background_material = 2131231638;
    public static int tt_lefterbackicon_titlebar = 2131231639;
    public static int tt_lefterbackicon_titlebar_for_dark = 2131231640;
    public static int tt_lefterbackicon_titlebar_press = 2131231641;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 2131231642;
    public static int tt_mute = 2131231643;
    /**
     * Inside the final run, 2131231644 is 2131231611 + 33, matching its place as the 34th field of
     * the run. Names here keep the same ordering as the rest of the table: a name that extends
     * another, such as one with a suffix added, comes right after the shorter name and holds the
     * next value.
     */
    public static int tt_new_pause_video = 2131231644;
    public static int tt_new_pause_video_press = 2131231645;
    public static int tt_new_play_video = 2131231646;
    public static int tt_normalscreen_loading = 2131231647;
    public static int tt_pangle_ad_close_drawable = 2131231648;
    public static int tt_refreshing_video_textpage_normal = 2131231649;
    public static int tt_refreshing_video_textpage_pressed = 2131231650;
    public static int tt_report_ad_arrow = 2131231651;
    public static int tt_reward_full_feedback = 2131231652;
    public static int tt_reward_full_mute = 2131231653;
    public static int tt_reward_full_unmute = 2131231654;
    public static int tt_shadow_fullscreen_top = 2131231655;
    public static int tt_shadow_lefterback_titlebar = 2131231656;
    public static int tt_shadow_lefterback_titlebar_press = 2131231657;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231658;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 2131231659;
    public static int tt_shrink_fullscreen = 2131231660;
    public static int tt_shrink_video = 2131231661;
    public static int tt_skip_btn = 2131231662;
    public static int tt_splash_hand = 2131231663;
    public static int tt_splash_hand2 = 2131231664;
    public static int tt_splash_rock = 2131231665;
    public static int tt_splash_shake_hand = 2131231666;
    public static int tt_splash_slide_right_bg = 2131231667;
    public static int tt_splash_slide_right_circle = 2131231668;
    public static int tt_splash_slide_up_10 = 2131231669;
    public static int tt_splash_slide_up_arrow = 2131231670;
    public static int tt_splash_slide_up_bg = 2131231671;
    public static int tt_splash_slide_up_circle = 2131231672;
    public static int tt_splash_slide_up_finger = 2131231673;
    public static int tt_splash_twist = 2131231674;
    public static int tt_splash_unlock_btn_bg = 2131231675;
    public static int tt_splash_unlock_icon_empty = 2131231676;
    public static int tt_splash_unlock_image_arrow = 2131231677;
    public static int tt_splash_unlock_image_go = 2131231678;
    public static int tt_star = 2131231679;
    public static int tt_star_thick = 2131231680;
    public static int tt_star_thick_dark = 2131231681;
    public static int tt_suggestion_logo = 2131231682;
    public static int tt_titlebar_close_drawable = 2131231683;
    public static int tt_titlebar_close_for_dark = 2131231684;
    public static int tt_titlebar_close_press = 2131231685;
    public static int tt_titlebar_close_press_for_dark = 2131231686;
    public static int tt_ugen_rating_star = 2131231687;
    public static int tt_unmute = 2131231688;
    public static int tt_up_slide = 2131231689;
    public static int tt_user = 2131231690;
    public static int tt_user_info = 2131231691;
    public static int tt_video_close_drawable = 2131231692;
    public static int tt_white_hand = 2131231693;
    public static int tt_white_lefterbackicon_titlebar = 2131231694;
    public static int tt_white_lefterbackicon_titlebar_press = 2131231695;
    public static int tt_white_righterbackicon_titlebar = 2131231696;
    public static int tt_white_slide_up = 2131231697;
    public static int tt_wriggle_union = 2131231698;
    /**
     * Last and largest value, 2131231699. The table spans 914 integers, from 2131230786 to
     * 2131231699, and its 531 fields hold one each, which leaves 383 unassigned values across all
     * the gaps. Nothing in the class checks for duplicates, because each value is a plain
     * initializer. An added field therefore keeps the current one-name-per-value property only if
     * its number differs from every value listed above.
     */
    public static int tt_wriggle_union_white = 2131231699;
}
