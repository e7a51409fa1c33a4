/*
 * Returns the host activity's default view-model factory for the status fragment, looked up on
 * every call, so it throws once the fragment is detached.
 */
package app.fragments.support

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment

internal class StatusSaverFactoryLambda(
    private val fragment: StatusSaverFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
