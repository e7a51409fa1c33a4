package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.ads.nativetemplates.TemplateView

/**
 * Destroys the native ad shown in a [TemplateView] when the host lifecycle is destroyed.
 */
class TemplateViewLifecycleObserver(private val templateView: TemplateView) : DefaultLifecycleObserver {

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // The native ad is released when the host is destroyed, so the template must not show it
        // afterwards.
        templateView.b.destroy()
    }
}
