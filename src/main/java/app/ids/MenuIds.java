/*
 * Holds seven non-final public static ints like LayoutIds, rising with name order from 2131689472,
 * with 2131689474 and 2131689476 held by no field.
 */
package app.ids;

public abstract class MenuIds {
    public static  int bottom_navigation_item = 2131689472;
    public static  int bottom_navigation_view = 2131689473;
    public static  int main_menu = 2131689475;
    public static  int menu_language_selection = 2131689477;
    public static  int recoded_item_menu = 2131689478;
    public static  int translation_menu_items = 2131689479;
    public static  int video_fragment_option_menu = 2131689480;
}
