// Stand-in for com.applovin.impl.sdk.k_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk;

public class k_2 {
}

