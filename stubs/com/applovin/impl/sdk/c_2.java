// Stand-in for com.applovin.impl.sdk.c_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {}

    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}

