package data

import android.util.Log
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * The app's log tree, planted by the repository; it holds the analytics instance of the app.
 */
class AppAnalytics(val application: AndroidApplicationClass, val analytics: FirebaseAnalytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "AppAnalytics", message)
    }
}
