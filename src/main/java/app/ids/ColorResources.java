/*
 * Declares colour names as static int fields of one holder class, each with a distinct value. The
 * fields are listed in character order of their names, and the values rise from the first field to
 * the last. Shade families share one fixed layout, themed entries come in groups of five per theme
 * number, and a few single names sit between them. No field is final, so any value can be
 * reassigned at run time, and every reader sees the change because all reads go to the same static
 * field.
 */
package app.ids;

/**
 * Abstract with no abstract members, so it cannot be built with new and serves only as a namespace
 * for its static fields. Because the fields lack final, Java does not treat them as constant
 * expressions: other classes read them at run time instead of copying the value in at compile
 * time, and they cannot be used as case labels in a switch.
 */
public abstract class ColorResources {
  /**
   * Lowest value in the class. Each later field holds a larger value than the one before it, and
   * field order follows the character order of the names, so a new field keeps both orders only if
   * its value and its place agree.
   */
  public static int activate = 0x7f06001b;

  public static int ads_black = 0x7f060020;

  /**
   * Shade families list fourteen names: 50, then 100 to 900 in steps of 100, then A100, A200, A400
   * and A700. Character order puts 50 after 400 because '5' follows '4', so amber_400 is
   * 0x7f060024, amber_50 is 0x7f060025 and amber_500 is 0x7f060026.
   */
  public static int amber_100 = 0x7f060021;

  public static int amber_200 = 0x7f060022;

  public static int amber_300 = 0x7f060023;

  public static int amber_400 = 0x7f060024;

  public static int amber_50 = 0x7f060025;

  public static int amber_500 = 0x7f060026;

  public static int amber_600 = 0x7f060027;

  public static int amber_700 = 0x7f060028;

  public static int amber_800 = 0x7f060029;

  public static int amber_900 = 0x7f06002a;

  /**
   * Names with A follow the 900 entry because 'A' sorts after every digit; amber_900 is 0x7f06002a
   * and amber_A100 takes the next value, 0x7f06002b.
   */
  public static int amber_A100 = 0x7f06002b;

  public static int amber_A200 = 0x7f06002c;

  public static int amber_A400 = 0x7f06002d;

  public static int amber_A700 = 0x7f06002e;

  /**
   * Values jump here from 0x7f06002e to 0x7f06004a, and no field of this class holds any value in
   * between; the same kind of skip recurs further down.
   */
  public static int bg_visble_color = 0x7f06004a;

  /**
   * A bare name sorts before its suffixed forms, so black (0x7f06004b) comes before black_50 and
   * black_80; grey, red, white, yellow and light_green follow the same rule.
   */
  public static int black = 0x7f06004b;

  public static int black_50 = 0x7f06004c;

  public static int black_80 = 0x7f06004d;

  public static int blue_100 = 0x7f06004e;

  public static int blue_200 = 0x7f06004f;

  public static int blue_300 = 0x7f060050;

  public static int blue_400 = 0x7f060051;

  public static int blue_50 = 0x7f060052;

  public static int blue_500 = 0x7f060053;

  public static int blue_600 = 0x7f060054;

  public static int blue_700 = 0x7f060055;

  public static int blue_800 = 0x7f060056;

  public static int blue_900 = 0x7f060057;

  public static int blue_A100 = 0x7f060058;

  public static int blue_A200 = 0x7f060059;

  public static int blue_A400 = 0x7f06005a;

  public static int blue_A700 = 0x7f06005b;

  /**
   * blue_grey, like brown and grey, has ten names, 50 to 900, with no A entries, so its block
   * spans ten consecutive values, 0x7f06005c to 0x7f060065.
   */
  public static int blue_grey_100 = 0x7f06005c;

  public static int blue_grey_200 = 0x7f06005d;

  public static int blue_grey_300 = 0x7f06005e;

  public static int blue_grey_400 = 0x7f06005f;

  public static int blue_grey_50 = 0x7f060060;

  public static int blue_grey_500 = 0x7f060061;

  public static int blue_grey_600 = 0x7f060062;

