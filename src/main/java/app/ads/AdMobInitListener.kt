/*
 * Bridges AdMob initialization into a coroutine. When initialization completes, it logs each
 * adapter's status on its own line and resumes the waiting continuation with the status.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdMobInitListener(val continuation: Continuation<InitializationStatus>) : OnInitializationCompleteListener {
        override fun onInitializationComplete(status: InitializationStatus) {
            Log.d("AdMobProvider", "initAdMob " + status.adapterStatusMap.entries.joinToString("\n", transform = AdapterStatusFormatter))
            continuation.resume(status)
        }
    }
