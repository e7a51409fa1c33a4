/*
 * Hands the status fragment either its host activity's view-model store or its default creation
 * extras, picked by the mode, so activity-scoped view models can be reached.
 */
package app.fragments.support

import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment

internal class StatusSaverStoreLambda(
    private val fragment: StatusSaverFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // The activity is resolved on every call, so this throws if the fragment is detached.
        val requireActivity = fragment.requireActivity()
        // Modes 0 and 2 yield the view-model store, all others the creation extras
        return when (mode)
        {
            0 -> requireActivity.viewModelStore
            1 -> requireActivity.defaultViewModelCreationExtras
            2 -> requireActivity.viewModelStore
            else -> requireActivity.defaultViewModelCreationExtras
        }
    }
}
