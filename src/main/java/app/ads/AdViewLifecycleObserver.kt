package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView

/**
 * Forwards pause, resume and destroy of the host lifecycle to a banner [AdView].
 */
class AdViewLifecycleObserver(private val adView: AdView) : DefaultLifecycleObserver {

    override fun onPause(lifecycleOwner: LifecycleOwner) {
        // The banner pauses with its host so it does not refresh or use resources in the
        // background.
        adView.pause()
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        adView.resume()
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // The banner is destroyed with the host to release it; it must not be resumed afterwards.
        adView.destroy()
    }
}
