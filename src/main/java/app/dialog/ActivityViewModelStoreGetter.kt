/*
 * Returns either the activity's ViewModel store or its default creation extras, chosen by the
 * field selector.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

class ActivityViewModelStoreGetter(private val activity: OfferOneTimePageActivity, private val field: Int) : Function0<Any> {
    /**
     * Only selector 0 yields the store; any other value, such as 1 or -5, yields the creation
     * extras.
     */
    override fun invoke(): Any = when (field) {
        0    -> activity.getViewModelStore()
        else -> activity.getDefaultViewModelCreationExtras()
    }
}