  public static int blue_grey_700 = 0x7f060063;

  public static int blue_grey_800 = 0x7f060064;

  public static int blue_grey_900 = 0x7f060065;

  /**
   * Comes right after blue_grey_900 in name order, yet its value 0x7f06006c is seven above
   * 0x7f060065, so neighbours in the list need not be neighbours in value.
   */
  public static int brown_100 = 0x7f06006c;

  public static int brown_200 = 0x7f06006d;

  public static int brown_300 = 0x7f06006e;

  public static int brown_400 = 0x7f06006f;

  public static int brown_50 = 0x7f060070;

  public static int brown_500 = 0x7f060071;

  public static int brown_600 = 0x7f060072;

  public static int brown_700 = 0x7f060073;

  public static int brown_800 = 0x7f060074;

  public static int brown_900 = 0x7f060075;

  /**
   * button_bg_color, button_color_selector and button_text_color_selector are 0x7f06007a,
   * 0x7f06007b and 0x7f06007e; the step of three before the last shows that even adjacent names
   * can skip values.
   */
  public static int button_bg_color = 0x7f06007a;

  public static int button_color_selector = 0x7f06007b;

  public static int button_text_color_selector = 0x7f06007e;

  public static int color_ads_text_bg = 0x7f060085;

  public static int color_disbale_button = 0x7f060086;

  public static int color_primary = 0x7f060087;

  public static int color_shimmer = 0x7f060088;

  public static int color_text_ads_des = 0x7f060089;

  public static int color_unselected = 0x7f06008a;

  /**
   * Each fourteen-name family takes fourteen consecutive values; cyan runs from 0x7f060096 to
   * 0x7f0600a3, a difference of thirteen.
   */
  public static int cyan_100 = 0x7f060096;

  public static int cyan_200 = 0x7f060097;

  public static int cyan_300 = 0x7f060098;

  public static int cyan_400 = 0x7f060099;

  public static int cyan_50 = 0x7f06009a;

  public static int cyan_500 = 0x7f06009b;

  public static int cyan_600 = 0x7f06009c;

  public static int cyan_700 = 0x7f06009d;

  public static int cyan_800 = 0x7f06009e;

  public static int cyan_900 = 0x7f06009f;

  public static int cyan_A100 = 0x7f0600a0;

  public static int cyan_A200 = 0x7f0600a1;

  public static int cyan_A400 = 0x7f0600a2;

  public static int cyan_A700 = 0x7f0600a3;

  public static int dark_brown = 0x7f0600a4;

  public static int dark_green = 0x7f0600a5;

  public static int dark_orange = 0x7f0600a6;

  public static int dark_purple = 0x7f0600a7;

  public static int dark_red = 0x7f0600a8;

  public static int deep_orange_100 = 0x7f0600a9;

  public static int deep_orange_200 = 0x7f0600aa;

  public static int deep_orange_300 = 0x7f0600ab;

  public static int deep_orange_400 = 0x7f0600ac;

  public static int deep_orange_50 = 0x7f0600ad;

  public static int deep_orange_500 = 0x7f0600ae;

  public static int deep_orange_600 = 0x7f0600af;

  public static int deep_orange_700 = 0x7f0600b0;

  public static int deep_orange_800 = 0x7f0600b1;

  public static int deep_orange_900 = 0x7f0600b2;

  public static int deep_orange_A100 = 0x7f0600b3;

  public static int deep_orange_A200 = 0x7f0600b4;

  public static int deep_orange_A400 = 0x7f0600b5;

  public static int deep_orange_A700 = 0x7f0600b6;

  public static int deep_purple_100 = 0x7f0600b7;

  public static int deep_purple_200 = 0x7f0600b8;

  public static int deep_purple_300 = 0x7f0600b9;

  public static int deep_purple_400 = 0x7f0600ba;

  public static int deep_purple_50 = 0x7f0600bb;

  public static int deep_purple_500 = 0x7f0600bc;

  public static int deep_purple_600 = 0x7f0600bd;

  public static int deep_purple_700 = 0x7f0600be;

