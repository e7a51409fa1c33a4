/*
 * Hosts the status saver screen with Hilt injection. onCreateView logs the screen and an event,
 * inflates the layout through the fragment's own layoutInflater and binds it. It then turns off
 * state saving for the view pager and hands VoiceRecoderBinding(this, 0) to runIfActivityAlive
 * before returning the root. onViewCreated does the same with VoiceRecoderBinding(this, 1), so the
 * call with 0 always comes first and the binding is already set for both. One view model is scoped
 * to this fragment and one is shared through the activity.
 */
package com.example.voicewali.waliUserInterface.fragments

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.databinding.FragmentStatusSaverBinding
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ids.LayoutIds
import kotlinx.coroutines.cancel
import app.util2.runIfActivityAlive
import app.fragments.support.VoiceRecoderBinding
import app.translation.RecordedFilesViewModel
import app.translation.StatusViewModel

@AndroidEntryPoint
class StatusSaverFragment : Hilt_StatusSaverFragment() {


    /**
     * This is set on every onCreateView and never cleared, so reading it before the first view is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStatusSaverBinding
        private set
    private val viewModel: StatusViewModel by viewModels()



    /**
     * Scoped to the host activity, so other fragments of that activity requesting this type get
     * the same instance.
     */
    private val sharedViewModel: RecordedFilesViewModel by activityViewModels()
    var imagesFragment: WaliImagesFragment?=null
    var videosFragment: WaliVideosFragment?=null
    var savedFragment: WaliSavedFragment?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        AnalyticsHolder.logger.logScreen("main_status_saver_fragment")
        AnalyticsHolder.logger.logEvent("Ws Video Language Left Click")


        val rootView = layoutInflater.inflate(LayoutIds.fragment_status_saver,container,false)
        setupBinding(rootView)
        // With saving off, the pager's own state is not stored in the saved instance bundle, so a
        // recreated view starts the pager fresh instead of restoring it.
        binding.viewPagerStatsuSaver.isSaveEnabled = false


        runIfActivityAlive(VoiceRecoderBinding(this, 0))


        return binding.root
    }

    //binding setup fun

    private fun setupBinding(rootView: View) {
        val binding = FragmentStatusSaverBinding.bind(rootView)
        setBinding(binding)

    }


    private fun setBinding(binding2: FragmentStatusSaverBinding) {
        binding = binding2
    }

    override fun onDestroyView() {
        super.onDestroyView()


        // Cancels any coroutines still running in the view's lifecycle scope as the view goes
        // away.
        viewLifecycleOwner.lifecycleScope.cancel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfActivityAlive(VoiceRecoderBinding(this, 1))


    }
}
