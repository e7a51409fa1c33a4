/*
 * Returns the host activity's view-model store for mode 0 and its default creation extras for
 * every other mode, resolving the activity again on each call.
 */
package app.fragments.support

import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment

internal class VoiceRecoderStoreLambda(
    val fragment: VoiceRecoderFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        val activity = fragment.requireActivity()
        return when (mode)
        {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
