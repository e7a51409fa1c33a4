/*
 * Shows an app open ad when the whole app returns to the foreground. Activity callbacks keep
 * currentActivity pointing at the last started or resumed activity. The process-wide ON_START then
 * shows AppOpenAdManager's held ad on that activity, or starts loading one. The constructor
 * registers both listeners, so building the object is enough to begin.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsManager
import app.keyboard.AppPreferences
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.google.android.gms.ads.AdActivity

class AppOpenAdLifecycleObserver(val application: AndroidApplicationClass) :
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set on start and resume and cleared on any destroy; until then it keeps a strong reference
     * to the activity.
     */
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onStart(owner: LifecycleOwner) {
        // Skips the starting screen, the permission screen and AdActivity. The checks compare
        // exact classes, so a subclass of one of them is not skipped.
        if (this.currentActivity != null && this.currentActivity!!::class.java != WaliStartingActivity::class.java && this.currentActivity!!::class.java != PermissionWaliActivity::class.java && this.currentActivity!!::class.java != AdActivity::class.java) {
            // Reuses the shared AppPreferences, creating and storing it on first use so later
            // callers get the same instance.
            var permissionWaliPrefs = AppPreferences.instance
            if (permissionWaliPrefs == null) {
                permissionWaliPrefs = AppPreferences(application)
                AppPreferences.instance = permissionWaliPrefs
            }
            val permissionWaliPrefsPrefs =
                permissionWaliPrefs!!.preferences
            // Reads false when the key was never written, so nothing is shown or loaded here
            // before loadAppOpenAd has stored true.
            val showOnLoad = permissionWaliPrefsPrefs.getBoolean("appopen_main_show", false)
            // The ad path runs only when AnalyticsManager.isEnabled returns false.
            if (!AnalyticsManager.isEnabled(application)) {
                if (showOnLoad) {
                    if (currentActivity == null) {
                        return
                    }
                    // A held ad gets a fresh callback bound to the current activity before it is
                    // shown, so its dismiss or failure triggers a reload for that activity.
                    if (AppOpenAdManager.appOpenAd != null) {
                        AppOpenAdManager.appOpenAd?.fullScreenContentCallback = AppOpenAdCallback(
                            showOnLoad, currentActivity!!
                        )
                        AppOpenAdManager.appOpenAd?.show(currentActivity!!)
                        return
                    }
                    // With no held ad, this starts a load instead, passing the same showOnLoad
                    // flag.
                    AppOpenAdManager.loadAppOpenAd(
                        AppOpenAdItem(
                            "YOUR_APP_OPEN_AD_UNIT_ID", showOnLoad
                        ), currentActivity!!
                    )
                }
            }
        }
    }
}
