/*
 * Receives activity results for the translation fragment, with kind choosing how the untyped
 * result T is cast and used. Kind 0 and the default branch read a language code from the
 * "input_key_language" extra and store it as the source or output language. Kind 1 appends
 * recognized speech to the input. Kind 2 takes a permission map and either starts speech
 * recognition or steers the user toward granting audio access.
 */
package app.translation2

import app.util2.runIfActivityAlive
import android.app.Activity
import android.speech.RecognizerIntent
import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.AnalyticsHolder
import app.util.ToastUtils
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class TranslationResultCallback<T>(
    private val fragment: TranslationFragment,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Missing data or a missing extra falls back to "en"; a cancelled picker
                    // leaves the source language as it was.
                    val selectedLanguageCode = activityResult.data?.getStringExtra("input_key_language") ?: "en"
                    fragment.viewModel.setCurrentSourceLanguage(selectedLanguageCode)
                    AnalyticsHolder.logger.tag("trans_lang_l_selected")
                    AnalyticsHolder.logger.debug("User changed the language to ${fragment.viewModel.inputLanguage.value}")
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val spokenText = activityResult.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    spokenText?.let {
                        // Only the first recognition result is used. Example: input "hello" and
                        // result "world" give "hello world", while an empty input gives " world"
                        // with a leading space.
                        val spannableText = Editable.Factory.getInstance().newEditable(it[0])
                        val combinedText = fragment.containerBinding.tvTextInput.text.toString() + " $spannableText"
                        fragment.containerBinding.tvTextInput.setText(Editable.Factory.getInstance().newEditable(combinedText))
                        // Moves the cursor to the end of the combined text.
                        fragment.containerBinding.tvTextInput.setSelection(combinedText.length)
                    }
                }
            }
            2 -> {
                val permissions = result as Map<String, Boolean>
                // Keys whose value is false are the permissions the user refused.
                val deniedPermissions = permissions.filterValues { !it }.keys
                if (deniedPermissions.isEmpty()) {
                    fragment.startSpeechRecognition()
                } else if (deniedPermissions.any { fragment.shouldShowRequestPermissionRationale(it) }) {
                    ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                } else {
                    // No rationale can be shown any more, so the user is sent to the app settings
                    ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                    // Kind 5 of TranslationSetupAction opens this app's details page in the system
                    // settings.
                    fragment.runIfActivityAlive(TranslationSetupAction(fragment, 5))
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The output picker answers under the same extra key as the input picker, with
                    // the same "en" fallback.
                    val languageCode = activityResult.data?.getStringExtra("input_key_language") ?: "en"
                    fragment.viewModel.setOutputLanguage(languageCode)
                    AnalyticsHolder.logger.tag("trans_lang_r_selected")
                    AnalyticsHolder.logger.debug("User changed the language to $languageCode")
                } else {
                    AnalyticsHolder.logger.tag("trans_lang_r_selected")
                    AnalyticsHolder.logger.debug("No language selected, keeping the previous one.")
                }
            }
        }
    }
}
