// Stand-in for com.applovin.impl.b_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class b_2 {
}

