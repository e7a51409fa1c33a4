/*
 * Subscribes this device's Firebase Messaging to the "voice_wali" topic and unsubscribes it from
 * "test_app", suspending until each task finishes. Failures are logged and not rethrown, so
 * callers see a normal return either way.
 */
package app.notification

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TopicSubscriber(private val context: Context) {


    suspend fun subscribe() {
        try {
            // A failure here is only logged, and the subscription is still attempted.
            FirebaseApp.initializeApp(context)
        } catch (e: Exception) {
            Log.e("notification_", "Firebase initialization failed: ${e.message}")
        }
        try {
            val messaging = FirebaseMessaging.getInstance()
            // If the subscribe task fails, await throws, so the unsubscribe below is skipped.
            messaging.subscribeToTopic("voice_wali").await()
            messaging.unsubscribeFromTopic("test_app").await()
        } catch (e: Exception) {
            // Log the exception to diagnose the problem
            Log.e("subscribeToTopic", "Error subscribing to topic: ${e.message}")
        }
    }
}