  public static int deep_purple_800 = 0x7f0600bf;

  public static int deep_purple_900 = 0x7f0600c0;

  public static int deep_purple_A100 = 0x7f0600c1;

  public static int deep_purple_A200 = 0x7f0600c2;

  public static int deep_purple_A400 = 0x7f0600c3;

  public static int deep_purple_A700 = 0x7f0600c4;

  public static int disabled_color = 0x7f0600ef;

  public static int disale_color = 0x7f0600f0;

  /**
   * Letter order decides here too, so first_color (0x7f0600fb) follows fifth_color (0x7f0600fa),
   * and fourth_color follows first_intro_color.
   */
  public static int fifth_color = 0x7f0600fa;

  public static int first_color = 0x7f0600fb;

  public static int first_intro_color = 0x7f0600fc;

  public static int fourth_color = 0x7f0600ff;

  public static int green_100 = 0x7f06010a;

  public static int green_200 = 0x7f06010b;

  public static int green_300 = 0x7f06010c;

  public static int green_400 = 0x7f06010d;

  public static int green_50 = 0x7f06010e;

  public static int green_500 = 0x7f06010f;

  public static int green_600 = 0x7f060110;

  public static int green_700 = 0x7f060111;

  public static int green_800 = 0x7f060112;

  public static int green_900 = 0x7f060113;

  public static int green_A100 = 0x7f060114;

  public static int green_A200 = 0x7f060115;

  public static int green_A400 = 0x7f060116;

  public static int green_A700 = 0x7f060117;

  /**
   * grey has the bare name plus ten shades, so grey through grey_900 fill eleven consecutive
   * values, 0x7f060118 to 0x7f060122.
   */
  public static int grey = 0x7f060118;

  public static int grey_100 = 0x7f060119;

  public static int grey_200 = 0x7f06011a;

  public static int grey_300 = 0x7f06011b;

  public static int grey_400 = 0x7f06011c;

  public static int grey_50 = 0x7f06011d;

  public static int grey_500 = 0x7f06011e;

  public static int grey_600 = 0x7f06011f;

  public static int grey_700 = 0x7f060120;

  public static int grey_800 = 0x7f060121;

  public static int grey_900 = 0x7f060122;

  /**
   * inactivate precedes inactiveDotColor because the names first differ at 'a' against 'e'; the
   * upper-case letters later in the second name do not change that.
   */
  public static int inactivate = 0x7f060126;

  public static int inactiveDotColor = 0x7f060127;

  public static int indigo_100 = 0x7f060128;

  public static int indigo_200 = 0x7f060129;

  public static int indigo_300 = 0x7f06012a;

  public static int indigo_400 = 0x7f06012b;

  public static int indigo_50 = 0x7f06012c;

  public static int indigo_500 = 0x7f06012d;

  public static int indigo_600 = 0x7f06012e;

  public static int indigo_700 = 0x7f06012f;

  public static int indigo_800 = 0x7f060130;

  public static int indigo_900 = 0x7f060131;

  public static int indigo_A100 = 0x7f060132;

  public static int indigo_A200 = 0x7f060133;

  public static int indigo_A400 = 0x7f060134;

  public static int indigo_A700 = 0x7f060135;

  public static int light_blue_100 = 0x7f060173;

  public static int light_blue_200 = 0x7f060174;

  public static int light_blue_300 = 0x7f060175;

  public static int light_blue_400 = 0x7f060176;

  public static int light_blue_50 = 0x7f060177;

  public static int light_blue_500 = 0x7f060178;

  public static int light_blue_600 = 0x7f060179;

  public static int light_blue_700 = 0x7f06017a;

  public static int light_blue_800 = 0x7f06017b;

  public static int light_blue_900 = 0x7f06017c;

  public static int light_blue_A100 = 0x7f06017d;

  public static int light_blue_A200 = 0x7f06017e;

  public static int light_blue_A400 = 0x7f06017f;

  public static int light_blue_A700 = 0x7f060180;

