// Stand-in for com.applovin.impl.k2_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class k2_2 {
    public interface a_2 {
        void a(d2 row, j2_2 entry);
    }
}

