/*
 * Routes several unrelated callback interfaces (task completion, native ad loading, consent
 * updates and the k2_2.a_2 interface) through one class with three untyped inputs. Each override
 * casts input1, input2 and input3 to fixed roles for that callback. Callers must pass them in
 * exactly that order, or a ClassCastException is thrown when the callback fires.
 */
package app.analytics

import app.ads2.NativeAdLoader
import app.ads2.NativeAdLoader2
import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.d2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

// One callback object shared by many call sites; `kind` selects the behaviour where an interface has several.
class NativeAdLoadedListener(
    val input1: Any?,
    val input2: Any?,
    val input3: Any?,
    val kind: Int
) : OnCompleteListener<Any?>,
    NativeAd.OnNativeAdLoadedListener,
    k2_2.a_2,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * Only kind 9 goes to o_2.d; every other kind value falls through to p_2.a, which also casts
     * input2 to a List.
     */
    override fun a(item: d2, data: j2_2) {
        when (kind) {
            9 -> com.applovin.impl.o_2.d(
                input1 as com.applovin.impl.o_2,
                input2 as com.applovin.impl.sdk.k_2,
                input3 as com.applovin.impl.m,
                item,
                data
            )
            else -> {
                com.applovin.impl.p_2.a(
                    input1 as com.applovin.impl.p_2,
                    input2 as List<*>,
                    input3 as com.applovin.impl.sdk.k_2,
                    item,
                    data
                )
            }
        }
    }

    /**
     * Ignores both the task result and kind: it runs the optional callback in input1 first, then
     * records the rate-us prompt as shown using input2 and input3.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = input1 as (() -> Unit)?
        callback?.invoke()

        OfferPageDataSource.markRateUsShown(input2 as OfferPageDataSource, input3 as AppCompatActivity)
    }

    /**
     * The FormError cast from input3 was captured at construction and is passed alongside p0, the
     * error reported now.
     */
    override fun onConsentFormLoadFailure(p0: FormError) {
        com.applovin.impl.privacy.cmp.a_2.d(
            input1 as com.applovin.impl.privacy.cmp.a_2,
            input2 as com.applovin.impl.privacy.cmp.a_2.a_3,
            input3 as FormError,
            p0
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.c(
            input1 as com.applovin.impl.privacy.cmp.a_2,
            input2 as Activity,
            input3 as com.applovin.impl.privacy.cmp.a_2.a_3
        )
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kind 5 hands the ad to a NativeAdLoader without caching it; every other kind caches it
        // per screen in NativeAdLoader2.
        if (kind == 5) {
            val screen: String = input1 as String
            val activity: Activity = input2 as Activity
            Log.d("Ads_", "$screen  onNativeAdLoaded: $screen")
            if (activity.isDestroyed) {
                Log.d("mTesting____", "isDestroyed:    isDestroyed")
                nativeAd.destroy()
            }
            val analyticsLogger = AnalyticsHolder.logger
            // The event name is the screen plus a suffix, so screen home gives home_native_loaded.
            analyticsLogger.logEvent("${screen}_native_loaded")
            analyticsLogger.log("Native Ad is Loaded")
            (input3 as NativeAdLoader).invoke(nativeAd)
        } else {
            val screen: String = input1 as String
            val activity: Activity = input2 as Activity
            // Caching and clearing the loading flag happen before the destroyed check, because
            // that check reads the ad back from this cache to destroy it.
            NativeAdLoader2.loadedAds[screen] = nativeAd
            NativeAdLoader2.loadingScreens[screen] = false
            val analyticsLogger = AnalyticsHolder.logger
            // For screen home this logs home_loaded, which differs from the kind 5 event name.
            analyticsLogger.logEvent("${screen}_loaded")
            analyticsLogger.log("Native Ad is Loaded")
            // Destroys the instance just cached and drops its entry from loadedAds.
            if (activity.isDestroyed) {
                Log.d("mTesting____", "isDestroyed:    isDestroyed")
                val cachedAd = NativeAdLoader2.loadedAds[screen]
                cachedAd?.destroy()
                NativeAdLoader2.loadedAds.remove(screen)
                // Because of this return, the input3 callback never receives an ad whose activity
                // is already destroyed.
                return
            }
            Log.d("Ads_", "Native Ad is Loaded  $screen")
            (input3 as (NativeAd) -> Unit).invoke(nativeAd)
        }
    }

}
