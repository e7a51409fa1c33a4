/*
 * Supplies the default ViewModel factory of the given offer activity when invoked as a no-argument
 * function.
 */
package app.dialog

import androidx.lifecycle.ViewModelProvider
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

class ActivityViewModelFactoryGetter(private val activity: OfferOneTimePageActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