  /**
   * light_brown follows light_blue_A700 because 'l' sorts before 'r', and light_green then
   * precedes light_green_100; the two take 0x7f060181 and 0x7f060182, between the two shade
   * blocks.
   */
  public static int light_brown = 0x7f060181;

  public static int light_green = 0x7f060182;

  public static int light_green_100 = 0x7f060183;

  public static int light_green_200 = 0x7f060184;

  public static int light_green_300 = 0x7f060185;

  public static int light_green_400 = 0x7f060186;

  public static int light_green_50 = 0x7f060187;

  public static int light_green_500 = 0x7f060188;

  public static int light_green_600 = 0x7f060189;

  public static int light_green_700 = 0x7f06018a;

  public static int light_green_800 = 0x7f06018b;

  public static int light_green_900 = 0x7f06018c;

  public static int light_green_A100 = 0x7f06018d;

  public static int light_green_A200 = 0x7f06018e;

  public static int light_green_A400 = 0x7f06018f;

  public static int light_green_A700 = 0x7f060190;

  public static int light_orange = 0x7f060191;

  public static int light_purple = 0x7f060192;

  public static int lime_100 = 0x7f060193;

  public static int lime_200 = 0x7f060194;

  public static int lime_300 = 0x7f060195;

  public static int lime_400 = 0x7f060196;

  public static int lime_50 = 0x7f060197;

  public static int lime_500 = 0x7f060198;

  public static int lime_600 = 0x7f060199;

  public static int lime_700 = 0x7f06019a;

  public static int lime_800 = 0x7f06019b;

  public static int lime_900 = 0x7f06019c;

  public static int lime_A100 = 0x7f06019d;

  public static int lime_A200 = 0x7f06019e;

  public static int lime_A400 = 0x7f06019f;

  public static int lime_A700 = 0x7f0601a0;

  /**
   * The widest jump in the class, from lime_A700 at 0x7f0601a0 to 0x7f06046b here. A field added
   * between these two by name needs a value between theirs to keep the values rising.
   */
  public static int native_ad_bg = 0x7f06046b;

  public static int native_ad_bg_stock = 0x7f06046c;

  public static int native_ad_button_color = 0x7f06046d;

  public static int orange_100 = 0x7f060471;

  public static int orange_200 = 0x7f060472;

  public static int orange_300 = 0x7f060473;

  public static int orange_400 = 0x7f060474;

  public static int orange_50 = 0x7f060475;

  public static int orange_500 = 0x7f060476;

  public static int orange_600 = 0x7f060477;

  public static int orange_700 = 0x7f060478;

  public static int orange_800 = 0x7f060479;

  public static int orange_900 = 0x7f06047a;

  public static int orange_A100 = 0x7f06047b;

  public static int orange_A200 = 0x7f06047c;

  public static int orange_A400 = 0x7f06047d;

  public static int orange_A700 = 0x7f06047e;

  public static int pink_100 = 0x7f06047f;

  public static int pink_200 = 0x7f060480;

  public static int pink_300 = 0x7f060481;

  public static int pink_400 = 0x7f060482;

  public static int pink_50 = 0x7f060483;

  public static int pink_500 = 0x7f060484;

  public static int pink_600 = 0x7f060485;

  public static int pink_700 = 0x7f060486;

  public static int pink_800 = 0x7f060487;

  public static int pink_900 = 0x7f060488;

  public static int pink_A100 = 0x7f060489;

  public static int pink_A200 = 0x7f06048a;

  public static int pink_A400 = 0x7f06048b;

  public static int pink_A700 = 0x7f06048c;

  public static int purple_100 = 0x7f060495;

  public static int purple_200 = 0x7f060496;

  public static int purple_300 = 0x7f060497;

  public static int purple_400 = 0x7f060498;

  public static int purple_50 = 0x7f060499;

  public static int purple_500 = 0x7f06049a;

  public static int purple_600 = 0x7f06049b;

  public static int purple_700 = 0x7f06049c;

  public static int purple_800 = 0x7f06049d;

  public static int purple_900 = 0x7f06049e;

  public static int purple_A100 = 0x7f06049f;

