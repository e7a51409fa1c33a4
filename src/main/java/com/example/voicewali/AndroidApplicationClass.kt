package com.example.voicewali

import android.app.Application
import app.config.AppConfigRepository
import analytics.AnalyticsManager

/**
 * The app's Application: makes the config repository and the analytics manager that the app and
 * its SDK reach as singletons.
 */
class AndroidApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()
        val repository = AppConfigRepository(this)
        AppConfigRepository.instance = repository
        AnalyticsManager.INSTANCE = AnalyticsManager(this, repository.getAnalyticsProviders())
    }
}
