/*
 * Supplies, on each call, the default view-model factory of the activity hosting the recorder
 * fragment; requireActivity throws if the fragment is detached.
 */
package app.fragments.support

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment

internal class VoiceRecoderFactoryLambda(
    private val fragment: VoiceRecoderFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
