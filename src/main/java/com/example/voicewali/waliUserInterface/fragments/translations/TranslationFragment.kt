package com.example.voicewali.waliUserInterface.fragments.translations

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.example.voicewali.R
import com.example.voicewali.databinding.FragmentTranslationBinding
import app.ads.view.TranslationAfterBinding
import app.ads.view.TranslationSimpleBinding
import app.ads.AdsSdkInitializer
import app.analytics.AnalyticsHolder
import app.translation.RecordedFilesViewModel
import app.translation.TranslationViewModel
import app.util.ToastUtils
import app.utils.ExternalLinks

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Screen that takes spoken input, translates it online or locally, and can read the result aloud
 * or copy it.
 */
class TranslationFragment : Hilt_TranslationFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Never read or changed in this class.
     */
    private var requestCount = 0
    lateinit var binding: FragmentTranslationBinding
    lateinit var sourceLanguageLauncher: ActivityResultLauncher<Intent>
    lateinit var speechInputLauncher: ActivityResultLauncher<Intent>
    lateinit var targetLanguageLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    val viewModel: TranslationViewModel by viewModels()

    val recordedFilesViewModel: RecordedFilesViewModel by activityViewModels()
    /**
     * Tracks only what this screen asked for; it is not reset when speech ends by itself, so the
     * next tap may stop instead of speak.
     */
    private var isSpeaking = false
    /**
     * Lazy so the same inflated view is reused each time the fragment view is recreated, which is
     * why attachContainerView detaches it from any old parent first.
     */
    private val containerBinding by lazy { TranslationSimpleBinding.inflate(layoutInflater) }
    private val nativeAdBinding by lazy { TranslationAfterBinding.inflate(layoutInflater) }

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
        // Launchers are registered here, so they are registered again on every view recreation.
        binding = FragmentTranslationBinding.inflate(inflater, container, false)
        val l = AnalyticsHolder.logger
        l.setScreen("translation_fragment")
        l.logEvent("Translation Language Left Click")
        // The picker answers with the custom result code Constants.languageCodeNum rather than
        // RESULT_OK; any other code, including a cancel, is ignored.
        sourceLanguageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Constants.languageCodeNum) {
                    val selectedLanguage =
                        result.data?.getStringExtra(Constants.selectedLanguageData)
                    val selectedLanguageLabel =
                        result.data?.getStringExtra(Constants.selectedLanguageLabel)
                    val languageFlag = result.data?.getIntExtra(Constants.selectedFlag, 0)
                    // A null or empty code keeps the current input language, but the permission
                    // request and recognition below still run.
                    if (!selectedLanguage.isNullOrEmpty()) {
                        viewModel.setInputLanguage(
                            languageCode = selectedLanguage,
                            languageLabel = selectedLanguageLabel ?: "",
                            flag = languageFlag ?: 0
                        )
                    }
                    // Both the permission request and recognition are launched, so recognition
                    // starts now and again from the permission callback once it is granted.
                    permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                    startSpeechRecognition()
                }
            }

        speechInputLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val matches: ArrayList<String>? =
                        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first match is used; an empty result list makes get(0) throw, while
                    // a missing list gives an empty string that is still translated.
                    val spokenText = matches?.get(0) ?: ""

                    // A null online state counts as offline and goes to local translation.
                    if (viewModel.isOnline.value == true) {
                        viewModel.translate(text = spokenText)
                    } else {
                        viewModel.repository.localTranslation(
                            text = spokenText,
                            targetLang = viewModel.getLanguageLabel(viewModel.outputLanguage.value)
                        ) { data: String ->
                            viewModel.updateTranslationData(text = spokenText, translatedData = data)
                        }
                    }

                    // Re-enables the language buttons and the copy and play controls once a result
                    // has been handled.
                    stopFlow()
                    binding.imgSwap.rotation = 0f
                }
            }

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.all { it.value }) {
                startSpeechRecognition()
            } else {
                ToastUtils.show(this, getString(R.string.permission_denied))
            }
        }

        targetLanguageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Constants.languageCodeNum) {
                    val selectedLanguage =
                        result.data?.getStringExtra(Constants.selectedLanguageData)
                    val selectedLanguageLabel =
                        result.data?.getStringExtra(Constants.selectedLanguageLabel)
                    val languageFlag = result.data?.getIntExtra(Constants.selectedFlag, 0)
                    if (!selectedLanguage.isNullOrEmpty()) {
                        viewModel.setOutputLanguage(
                            languageCode = selectedLanguage,
                            languageLabel = selectedLanguageLabel ?: "",
                            flag = languageFlag ?: 0
                        )
                    }
                }
            }

        attachContainerView()
        return binding.root
    }


    /**
     * The binding may still be attached to the previous view's container, and adding a view that
     * already has a parent throws.
     */
    private fun attachContainerView() {
        binding.Container.apply {
            removeAllViews()
            (containerBinding.root.parent as? ViewGroup)?.removeView(containerBinding.root)
            visibility = View.VISIBLE
            addView(containerBinding.root)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the repository on both pause and view destruction, so it may be released twice.
        viewModel.repository.release()
    }

    override fun onPause() {
        viewModel.repository.release()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /***************1.Input Language Selection   *****************/

        ExternalLinks.attach(this){
            sourceLanguageLauncher.launch(
                Intent(
                    requireContext(),
                    ConversationActivity::class.java
                )
            )
        }


        /***************2.Translate or Speak Button   *****************/

        ExternalLinks.attach(this) {
            // Notifications are requested only when audio permission is missing, so a user who
            // already granted audio is never asked for them.
            if (AdsSdkInitializer.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
                startSpeechRecognition()
            } else {
                permissionLauncher.launch(mutableListOf(Manifest.permission.RECORD_AUDIO).apply {
                    if (Build.VERSION.SDK_INT >= 33) {
                        add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }.toTypedArray())
            }

        }

        /*****************3. Play/Stop Translation  *****************/

        ExternalLinks.attach(this) {
            // Does nothing while there is no translated text; the language falls back to "en" when
            // no output code is set.
            viewModel.translatedText.value?.let { text ->
                val langCode = viewModel.outputLanguageCode.value ?: "en"
                if (!isSpeaking) {
                    viewModel.repository.speakOutText(text, langCode)
                    isSpeaking = true
                } else {
                    viewModel.repository.stopSpeaking()
                    isSpeaking = false
                }
                updatePlayIconState()
            }
        }

        /***************4.Output Language Selection   *****************/
        ExternalLinks.attach(this) {
            targetLanguageLauncher.launch(Intent(requireContext(), ConversationActivity::class.java))
        }

        /***************5.Copy Translated Text   *****************/
        ExternalLinks.attach(this) {
            val translatedText = viewModel.translatedText.value
            // With nothing to copy, the icon is reset to the copy state instead of writing an
            // empty clip.
            if (translatedText.isNullOrEmpty()) {
                containerBinding.imgViewCopy.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_copy_item,
                    0
                )
            } else {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = android.content.ClipData.newPlainText("Translated Text", translatedText)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(
                    this,
                    getString(R.string.copy)
                )
                containerBinding.imgViewCopy.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_paste_item,
                    0
                )


            }
        }

    }

    private fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // EXTRA_LANGUAGE is given the language label from the view model, not a code.
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                viewModel.getLanguageLabel(viewModel.inputLanguage.value)
            )
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }

        // Devices without a speech recognizer activity make launch throw; this turns that into a
        // toast.
        try {
            speechInputLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(this, getString(R.string.not_supported))
        }
    }

    private fun updatePlayIconState() {
        containerBinding.imgViewPlay.setImageResource(if (isSpeaking) R.drawable.ic_muted else R.drawable.ic_play_recorded)
    }

    private fun stopFlow() {
        binding.apply {
            imgSwap.background = null
            tvLanguageInput.btnEnabled(allow = true)
            tvLanguageOutput.btnEnabled(allow = true)
        }
        containerBinding.apply {
            imgViewCopy.isClickable = true
            imgViewCopy.isEnabled = true
            imgViewCopy.setTextColor(Color.BLACK)

            imgViewPlay.isEnabled = true
        }
        updatePlayIconState()
    }

    private fun Button.btnEnabled(allow: Boolean) {
        this.apply {
            if (!allow) {
                isClickable = false
                setBackgroundResource(R.drawable.disabled_btn)
                setTextColor(Color.WHITE)
            } else {
                isClickable = true
                setBackgroundResource(R.drawable.back_btn_language)
                setTextColor(Color.BLACK)
            }
        }

    }
}
