/*
 * Sends each logged event to Firebase Analytics, using the tab title as both the event name and
 * the bundle key that holds the message.
 */
package app.keyboard

import android.os.Bundle
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.analytics.FirebaseAnalytics
import logging.EventLogger

class AnalyticsLogger(
    val context : AndroidApplicationClass,
    val analytics: FirebaseAnalytics
): EventLogger(){

    override fun logEvent(tabTitles: String?, message: String) {
        // A null title means no event name, so the event is dropped without logging.
        if (tabTitles != null){
            val bundle = Bundle().apply {
                putString(tabTitles, message)
            }
            analytics.logEvent(tabTitles, bundle)
        }
    }

}
