/*
 * Registers three activity-result launchers in onCreate. In onViewCreated it runs
 * ConversationClickAction kinds that wire up the rest of the screen. startSpeechRecognition sends
 * a free-form recognizer intent, in one side's language, to that side's launcher. translateText
 * runs TranslateJob in the view model's scope, with a ConversationClickAction as its callback. The
 * binding exists only between onCreateView and onDestroyView.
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
import androidx.lifecycle.viewModelScope
import adapters.ConversationAdapter
import app.ids.StringIds
import app.translation.ConversationViewModel
import app.translation.TranslateJob
import app.translation2.ConversationClickAction
import app.translation2.ConversationResultCallback
import app.util.ToastUtils
import com.example.voicewali.databinding.FragmentConversationBinding
import kotlinx.coroutines.launch

/**
 * Two-sided spoken conversation: each side speaks in its language and hears the other's
 * translation. The screen is set up by ConversationClickAction's kinds.
 */
class ConversationFragment : Hilt_ConversationFragment() {
    val conversationViewModel: ConversationViewModel by activityViewModels()
    lateinit var conversationAdapter: ConversationAdapter
    var binding: FragmentConversationBinding? = null
    var isFirstResume = false
    /** Also the swap icon's rotation state. */
    var isSpeaking = false
    /**
     * startSpeechRecognition compares against this to pick the source side. Any other code, such
     * as targetRequestCode, picks the target side.
     */
    val sourceRequestCode = 1
    @JvmField val targetRequestCode = 2
    lateinit var inputLanguageActivityResult: ActivityResultLauncher<Intent>
    lateinit var outputLanguageActivityResult: ActivityResultLauncher<Intent>
    lateinit var sourceInputActivityResult: ActivityResultLauncher<Intent>
    lateinit var targetInputActivityResult: ActivityResultLauncher<Intent>
    lateinit var inputVoicePermissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var outPutVoicePermissionsLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered here because registration must happen no later than onCreate.
        inputLanguageActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ConversationResultCallback(this, 2)
        )
        outputLanguageActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ConversationResultCallback(this, 3)
        )
        sourceInputActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ConversationResultCallback(this, 4)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Adapter, buttons, launchers and list jobs first; the premium and ad observers read them.
        ConversationClickAction(this, 3)(activity)
        ConversationClickAction(this, 0)(activity)
        ConversationClickAction(this, 7)(activity)
    }

    /** Listens in the source language for sourceRequestCode, else in the target language. */
    fun startSpeechRecognition(requestCode: Int) {
        // For example, request code 1 listens in inputLanguage through the source launcher, and 2
        // uses outputLanguage and the target launcher.
        val isSource = requestCode == sourceRequestCode
        val language = if (isSource) conversationViewModel.inputLanguage.value
            else conversationViewModel.outputLanguage.value
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        }
        // launch throws ActivityNotFoundException when no app handles speech recognition, and the
        // user then gets a not-supported toast instead of a crash.
        try {
            (if (isSource) sourceInputActivityResult else targetInputActivityResult).launch(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(this, getString(StringIds.not_supported))
        }
    }

    /** Translates what one side said; errors come back as toasts. */
    fun translateText(text: String, isSource: Boolean) {
        // Runs in the activity-shared view model's scope rather than the view's, so the
        // translation carries on across view recreation.
        conversationViewModel.viewModelScope.launch {
            // isSource selects which side's text is translated. ConversationClickAction kind 4 is
            // passed as the job's callback.
            TranslateJob(isSource, conversationViewModel, text, ConversationClickAction(this@ConversationFragment, 4))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; any binding!! reached after this throws.
        binding = null
    }
}
