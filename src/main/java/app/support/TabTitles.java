/*
 * Title string ids for four tabs, in the order translation, conversation, history, favorites; an
 * array position gives a title's place in that order.
 */
package app.support;

import app.ids.StringIds;

public abstract class TabTitles {
    public static final Integer[] tabTitles = {StringIds.translation, StringIds.conversation, StringIds.history, StringIds.favorites};
}
