/*
 * Handles the conversation screen's button clicks and native-ad state, choosing its behaviour by
 * the kind fixed at construction and casting the argument to a View or a NativeAdItem. The mic
 * kinds stop playback and refuse equal languages. They then either request RECORD_AUDIO through
 * the fragment's permission launchers or start recognition directly. The language kinds open
 * LanguageActivity through the fragment's result launchers. The delete kind works on the adapter's
 * selection, and the ad kinds show the native ad at most once per fragment, gated by the
 * isFirstResume flag they share.
 */
package app.translation2

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHolder
import app.ids.StringIds
import keyboard.AdsSdkInitializer
import app.util.ToastUtils
import app.ads2.NativeAdLoader2
import app.translation.SaveRecordsJob
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.launch

class ConversationClickHandler(
    val hostActivity: FragmentActivity,
    val fragment: ConversationFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * This constructor takes the fragment and activity in the opposite order and forwards them, so
     * callers may pass either order and get the same handler.
     */
    constructor(
        fragment: ConversationFragment,
        hostActivity: FragmentActivity,
        kind: Int
    ) : this(hostActivity, fragment, kind)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { arg as View
                AnalyticsHolder.instance.logEvent("vc_mic1_btn_clicked")
                AnalyticsHolder.instance.logDebug("VoiceTranslatorActivity is clLeftConversationMicButton")
    
                // Playback is stopped before any check, so a mic tap silences speech even when the
                // tap is then refused.
                fragment.conversationViewModel.repository.stopSpeaking()
                
                // Kotlin's nullable equals treats two nulls as equal, so unset languages are
                // refused just like identical ones. With ignoreCase, "EN" also matches "en".
                if (!fragment.conversationViewModel.inputLanguage.value.equals(
                        fragment.conversationViewModel.outputLanguage.value, 
                        true
                    )) {
                    // If the permission is already granted, recognition starts at once with the
                    // source request code. Otherwise the result arrives in
                    // ConversationResultCallback kind 0, which starts recognition after the grant.
                    if (!AdsSdkInitializer.isPermissionGranted(hostActivity, "android.permission.RECORD_AUDIO")) {
                        fragment.inputVoicePermissionsLauncher.launch(arrayOf("android.permission.RECORD_AUDIO"))
                    } else {
                        fragment.startSpeechRecognition(fragment.sourceRequestCode)
                    }
                } else {
                    ToastUtils.showToast(fragment, fragment.getString(StringIds.same_languges))
                }
            }
            1 -> { arg as View
                AnalyticsHolder.instance.logEvent("vc_mic2_btn_clicked")
                AnalyticsHolder.instance.logDebug("VoiceTranslatorActivity is clRightConversationMicButton")
    
                fragment.conversationViewModel.repository.stopSpeaking()
                
                // This mirrors kind 0 for the right mic. It uses the output-side permission
                // launcher, whose result goes to callback kind 1, and the target request code.
                if (!fragment.conversationViewModel.outputLanguage.value.equals(
                        fragment.conversationViewModel.inputLanguage.value, 
                        true
                    )) {
                    if (!AdsSdkInitializer.isPermissionGranted(hostActivity, "android.permission.RECORD_AUDIO")) {
                        fragment.outPutVoicePermissionsLauncher.launch(arrayOf("android.permission.RECORD_AUDIO"))
                    } else {
                        fragment.startSpeechRecognition(fragment.targetRequestCode)
                    }
                } else {
                    ToastUtils.showToast(fragment, fragment.getString(StringIds.same_languges))
                }
            }
            2 -> { arg as View
                fragment.conversationViewModel.repository.stopSpeaking()
    
                // In selection mode the selected records are handed to SaveRecordsJob inside the
                // view-model scope, which outlives the fragment's view. With nothing selected, the
                // tap does nothing beyond stopping playback.
                if (fragment.conversationAdapter.selectionMode) {
                    val selectedItems = fragment.conversationAdapter.selectedItems
                    if (selectedItems.isNotEmpty()) {
                        fragment.conversationViewModel.viewModelScope.launch {
                            SaveRecordsJob(
                                fragment.conversationViewModel, 
                                selectedItems
                            )
                        }
                        fragment.binding!!.deleteButton.visibility
                        // Clearing the selection and then calling notifyDataSetChanged rebinds
                        // every row, so no row stays drawn as selected.
                        fragment.conversationAdapter.clearSelection()
                        fragment.conversationAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Outside selection mode a confirmation dialog is shown, and only "Yes" runs
                    // ConversationFragmentAction kind 0.
                    val onPositive = ConversationFragmentAction(fragment, 0)
                    val builder = AlertDialog.Builder(hostActivity).apply {
                        setTitle("Delete Item")
                        setMessage("Are you sure you want to delete marial light?")
                        setPositiveButton("Yes", com.vungle.ads.internal.presenter.u_2(onPositive, 1))
                        setNegativeButton("No", CancelDialogListener())
                    }
                    builder.create().show()
                }
            }
            3 -> { arg as View
                AnalyticsHolder.instance.logEvent("vc_lang_l_btn_clicked")
                AnalyticsHolder.instance.logDebug("VoiceTranslatorActivity is input_language")
                
                // The picker opens with the current input language, and its result comes back
                // through inputLanguageActivityResult.
                val intent = Intent(hostActivity, LanguageActivity::class.java).apply {
                    putExtra("KEY_LANGUAGE_PASS", fragment.conversationViewModel.inputLanguage.value)
                }
                fragment.inputLanguageActivityResult.launch(intent)
            }
            4 -> { arg as View
                AnalyticsHolder.instance.logEvent("vc_lang_l_btn_clicked")
                AnalyticsHolder.instance.logDebug("VoiceTranslatorActivity is input_language")
                
                val intent = Intent(hostActivity, LanguageActivity::class.java).apply {
                    // The picker opens with the current output language as its preselected value.
                    putExtra("KEY_LANGUAGE_PASS", fragment.conversationViewModel.outputLanguage.value)
                }
                fragment.outputLanguageActivityResult.launch(intent)
            }           
    
            5 -> { arg as NativeAdItem
                // All three conditions must hold: isFirstResume is still false, the list has at
                // least three items, and the ad is enabled. Because the flag is set before
                // loading, later ad-state emissions do not load a second ad.
                if (!fragment.isFirstResume && fragment.conversationAdapter.items.size >= 3 && arg.isEnable) {
                    fragment.isFirstResume = true
                    // The card becomes visible before the load starts, so it is on screen while
                    // the ad is still loading.
                    fragment.binding!!.nativeAdCard.visibility = View.VISIBLE
                    NativeAdLoader2.loadNativeAd(
                        hostActivity, 
                        arg, 
                        "conversation", 
                        fragment.binding!!.nativeAdCard, 
                        ConversationFragmentAction(fragment, 1)
                    )
                }
            }
            else -> { arg as NativeAdItem
                // This branch uses the same gate as kind 5. The only difference is that it passes
                // ConversationFragmentAction kind 2 to the loader.
                if (!fragment.isFirstResume && fragment.conversationAdapter.items.size >= 3 && arg.isEnable) {
                    fragment.isFirstResume = true
                    fragment.binding!!.nativeAdCard.visibility = View.VISIBLE
                    NativeAdLoader2.loadNativeAd(
                        hostActivity, 
                        arg, 
                        "conversation", 
                        fragment.binding!!.nativeAdCard, 
                        ConversationFragmentAction(fragment, 2)
                    )
                }
            }

        }
    }
}
