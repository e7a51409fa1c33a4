/*
 * Supplies, on each call, the default view-model factory of the activity hosting the settings
 * fragment; requireActivity throws if the fragment is detached.
 */
package app.fragments.support

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment

internal class WaliSettingFactoryLambda
constructor(private val fragment: WaliSettingFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
