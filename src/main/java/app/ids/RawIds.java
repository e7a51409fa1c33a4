/*
 * Holds five non-final public static ints rising with name order, with skips such as 2131886083 to
 * 2131886086.
 */
package app.ids;

public abstract class RawIds {
    public static  int enable_animation = 2131886083;

    public static  int left_mic_animation = 2131886086;

    public static  int right_mic_animation = 2131886089;

    public static  int splash_lottie = 2131886090;

    public static  int wali_englist_dictinary = 2131886091;
}
