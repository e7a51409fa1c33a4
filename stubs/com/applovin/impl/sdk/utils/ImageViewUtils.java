// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(Object p0, Object p1) {}
    public static void g(Object p0, Object p1, Object p2) {}
}

