/*
 * Runs one MainActivity action per instance, chosen by the index fixed at construction, whenever
 * it is invoked by a click or with a value. Index 0 may start loading an app-open ad. Every other
 * branch first points AdManager at the activity, creates its shared instance if none exists and
 * calls initialize. It then opens the system folder picker, returns the bottom navigation to home,
 * requests storage permission, opens the store page or sends feedback. MainActivityHandler binds
 * indexes 1 to 7 to dialog buttons, and the picker branch leaves activity.currentTitle for that
 * handler's folder-result branch to compare.
 */
package app.inject

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.os.storage.StorageManager
import android.util.Log
import android.widget.Toast
import app.ads.AdManager
import app.ads2.AdsManager
import app.ads2.AppOpenAdLifecycleObserver
import app.ads2.AppOpenAdManager
import app.analytics.AnalyticsManager
import app.ids.StringIds
import app.ids.ViewIds
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.waliUserInterface.activities.MainActivity
import app.util2.ExternalLinks

/**
 * Index 0 expects an AppOpenAdItem as data, and every other index ignores the data.
 */
class MainActivityClickHandler(
    val activity: MainActivity,
    val initialIndex: Int
    ) : (Any) -> Unit {

    override fun invoke(data: Any) {
        when (initialIndex) {

            0 ->{
                val appOpenAdData = data as AppOpenAdItem

                // The observer is created only while AdsManager.appOpenObserver is null, so
                // repeated calls never register a second one. Loading is also skipped when
                // AnalyticsManager.isActivityEnabled returns true for this activity.
                if (appOpenAdData.show &&
                    appOpenAdData.show &&
                    AdsManager.appOpenObserver == null &&
                    !AnalyticsManager.isActivityEnabled(activity)) {
                    Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                    AdsManager.appOpenObserver = AppOpenAdLifecycleObserver(activity.application as AndroidApplicationClass)
                    AppOpenAdManager.loadAppOpenAd(appOpenAdData, activity)
                }
            }

            1 ->{
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }

                try {
                    AdManager.currentActivity = activity
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(20)
                    }
                    if (AdManager.instance != null) {
                        AdManager.initialize()
                    }

                    (activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager)
                        .primaryStorageVolume
                        .createOpenDocumentTreeIntent().apply {
                            // createOpenDocumentTreeIntent stores its starting location in the
                            // INITIAL_URI extra. If that extra is missing, the cast throws and the
                            // catch below reports the error with a toast.
                            val uri =
                                getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI") as Uri
                            Log.e("folder_permission_11_____", "request: $uri")

                            val scheme =
                                uri.toString().replace("/root/", "/document/")

                            // Point the picker at the WhatsApp statuses folder
                            val parsed =
                                Uri.parse("$scheme%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")

                            // currentTitle keeps the exact target URI. MainActivityHandler's
                            // folder-result branch accepts a picked folder only when its URI, with
                            // "/tree/" changed to "/document/", equals this string.
                            activity.currentTitle = parsed.toString()
                            Log.e("folder_permission_11_____", "request: $parsed")
                            putExtra("android.provider.extra.INITIAL_URI", parsed)
                            addFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            activity.activityLauncher.launch(this)
                        }
                } catch (e: Exception) {
                    Log.e("folder_permission_11_____", "Exception: Error during grantFolderPermission", e)
                    Toast.makeText(
                        activity,
                        "An error occurred while requesting folder permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            2 -> {

                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }
                // Setting selectedItemId also runs the bottom navigation's item-selected listener,
                // just as a tap on the home item would.
                activity.binding.bottomNavigation.selectedItemId = ViewIds.navHome

            }

            3-> {

                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }

                // Only WRITE_EXTERNAL_STORAGE is requested. This branch is bound to the allow
                // button of the storage dialog that is shown below Android 11.
                activity.permissionsLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

            }

            4 ->{
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }

                activity.binding.bottomNavigation.selectedItemId = ViewIds.navHome

            }

            5 ->{
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }
                // The market: URI names this app's package, so a store app that handles the scheme
                // opens this app's own listing.
                ExternalLinks.openUrl(activity,"market://details?id=${activity.packageName}")
            }

            6 ->{
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }

                // The feedback subject is the app name followed by " 66", the same text the
                // feedback menu item in MainActivityHandler sends.
                ExternalLinks.sendFeedback(activity, "${activity.getString(StringIds.app_name)} 66")
            }

            else ->{
                // Index 7, which is the rating dialog's dismiss icon, and any other unlisted index
                // only prepare AdManager.
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }
            }
        }
    }

}
