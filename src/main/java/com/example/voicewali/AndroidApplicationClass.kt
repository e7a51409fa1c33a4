/*
 * Sets up the process-wide objects when the app starts. The config repository comes first, then
 * the analytics and billing managers that are built from it, then the saved app language, then an
 * activity lifecycle tracker. The component provider is made together with the application object
 * and answers generatedComponent.
 */
package com.example.voicewali

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import app.di.FragmentComponentProvider
import app.ids.AppModule
import app.ids.ApplicationInjector
import app.analytics.ActivityTracker
import app.analytics.LambdaDispatch
import app.billing.BillingManager
import app.config.AppConfigRepository
import app.keyboard.AppPreferences
import analytics.AnalyticsManager
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's Application: makes the config repository, the analytics manager and the billing
 * manager that the app and its SDK reach as singletons, and tracks the screens shown. It holds the
 * app component that the screens' component managers reach.
 */
open class AndroidApplicationClass : Application(), GeneratedComponentManager<Any> {

    /**
     * Made while the application object is constructed, before onCreate, so generatedComponent
     * already has something to return when onCreate begins.
     */
    @JvmField
    val componentManager = FragmentComponentProvider(AppModule(this))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as ApplicationInjector)
        super.onCreate()
        // The repository is built and published before the analytics and billing managers because
        // both are given it. The analytics manager also takes its provider list from it.
        val repository = AppConfigRepository(this)
        AppConfigRepository.instance = repository
        AnalyticsManager.INSTANCE = AnalyticsManager(this, repository.getAnalyticsProviders())
        BillingManager.init(this, repository)
        // The app language chosen on an earlier run is the app's locale again.
        AppLanguageActivity.applyLanguage(AppPreferences.getInstance(this).preferences.getString("SelctedLanguage", null))
        // Kind 0 keeps the current activity and asks for consent from the first one; kind 1 keeps
        // the current fragment.
        @Suppress("UNCHECKED_CAST")
        registerActivityLifecycleCallbacks(
            ActivityTracker(
                emptyMap(),
                LambdaDispatch(0) as (Activity) -> Unit,
                LambdaDispatch(1) as (Fragment?) -> Unit,
            )
        )
    }

    /**
     * As a JvmField, counter is a plain static field that Java reads as
     * AndroidApplicationClass.counter. It starts at 0 in every new process and is never saved.
     */
    companion object {
        /** A session counter that the merged remote-config callback reads. */
        @JvmField
        var counter = 0
    }
}