  public static int purple_A200 = 0x7f0604a0;

  public static int purple_A400 = 0x7f0604a1;

  public static int purple_A700 = 0x7f0604a2;

  public static int radio_btn_color = 0x7f0604a3;

  public static int red = 0x7f0604a4;

  public static int red_100 = 0x7f0604a5;

  public static int red_200 = 0x7f0604a6;

  public static int red_300 = 0x7f0604a7;

  public static int red_400 = 0x7f0604a8;

  public static int red_50 = 0x7f0604a9;

  public static int red_500 = 0x7f0604aa;

  public static int red_600 = 0x7f0604ab;

  public static int red_700 = 0x7f0604ac;

  public static int red_800 = 0x7f0604ad;

  public static int red_900 = 0x7f0604ae;

  public static int red_A100 = 0x7f0604af;

  public static int red_A200 = 0x7f0604b0;

  public static int red_A400 = 0x7f0604b1;

  public static int red_A700 = 0x7f0604b2;

  public static int second_color = 0x7f0604b5;

  public static int second_intro_color = 0x7f0604b6;

  public static int selected_emoji_color = 0x7f0604bb;

  public static int selected_item_bg = 0x7f0604bc;

  public static int selected_keybaord_language_color = 0x7f0604bd;

  public static int selected_keybaord_language_slock_color = 0x7f0604be;

  public static int tab_selected_color = 0x7f0604c5;

  public static int teal_100 = 0x7f0604c6;

  public static int teal_200 = 0x7f0604c7;

  public static int teal_300 = 0x7f0604c8;

  public static int teal_400 = 0x7f0604c9;

  public static int teal_50 = 0x7f0604ca;

  public static int teal_500 = 0x7f0604cb;

  public static int teal_600 = 0x7f0604cc;

  public static int teal_700 = 0x7f0604cd;

  public static int teal_800 = 0x7f0604ce;

  public static int teal_900 = 0x7f0604cf;

  public static int teal_A100 = 0x7f0604d0;

  public static int teal_A200 = 0x7f0604d1;

  public static int teal_A400 = 0x7f0604d2;

  public static int teal_A700 = 0x7f0604d3;

  /**
   * text_color at 0x7f0604d4 sits right before the theme entries because "tex" sorts before "the".
   */
  public static int text_color = 0x7f0604d4;

  /**
   * theme10 comes before theme1_ because '0' sorts before '_'. theme10 to theme12 take 0x7f0604d5
   * to 0x7f0604e3, theme1 starts after them at 0x7f0604e4, and theme2 to theme9 follow in digit
   * order.
   */
  public static int theme10_board_background = 0x7f0604d5;

  public static int theme10_icon_color = 0x7f0604d6;

  public static int theme10_long_text_color = 0x7f0604d7;

  public static int theme10_preview_color = 0x7f0604d8;

  public static int theme10_text_color = 0x7f0604d9;

  public static int theme11_board_background = 0x7f0604da;

  public static int theme11_icon_color = 0x7f0604db;

  public static int theme11_long_text_color = 0x7f0604dc;

  public static int theme11_preview_color = 0x7f0604dd;

  public static int theme11_text_color = 0x7f0604de;

  public static int theme12_board_background = 0x7f0604df;

  public static int theme12_icon_color = 0x7f0604e0;

  public static int theme12_long_text_color = 0x7f0604e1;

  public static int theme12_preview_color = 0x7f0604e2;

  public static int theme12_text_color = 0x7f0604e3;

  /**
   * Each theme number has five names in this fixed order: board_background, icon_color,
   * long_text_color, preview_color, text_color. They sit on five consecutive values, so theme1
   * holds 0x7f0604e4 to 0x7f0604e8.
   */
  public static int theme1_board_background = 0x7f0604e4;

  public static int theme1_icon_color = 0x7f0604e5;

  public static int theme1_long_text_color = 0x7f0604e6;

  public static int theme1_preview_color = 0x7f0604e7;

  public static int theme1_text_color = 0x7f0604e8;

  public static int theme2_board_background = 0x7f0604e9;

