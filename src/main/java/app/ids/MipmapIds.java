/*
 * Holds one non-final public static int, ic_launcher, set to 2131755008.
 */
package app.ids;

public abstract class MipmapIds {
    public static  int ic_launcher = 2131755008;

}
