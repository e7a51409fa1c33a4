/*
 * One static HashMap shared by every caller, created empty when the class loads.
 */
package app.support;

import java.util.HashMap;

public abstract class MapCache {
    public static final HashMap cache = new HashMap<>();
}