  public static int theme2_icon_color = 0x7f0604ea;

  public static int theme2_long_text_color = 0x7f0604eb;

  public static int theme2_preview_color = 0x7f0604ec;

  public static int theme2_text_color = 0x7f0604ed;

  public static int theme3_board_background = 0x7f0604ee;

  public static int theme3_icon_color = 0x7f0604ef;

  public static int theme3_long_text_color = 0x7f0604f0;

  public static int theme3_preview_color = 0x7f0604f1;

  public static int theme3_text_color = 0x7f0604f2;

  public static int theme4_board_background = 0x7f0604f3;

  public static int theme4_icon_color = 0x7f0604f4;

  public static int theme4_long_text_color = 0x7f0604f5;

  public static int theme4_preview_color = 0x7f0604f6;

  public static int theme4_text_color = 0x7f0604f7;

  public static int theme5_board_background = 0x7f0604f8;

  public static int theme5_icon_color = 0x7f0604f9;

  public static int theme5_long_text_color = 0x7f0604fa;

  public static int theme5_preview_color = 0x7f0604fb;

  public static int theme5_text_color = 0x7f0604fc;

  public static int theme6_board_background = 0x7f0604fd;

  public static int theme6_icon_color = 0x7f0604fe;

  public static int theme6_long_text_color = 0x7f0604ff;

  public static int theme6_preview_color = 0x7f060500;

  public static int theme6_text_color = 0x7f060501;

  public static int theme7_board_background = 0x7f060502;

  public static int theme7_icon_color = 0x7f060503;

  public static int theme7_long_text_color = 0x7f060504;

  public static int theme7_preview_color = 0x7f060505;

  public static int theme7_text_color = 0x7f060506;

  public static int theme8_board_background = 0x7f060507;

  public static int theme8_icon_color = 0x7f060508;

  public static int theme8_long_text_color = 0x7f060509;

  public static int theme8_preview_color = 0x7f06050a;

  public static int theme8_text_color = 0x7f06050b;

  public static int theme9_board_background = 0x7f06050c;

  public static int theme9_icon_color = 0x7f06050d;

  public static int theme9_long_text_color = 0x7f06050e;

  public static int theme9_preview_color = 0x7f06050f;

  public static int theme9_text_color = 0x7f060510;

  /**
   * The only theme_black entry, placed after theme9 because '_' sorts after every digit; unlike
   * the numbered themes it has one name instead of five.
   */
  public static int theme_black_long_text_color = 0x7f060511;

  public static int third_intro_color = 0x7f060512;

  public static int thirld_color = 0x7f060513;

  public static int track_color = 0x7f060516;

  public static int transparent = 0x7f060517;

  public static int un_selected_tab = 0x7f060527;

  public static int un_selected_text_color = 0x7f060528;

  /**
   * white and white_80 take 0x7f060529 and 0x7f06052a; white_80 is the only suffixed white name.
   */
  public static int white = 0x7f060529;

  public static int white_80 = 0x7f06052a;

  /**
   * yellow opens the last family, just after white_80, and its shades fill 0x7f06052c to
   * 0x7f060539.
   */
  public static int yellow = 0x7f06052b;

  public static int yellow_100 = 0x7f06052c;

  public static int yellow_200 = 0x7f06052d;

  public static int yellow_300 = 0x7f06052e;

  public static int yellow_400 = 0x7f06052f;

  public static int yellow_50 = 0x7f060530;

  public static int yellow_500 = 0x7f060531;

  public static int yellow_600 = 0x7f060532;

  public static int yellow_700 = 0x7f060533;

  public static int yellow_800 = 0x7f060534;

  public static int yellow_900 = 0x7f060535;

  public static int yellow_A100 = 0x7f060536;

  public static int yellow_A200 = 0x7f060537;

  public static int yellow_A400 = 0x7f060538;

  /**
   * Last and highest field; a field added after it needs a name that sorts after yellow_A700 and a
   * value above 0x7f060539 to keep both orders.
   */
  public static int yellow_A700 = 0x7f060539;
}
