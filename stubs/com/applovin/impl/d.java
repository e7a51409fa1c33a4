// Stand-in for com.applovin.impl.d: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class d {
    public interface b_2 {
        void a(android.app.Activity activity);
    }
}

