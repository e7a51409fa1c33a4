/*
 * Keeps the process-wide App Open ad state that ActionHandler kind 0 and AppOpenLoadCallback
 * share: the loaded ad, an in-flight flag and the current load callback.
 */
package app.ads2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.example.voicewali.models.AppOpenAdItem
import com.google.android.gms.ads.appopen.AppOpenAd
import app.analytics.AnalyticsManager
import app.support.PingRunnable

/** Holds the App Open ad state and starts loading it. */
object AppOpenAdManager {

     var appOpenAd: AppOpenAd? = null
     var loading = false
     var loadCallback: AppOpenLoadCallback? = null

    fun loadAppOpenAd(adItem: AppOpenAdItem, myApplication: Context) {
        // Loads only when the item's show flag is set and AnalyticsManager.isEnabled is false, and
        // a held ad ends the call early. With an internet-capable network the loader goes to a
        // PingRunnable on a new thread; otherwise it is called with false and does nothing.
        if(adItem.show && !AnalyticsManager.isEnabled(myApplication)) {
            // Skip if an App Open Ad is already loaded
            if (appOpenAd != null) {
                Log.i("Ads_", "Already loaded App Open From Application Class")
                return
            }else {
                Log.i("Ads_", "AppOpen Request Sent From Application Class")
                val loader = ActionHandler(adItem , myApplication)
                val manager = myApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    Thread(PingRunnable(0, loader)).start()
                } else {
                    loader.invoke(false)
                }
            }
        }
    }

}
