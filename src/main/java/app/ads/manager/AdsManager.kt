/*
 * Starts the ad provider and its consent flow. On the first call no provider exists, so the
 * provider type is read from remote config, or from local preferences as a fallback. For ADMOB an
 * AdsViewModel is created, and the method calls itself again, this time taking the provider
 * branch. That branch asks the UMP SDK for fresh consent information. If ads can already be
 * requested, it applies the current consent status right away.
 */
package app.ads.manager

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsViewModel
import app.ads.ConsentUpdateListener
import app.config.PreferenceUpdaterProvider
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import remoteconfig.RemoteConfigHelper

object AdsManager {

    var admobProvider: AdsViewModel? = null

    fun requestConsent(activity: AppCompatActivity, proceedCallback: () -> Unit) {
        admobProvider?.let { provider ->
            val onConsentSuccess = ProceedCallback(proceedCallback)

            provider.loading = false
            val params = ConsentRequestParameters.Builder().build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            // The two ConsentUpdateListener constructors, told apart by argument order, act as the
            // success and failure listeners of the update request.
            consentInformation.requestConsentInfoUpdate(
                activity, params,
                ConsentUpdateListener(activity, provider, consentInformation, onConsentSuccess),
                ConsentUpdateListener(provider, activity, consentInformation, onConsentSuccess),
            )

            // Runs at once on the consent information already held, without waiting for the update
            // result.
            if (consentInformation.canRequestAds())
                provider.applyConsent(activity, consentInformation.consentStatus, onConsentSuccess)
        } ?: run {

            val context: Application = activity.application
            // The remote value, else the local default (before the first fetch), is upper-cased to
            // match the enum names; an unknown or empty value makes valueOf throw.
            val config = PreferenceUpdaterProvider.getInstance()
            when ((RemoteConfigHelper.setOf<String>(config.remoteConfig, RemoteConfigKey.AD_PROVIDER)
                ?: config.localPreferences.getValue(RemoteConfigKey.AD_PROVIDER)).uppercase()
                .let(AdProviderType::valueOf)
            ) { AdProviderType.ADMOB -> {
                admobProvider = app.ads.AdsViewModel(
                    context, PreferenceUpdaterProvider.getInstance()
                )
                requestConsent(activity, proceedCallback)
            } }
        }
    }
}
