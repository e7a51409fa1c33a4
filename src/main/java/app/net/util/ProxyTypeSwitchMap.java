/*
 * Maps each java.net.Proxy.Type ordinal to a switch case number: DIRECT to 1 and HTTP to 2. SOCKS
 * keeps 0, so it falls through to the default case.
 */
package app.net.util;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        map[Proxy.Type.DIRECT.ordinal()] = 1;
        map[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
