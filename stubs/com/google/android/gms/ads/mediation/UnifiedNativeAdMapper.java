// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper: a class of Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class UnifiedNativeAdMapper {
    private String headline;

    public final String getHeadline() { return headline; }

    public final void setHeadline(String v) { headline = v; }

    private java.util.List<NativeAd.Image> images;

    public final java.util.List<NativeAd.Image> getImages() { return images; }

    public final void setImages(java.util.List<NativeAd.Image> v) { images = v; }

    private String body;

    public final String getBody() { return body; }

    public final void setBody(String v) { body = v; }

    private NativeAd.Image icon;

    public final NativeAd.Image getIcon() { return icon; }

    public final void setIcon(NativeAd.Image v) { icon = v; }

    private String callToAction;

    public final String getCallToAction() { return callToAction; }

    public final void setCallToAction(String v) { callToAction = v; }

    private String advertiser;

    public final String getAdvertiser() { return advertiser; }

    public final void setAdvertiser(String v) { advertiser = v; }

    private Double starRating;

    public final Double getStarRating() { return starRating; }

    public final void setStarRating(Double v) { starRating = v; }

    private String store;

    public final String getStore() { return store; }

    public final void setStore(String v) { store = v; }

    private String price;

    public final String getPrice() { return price; }

    public final void setPrice(String v) { price = v; }

    /**
     * These are only stored and nothing here reads them, whereas the real SDK uses the override
     * flags to decide whether the adapter records impressions and handles clicks itself.
     */
    private boolean overrideImpressionRecording, overrideClickHandling;
    private Object videoController, adChoicesContent;

    public final void setOverrideImpressionRecording(boolean v) { overrideImpressionRecording = v; }

    public final void setOverrideClickHandling(boolean v) { overrideClickHandling = v; }

    public final void zzd(Object v) { videoController = v; }

    public final void zze(Object v) { adChoicesContent = v; }
}

