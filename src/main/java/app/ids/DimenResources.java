/*
 * Lists dimension names as static int fields of a holder class, in name order with values that
 * rise from field to field. No field is final, so each can be reassigned and is read at run time.
 */
package app.ids;

public abstract class DimenResources {
  public static int ads_padding = 0x7f070349;

  public static int dot_margin = 0x7f070394;

  /**
   * Sorts right after dot_margin and takes the next value, 0x7f070395; the step from
   * drawable_icon_flag at 0x7f070397 to fab_margin at 0x7f0703bb leaves values no field holds.
   */
  public static int dot_margin2 = 0x7f070395;

  public static int drawable_icon_arrow = 0x7f070396;

  public static int drawable_icon_flag = 0x7f070397;

  public static int fab_margin = 0x7f0703bb;

  public static int indicator_size = 0x7f0703d7;

  public static int key_board_banner_height = 0x7f0703eb;

  public static int large_native_height = 0x7f0703ec;

  public static int mainRecyclerVertiacl_margen = 0x7f070571;

  public static int native_first_ad_height = 0x7f070668;

  public static int native_normal_ad_height = 0x7f070669;

  public static int native_second_ad_height = 0x7f07066a;

  public static int sdp_padding = 0x7f07067a;

  public static int selct_indicator_size = 0x7f07067b;

  public static int tab_indicator_corner_radius = 0x7f07067c;

  public static int tab_indicator_height = 0x7f07067d;

  public static int tab_indicator_width = 0x7f07067e;

  public static int text_size = 0x7f070680;

  public static int wali_assistant_key_text_size = 0x7f070689;

  public static int wali_keyboard_height = 0x7f07068a;

  public static int wali_keyboard_key_height = 0x7f07068b;
}
