/*
 * Holds 16 public static int fields that other code reads by name; each gets its value from its
 * initializer when the class is first initialized, and there are no methods.
 */
package app.ids;

/**
 * The values run from 2132148224 to 2132148242, a span of 19 numbers in which 2132148226,
 * 2132148228 and 2132148229 belong to no field.
 */
public abstract class ResourceIds {
    public static int all_file_paths = 2132148224;
    public static int backup_rules = 2132148225;
    public static int data_extraction_rules = 2132148227;
    public static int popup_layout_dot = 2132148230;
    public static int popup_layout_email = 2132148231;
    public static int remote_config_defaults = 2132148232;
    public static int wali_layout_english_email_shift_wali = 2132148233;
    public static int wali_layout_english_email_wali = 2132148234;
    public static int wali_layout_english_normal_wali = 2132148235;
    public static int wali_layout_english_shift_locked_email_wali = 2132148236;
    public static int wali_layout_english_shift_locked_wali = 2132148237;
    public static int wali_layout_english_shift_wali = 2132148238;
    public static int wali_layout_english_symbols_1_wali = 2132148239;
    public static int wali_layout_english_symbols_2_wali = 2132148240;
    public static int wali_layout_number_keypad_wali = 2132148241;
    public static int wali_method = 2132148242;
}
