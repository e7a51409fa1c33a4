package app.ads2

import com.google.android.gms.ads.nativead.NativeAd

/** What is done with a native ad once it has loaded. */
typealias ViewActionHandler = (NativeAd) -> Unit
