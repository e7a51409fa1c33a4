/*
 * Five mutable static int fields, in name order with rising values, inside a class that cannot be
 * instantiated.
 */
package app.ids;

public abstract class AttrResources {
  public static int bottom_to_top = 0x7f01000e;

  public static int item_custom_animation = 0x7f010020;

  public static int layout_animation_fall_down = 0x7f010021;

  public static int shake = 0x7f010033;

  public static int top_to_bottom = 0x7f010034;
}
