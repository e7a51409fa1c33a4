/*
 * Names three integer identifiers as non-final static fields, readable and reassignable by any
 * code.
 */
package app.ids;

public abstract class FontRes {
    public static int roboto_bold                        = 2131296257;
    public static int roboto_medium                      = 2131296258;
    public static int roboto_regular                     = 2131296260;
}
