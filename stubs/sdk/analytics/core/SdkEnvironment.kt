// Stand-in for the environment (SdkEnvironment) of the outside analytics SDK behind the
// JEDY_WORKER sink; that SDK is not served here.
package sdk.analytics.core

import android.util.Log

object SdkEnvironment {
    @Volatile
    var apiKey: String? = null

    fun report(error: Throwable) {
        Log.e("SdkEnvironment", "analytics SDK setup failed", error)
    }
}
