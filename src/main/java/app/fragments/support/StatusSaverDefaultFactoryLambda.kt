/*
 * Supplies, on each call, the view-model factory of the activity hosting the status fragment;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.fragments.support

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment

internal class StatusSaverDefaultFactoryLambda
constructor(private val fragment: StatusSaverFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
