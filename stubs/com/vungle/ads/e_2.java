// Stand-in for com.vungle.ads.e_2, the Vungle SDK's AdConfig (obfuscated name; Vungle SDK not served here).
package com.vungle.ads;

public class e_2 {}
