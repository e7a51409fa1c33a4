/*
 * Hosts the translation screen. onCreateView inflates the binding, logs the screen to analytics
 * and registers four activity-result launchers, which hand their results to
 * TranslationResultCallback kinds 0 to 3, then mounts a container layout. onViewCreated hands the
 * remaining wiring to TranslationSetupAction kinds run in a fixed order. startSpeechRecognition
 * sends a recognizer intent through the speech launcher. The view model's repository is told to
 * stop speaking whenever the fragment pauses.
 */
package com.example.voicewali.waliUserInterface.fragments.translations

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.example.voicewali.databinding.FragmentTranslationBinding
import app.ads.view.TranslationAfterBinding
import app.ads.view.TranslationSimpleBinding
import app.analytics.AnalyticsHolder
import app.translation.RecordedFilesViewModel
import app.translation.TranslationViewModel
import app.ids.StringIds
import app.translation2.TranslationResultCallback
import app.translation2.TranslationSetupAction
import app.util.ToastUtils

/**
 * Keys read from the arguments bundle in onCreate; nothing else in this class reads param1 or
 * param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Screen that translates typed or spoken text, reads either side aloud, copies, shares and keeps
 * favourites; its controls are wired by TranslationSetupAction's kinds.
 */
class TranslationFragment : Hilt_TranslationFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /** Translations asked for; every n-th is preceded by an interstitial. */
    var requestCount = 0
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTranslationBinding
    lateinit var sourceLanguageLauncher: ActivityResultLauncher<Intent>
    lateinit var speechInputLauncher: ActivityResultLauncher<Intent>
    lateinit var targetLanguageLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * viewModel is scoped to this fragment, while recordedFilesViewModel is the activity-scoped
     * instance that other activityViewModels users get too.
     */
    val viewModel: TranslationViewModel by viewModels()

    val recordedFilesViewModel: RecordedFilesViewModel by activityViewModels()
    /** The swap icon's rotation state: each swap flips it. */
    var isSpeaking = false
    /**
     * Inflated once per fragment instance, not per view, so the same view object is reused when
     * the fragment's view is recreated.
     */
    val containerBinding by lazy { TranslationSimpleBinding.inflate(layoutInflater) }
    val nativeAdBinding by lazy { TranslationAfterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTranslationBinding.inflate(inflater, container, false)
        val l = AnalyticsHolder.logger
        l.setScreen("translation_fragment")
        l.logEvent("Translation Language Left Click")
        // The language picker answers RESULT_OK with the code in "input_key_language".
        sourceLanguageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TranslationResultCallback(this, 0)
        )
        // Recognised speech is appended to the input text.
        speechInputLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TranslationResultCallback(this, 1)
        )
        // Permission results go to callback kind 2, which is the only launcher here that uses the
        // multiple-permissions contract.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), TranslationResultCallback(this, 2)
        )
        targetLanguageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TranslationResultCallback(this, 3)
        )

        attachContainerView()
        return binding.root
    }


    /**
     * Because containerBinding outlives any one fragment view, its root may still have a parent
     * from an earlier view. addView throws IllegalStateException for a child that already has a
     * parent, so the root is detached first.
     */
    fun attachContainerView() {
        binding.Container.apply {
            // Clearing Container first means repeated calls leave exactly one child.
            removeAllViews()
            (containerBinding.root.parent as? ViewGroup)?.removeView(containerBinding.root)
            visibility = View.VISIBLE
            addView(containerBinding.root)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops speech on both pause and view destruction.
        viewModel.repository.stopSpeaking()
    }

    /**
     * Speech is stopped before super.onPause, so it ends while the fragment is still resumed.
     */
    override fun onPause() {
        viewModel.repository.stopSpeaking()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Input controls, observers, language buttons, result-panel buttons, then the premium
        // state, as TranslationSetupAction's kinds set them up.
        TranslationSetupAction(this, 0)(activity)
        TranslationSetupAction(this, 1)(activity)
        TranslationSetupAction(this, 4)(activity)
        TranslationSetupAction(this, 6)(activity)
        TranslationSetupAction(this, 7)(activity)
    }

    /**
     * Requests free-form recognition in the current input language with a prompt; the recognised
     * text comes back through speechInputLauncher to callback kind 1.
     */
    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // inputLanguage.value may be null, in which case the extra is put with a null value.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, viewModel.inputLanguage.value)
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringIds.speech_prompt))
        }

        // When no installed activity handles ACTION_RECOGNIZE_SPEECH, launch throws
        // ActivityNotFoundException and a toast is shown instead.
        try {
            speechInputLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(this, getString(StringIds.not_supported))
        }
    }
}
