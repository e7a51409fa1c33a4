package com.example.voicewali

import android.app.Application
import app.analytics.ActivityTracker
import app.billing.BillingManager
import app.config.AppConfigRepository
import analytics.AnalyticsManager
import java.lang.ref.WeakReference

/**
 * The app's Application: makes the config repository, the analytics manager and the billing
 * manager that the app and its SDK reach as singletons, and tracks the screens shown.
 */
class AndroidApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()
        val repository = AppConfigRepository(this)
        AppConfigRepository.instance = repository
        AnalyticsManager.INSTANCE = AnalyticsManager(this, repository.getAnalyticsProviders())
        BillingManager.init(this, repository)
        registerActivityLifecycleCallbacks(
            ActivityTracker(
                emptyMap(),
                { app.analytics.AnalyticsManager.currentActivity = WeakReference(it) },
                { app.analytics.AnalyticsManager.observerReference = it?.let { fragment -> WeakReference(fragment) } },
            )
        )
    }

    companion object {
        /** A session counter that the merged remote-config callback reads. */
        @JvmField
        var counter = 0
    }
}
