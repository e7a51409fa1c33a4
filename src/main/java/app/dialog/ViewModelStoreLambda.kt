/*
 * When called, returns the activity's view model store for marker 0, or its default creation
 * extras for any other marker.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

internal class ViewModelStoreLambda(
    val activity: OfferPageActivity,
    val marker: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (marker) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
