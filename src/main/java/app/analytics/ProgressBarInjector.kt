package app.analytics

import H2.H2ProgressBarBinding
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zendavia.jedy_core_sdk.R
import kotlinx.coroutines.CoroutineScope

class ProgressBarInjector(
    val vm: OfferPageDataSource,
    val activity: Activity,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before inflating, so nothing is added to the view tree when progress is skipped.
        if (vm.configRepository.shouldSkipProgress()) return
        val root = DataBindingUtil.inflate<H2ProgressBarBinding>(
            activity.layoutInflater,
            R.layout.zendavia_layout_progress_bar,
            null,
            false,
        ).root
        // Add on top of the content view, or make it the content when there is none.
        val content = activity.findViewById<View>(android.R.id.content) as? ViewGroup
        // findViewById can return null or a non-ViewGroup; both cases replace the whole content
        // view instead.
        if (content != null) {
            content.addView(root)
        } else {
            activity.setContentView(root)
        }
    }
}
