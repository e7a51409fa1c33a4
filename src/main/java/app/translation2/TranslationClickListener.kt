/*
 * Handles taps on the translation screen, one behavior per kind: opening the language picker for
 * either side, starting voice input, pasting, translating, going back to the editor and copying
 * the output. The translate branch either shows the after-translation interstitial, whose
 * TranslationCallback starts the translation, or translates at once. Both paths end in
 * TranslationCallback. Results from the picker and the permission request come back through the
 * fragment's launchers rather than through this class.
 */
package app.translation2

import app.util2.copyToClipboard
import app.util2.focusAndShowKeyboard
import app.util2.getClipboardText
import app.util2.hideKeyboard
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads2.AdsManager
import keyboard.AdsSdkInitializer
import app.ads2.InterstitialAdHelper
import app.analytics.AnalyticsHolder
import app.ids.StringIds
import app.util.ToastUtils
import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class TranslationClickListener(private val context: FragmentActivity, private val fragment: TranslationFragment,private val kind: Int) :
    View.OnClickListener {

    /**
     * Takes the arguments in the reverse order and builds the same listener.
     */
    constructor(fragment: TranslationFragment, context: FragmentActivity, kind: Int) : this(context, fragment, kind)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                try {
                    v!!.hideKeyboard()
                    val intent = Intent(context, LanguageActivity::class.java)
                    // The target side sends the current output language under the same extra key
                    // that the source side uses for the input language.
                    intent.putExtra("KEY_LANGUAGE_PASS", fragment.viewModel.outputLanguage.value)
                    fragment.targetLanguageLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    AnalyticsHolder.logger.tag("translator_lang_l_btn_clicked")
                    AnalyticsHolder.logger.debug("Translation Language Left Click")
                    v!!.hideKeyboard()
                    val intent = Intent(context, LanguageActivity::class.java)
                    intent.putExtra("KEY_LANGUAGE_PASS", fragment.viewModel.inputLanguage.value)
                    fragment.sourceLanguageLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                v!!.hideKeyboard()
                // Speech input needs RECORD_AUDIO; when it is missing, the permission request is
                // launched instead of starting recognition.
                if (!AdsSdkInitializer.hasPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                    fragment.permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                } else {
                    fragment.startSpeechRecognition()
                }
            }

            3 -> {
                val clipboardText = context.getClipboardText()
                if (clipboardText != null) {
                    // The pasted text replaces the whole input, and the cursor moves to its end.
                    fragment.containerBinding.tvTextInput.setText(clipboardText)
                    fragment.containerBinding.tvTextInput.setSelection(clipboardText.length)

                    try {
                        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // clearPrimaryClip exists from API 28; older releases get an empty text
                        // clip instead. A failure here is only logged, and the pasted text stays
                        // in the input.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            clipboardManager.clearPrimaryClip()
                        } else {
                            clipboardManager.text = ""
                        }
                        AnalyticsHolder.logger.tag("Clipboard")
                        AnalyticsHolder.logger.info("Clipboard cleared successfully.")
                    } catch (e: Exception) {
                        AnalyticsHolder.logger.tag("ClipboardError")
                        AnalyticsHolder.logger.error("Failed to clear clipboard: ${e.message}")
                    }
                } else {
                    ToastUtils.showToast(fragment, "Clipboard is empty")
                }
            }

            4 -> {
                v!!.hideKeyboard()
                // Only 1 to 5000 characters are accepted. An empty input, or one of 5001
                // characters, shows the no-text toast and brings back the shimmer placeholder.
                if ((fragment.containerBinding.tvTextInput.text?.length ?: 0) <= 5000 && (fragment.containerBinding.tvTextInput.text?.length ?: 0) > 0) {
                    fragment.containerBinding.shimmerBuffer.visibility = View.INVISIBLE
                    fragment.containerBinding.flTranslated.visibility = View.VISIBLE
                    // An interstitial is shown before every n-th translation
                    if (fragment.requestCount % AdsManager.translationAdGap.toInt() == 0) {
                        // On this path, the kind 3 callback handed to the ad helper is what starts
                        // the translation.
                        InterstitialAdHelper.showInterstitial(
                            context,
                            AdsManager.afterTranslationInterstitialAd,
                            "after_translation",
                            TranslationCallback(fragment, context,3)
                        )
                    } else {
                        fragment.viewModel.translate(
                            fragment.containerBinding.tvTextInput.text.toString().trim(),
                            TranslationCallback(context, fragment,4)
                        )
                    }
                    // The count rises on both paths, so taps without an ad still move toward the
                    // next ad.
                    fragment.requestCount++
                } else {
                    ToastUtils.showToast(
                        fragment,
                        fragment.getString(StringIds.no_text_to_translate)
                    )
                    fragment.containerBinding.shimmerBuffer.visibility = View.VISIBLE
                    fragment.containerBinding.flTranslated.visibility = View.GONE
                }
            }

            5 -> {
                // Returns to the input view and focuses the input with the keyboard shown.
                fragment.attachContainerView()
                val positionY = fragment.containerBinding.tvTextInput
                focusAndShowKeyboard(positionY,context)
            }

            else -> {
                // Every kind not listed above, including 6, copies the translated output. An empty
                // output only shows the no-text-copied toast, and exceptions are printed, not
                // rethrown.
                try {
                    AnalyticsHolder.logger.tag("translator_output_copy_clicked")
                    AnalyticsHolder.logger.debug("Translation copy is Click")
                    v!!.hideKeyboard()
                    if (!TextUtils.isEmpty(fragment.nativeAdBinding.tvOutPutTextInput.text)) {
                        context.copyToClipboard(fragment.nativeAdBinding.tvOutPutTextInput.text.toString())
                        ToastUtils.showToast(
                            fragment,
                            fragment.getString(StringIds.text_copied)
                        )
                    } else {
                        ToastUtils.showToast(
                            fragment,
                            fragment.getString(StringIds.no_text_copied)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
