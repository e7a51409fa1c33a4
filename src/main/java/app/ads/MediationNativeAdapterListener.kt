/*
 * Routes ad SDK callbacks to one of two places, chosen by the secondary constructor used: a
 * coroutine waiting on a native load (kind 0), or a mediation listener told about events for an
 * adapter (kind 1). Each override checks kind and casts target and listener to match, so the
 * private constructor must only be reached through the two secondary ones. For kind 1, a loaded
 * unified native ad is copied into a mapper before it is passed on, and most other callbacks are
 * forwarded unchanged.
 */
package app.ads

import app.ads.manager.BaseAdProvider
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzbhi

/**
 * Listener dispatching on [kind]:
 *   kind 0 (native load continuation):
 *     target = Continuation<Unit>, listener = ad unit id String
 *   kind 1 (mediation adapter delegate):
 *     target = AbstractAdViewAdapter, listener = MediationNativeListener
 */
class MediationNativeAdapterListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val listener: Any,
) : AdListener(), zzi, zzg, zzf {

    /**
     * The view model argument is not stored; only the continuation and the ad unit id are kept,
     * and the id is used for click logging.
     */
    constructor(continuation: kotlin.coroutines.Continuation<Unit>, viewModel: AdsViewModel, adUnitId: String) : this(0, continuation, adUnitId)

    constructor(adAdapter: AbstractAdViewAdapter, mediationListener: MediationNativeListener) : this(1, adAdapter, mediationListener)

    private fun doNothing() {}

    /**
     * Kind 0 logs the click under the stored ad unit id; any other kind forwards the click to the
     * mediation listener with the adapter.
     */
    override fun onAdClicked() {
        if (kind == 0) {
            super.onAdClicked()
            BaseAdProvider.logAdClick(listener as String)
        } else {
            (listener as MediationNativeListener).onAdClicked(target as AbstractAdViewAdapter)
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> (listener as MediationNativeListener).onAdClosed(target as AbstractAdViewAdapter)
            else -> super.onAdClosed()
        }
    }

    /**
     * For kind 0 the continuation is resumed with a failure, so the awaiting coroutine throws an
     * exception that carries the load error message.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (kind == 0) {
            Result.failure<Unit>(Exception(loadAdError.message)).let { result ->
                (target as kotlin.coroutines.Continuation<Unit>).resumeWith(result)
            }
        } else {
            (listener as MediationNativeListener).onAdFailedToLoad(target as AbstractAdViewAdapter, loadAdError)
        }
    }

    override fun onAdImpression() {
        if (kind == 1) {
            (listener as MediationNativeListener).onAdImpression(target as AbstractAdViewAdapter)
        } else {
            super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        if (kind == 1) {
            // The mediation delegate ignores this callback.
        } else {
            super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        if (kind == 1) {
            (listener as MediationNativeListener).onAdOpened(target as AbstractAdViewAdapter)
        } else {
            super.onAdOpened()
        }
    }

    /**
     * Copies the loaded ad's fields into a new mapper and sets both override flags to true, so the
     * mapper reports that it does its own impression recording and click handling; the mapper then
     * goes to the mediation listener together with the adapter.
     */
    override fun zza(unifiedNativeAd: UnifiedNativeAd) {
        val mapper: UnifiedNativeAdMapper = com.google.ads.mediation.a_2().apply {
            setHeadline(unifiedNativeAd.zzh())
            setImages(unifiedNativeAd.zzk())
            setBody(unifiedNativeAd.zzf())
            setIcon(unifiedNativeAd.zzb())
            setCallToAction(unifiedNativeAd.zzg())
            setAdvertiser(unifiedNativeAd.zze())
            setStarRating(unifiedNativeAd.zzc())
            setStore(unifiedNativeAd.zzj())
            setPrice(unifiedNativeAd.zzi())
            zzd(unifiedNativeAd.zzd())
            setOverrideImpressionRecording(true)
            setOverrideClickHandling(true)
            zze(unifiedNativeAd.zza())
        }
        (listener as MediationNativeListener).onAdLoaded(target as AbstractAdViewAdapter, mapper)
    }

    /**
     * Both custom ad callbacks pass the adapter and their own arguments straight to the mediation
     * listener.
     */
    override fun zzb(customAd: zzbhi, string: String) {
        (listener as MediationNativeListener).zze(target as AbstractAdViewAdapter, customAd, string)
    }

    override fun zzc(customAd: zzbhi) {
        (listener as MediationNativeListener).zzd(target as AbstractAdViewAdapter, customAd)
    }
}
