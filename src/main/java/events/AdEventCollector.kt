package events

import androidx.lifecycle.LifecycleOwner
import ads.model.BannerRequest
import app.ads.AdsViewModel
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the user's status for one ad slot: a free user gets the slot's ad, a premium user an
 * empty slot. kind 1 is the JEDY ad widget's slot.
 */
class AdEventCollector(
    val request: BannerRequest,
    val provider: AdsViewModel,
    val owner: LifecycleOwner,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == UserStatus.PREMIUM) {
            request.container.removeAllViews()
        } else {
            provider.showAd(request.container.context, owner, request, request.container)
        }
    }
}
