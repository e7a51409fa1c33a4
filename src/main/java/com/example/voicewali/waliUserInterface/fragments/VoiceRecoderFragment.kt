/*
 * Hosts the voice recorder screen with Hilt injection. onCreateView logs the screen and an event,
 * then inflates and binds the layout. onViewCreated starts two coroutines in the view's lifecycle
 * scope: voiceRecoderFlowCoroutine on the scope's main-thread dispatcher and
 * voiceRecoderTabsCoroutine on Dispatchers.IO. Both are cancelled when the view lifecycle is
 * destroyed, so they run only while a view exists. The listing and recording child fragments and
 * the activity-scoped RecordedFilesViewModel belong to the fragment instance rather than to its
 * view.
 */
package com.example.voicewali.waliUserInterface.fragments

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.databinding.FragmentVoiceRecoderBinding
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ids.LayoutIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragments.support.voiceRecoderFlowCoroutine
import app.fragments.support.voiceRecoderTabsCoroutine
import app.translation.RecordedFilesViewModel

@AndroidEntryPoint
class VoiceRecoderFragment : Hilt_VoiceRecoderFragment() {

    /**
     * Null before onCreateView and after onDestroyView, and only this class can set it.
     */
    var binding: FragmentVoiceRecoderBinding? = null
        private set
    private val viewModel: RecordedFilesViewModel by activityViewModels()

    /**
     * These are created once with the fragment, not per view, so a recreated view sees the same
     * two instances.
     */
    val listingFragment = ListingFragment()
    val recodeFragment = RecodeFragment()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsHolder.logger.logScreen("main_voice_decoder_fragment")
        AnalyticsHolder.logger.logEvent("Ws Video Language Left Click")
        val root = inflater.inflate(LayoutIds.fragment_voice_recoder,container,false)
        setupBinding(root)


        return binding!!.root
    }

    //binding setup fun

    private fun setupBinding(root: View) {
        val binding = FragmentVoiceRecoderBinding.bind(root)
        setBinding(binding)

    }

    private fun setBinding(binding2: FragmentVoiceRecoderBinding) {
        binding = binding2
    }
    /** Follows the app's settings flow while the view is started. */
    suspend fun themeSelectFlow() = voiceRecoderFlowCoroutine(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up binding to avoid memory leaks
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch { voiceRecoderFlowCoroutine(this@VoiceRecoderFragment) }

        // Runs on the IO pool, concurrently with the coroutine launched above.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { voiceRecoderTabsCoroutine(this@VoiceRecoderFragment) }

    }


}
