// Stand-in for com.google.android.gms.internal.ads.zzbhi: an internal class of Google Mobile Ads (play-services-ads): a custom-format native ad, passed along only.
package com.google.android.gms.internal.ads;

public class zzbhi {
}

