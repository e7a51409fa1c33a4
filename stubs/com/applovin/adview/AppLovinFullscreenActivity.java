// Stand-in for com.applovin.adview.AppLovinFullscreenActivity: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void a(Object p0, Object p1) {}
    public static void b(Object p0) {}
    public static void c(Object p0, Object p1) {}
}

