// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private NativeAdOptions() {}

    public static final class Builder {
        /**
         * Both setters drop their value, so build always gives empty options, unlike the real
         * builder.
         */
        public Builder setMediaAspectRatio(int ratio) { return this; }
        public Builder setAdChoicesPlacement(int placement) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
