/*
 * Returns the activity's default view model factory when called as a no-argument function.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

internal class ViewModelFactoryLambda(
    val activity: OfferPageActivity
) : Function0<Any?> {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
