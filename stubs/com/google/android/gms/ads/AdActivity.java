// Stand-in for com.google.android.gms.ads.AdActivity (play-services-ads): the activity that shows full-screen ads.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {}
