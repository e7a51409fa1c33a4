package app.ads

import android.util.Log
import app.ads2.NativeAdLoader2
import app.ads.manager.AdCallback
import app.ads.manager.BaseAdProvider
import app.analytics.AnalyticsManager
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

/**
 * [AdListener] shared by several ad loaders, switching on [kind]:
 *
 *   kind 0 (banner): [owner] = [AdsViewModel], [extra] = load continuation,
 *     [adItem] = the [AdView].
 *   kind 1 (native): [owner] = [AdCallback] run on failure, [extra] = ad unit id,
 *     [adItem] = the [NativeAdItem].
 *   other kinds (native preload): [owner] = ad unit id,
 *     [adItem] = the [PreLoadNativeAdItem].
 */
class AdListenerAdapter(
    private val owner: Any?,
    private val extra: Any?,
    private val adItem: Any?,
    private val kind: Int,
) : AdListener() {

    private var resumed = false

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                // Banner loads resume their waiting coroutine with an exception, so the caller's
                // await fails rather than hanging.
                val continuation = extra as Continuation<Unit>
                if (!resumed) {
                    resumed = true
                    continuation.resumeWithException(Throwable(loadAdError.message))
                }
            }

            1 -> {
                // For native loads the failure callback runs before logging.
                super.onAdFailedToLoad(loadAdError)
                (owner as AdCallback).invoke()
                val id = extra as String
                Timber.tag(id + "_native_failed")
                Timber.d("Native Ad is Failed")
                Log.d("Ads_", "$id  onAdFailedToLoad: $loadAdError")
                Log.d("Ads_", "$id  onAdFailedToLoad: ${adItem as NativeAdItem} ")
            }

            else -> {
                super.onAdFailedToLoad(loadAdError)
                // Preload failures clear the loading flag for this unit id so a later preload can
                // start again.
                val id = owner as String
                NativeAdLoader2.loadingScreens.put(id, false)
                Log.d("Ads_", "$id  onAdFailedToLoad: $loadAdError ")
                Log.d("Ads_", "$id  onAdFailedToLoad: ${adItem as PreLoadNativeAdItem} ")
                Timber.tag(id + "_failed")
                Timber.d("Native Ad is Failed")
                // The cache observers are notified after the loading flag is cleared; they get an
                // empty map, so no screen finds its ad and each falls back to its own load.
                NativeAdLoader2.adLiveData.postValue(emptyMap<String, NativeAd?>())
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                val continuation = extra as Continuation<Unit>
                // A continuation may be resumed only once; a second load or failure callback for
                // the same banner is ignored.
                if (!resumed) {
                    resumed = true
                    continuation.resume(Unit)
                }
            }

            else -> super.onAdLoaded()
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                // Clicks are logged under the banner's own ad unit id.
                val adUnitId = (adItem as AdView).adUnitId
                BaseAdProvider.logAdClick(adUnitId)
            }

            1 -> {
                super.onAdClicked()
                Timber.tag((extra as String) + "_native_click")
                Timber.d("Native Ad is Clicked")
            }

            else -> {
                super.onAdClicked()
                Timber.tag((owner as String) + "_native_click")
                Timber.d("Native Ad is Clicked")
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            0 -> {
                super.onAdOpened()
                // Opening a banner enables analytics with the application context, not the view
                // model's context.
                val applicationContext = (owner as AdsViewModel).application.applicationContext
                AnalyticsManager.enable(applicationContext)
            }

            else -> super.onAdOpened()
        }
    }
}
