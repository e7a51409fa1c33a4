// Stand-in for com.applovin.impl.sdk.network.d: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk.network;

public class d {
}

