/*
 * Runs one of several conversation-screen actions, chosen by the kind fixed at construction, and
 * casts its single argument to the type that kind expects: a FragmentActivity, a View or a
 * language-code String. Kind 3 is the setup path. It builds the adapter, binds each button to a
 * ConversationClickHandler or a ConversationClickAction, registers the launchers whose results
 * reach ConversationResultCallback, and starts the fragment's coroutines. The other kinds handle
 * the language swap, open app settings, show toasts, set the language labels and register the
 * native-ad observer. An argument of the wrong type for a kind throws ClassCastException.
 */
package app.translation2

import app.util2.capitalize
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.SparseBooleanArray
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdsManager
import app.analytics.AnalyticsHolder
import app.ids.StringIds
import app.inject.FunctionObserver
import app.util.ToastUtils
import util.ViewClickBinder
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.launch
import adapters.ConversationAdapter

/**
 * Each instance always runs the same branch, and any kind not listed falls into the else branch,
 * which expects a FragmentActivity.
 */
class ConversationClickAction(
    val fragment: ConversationFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { arg as FragmentActivity
                // The job runs in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed, not when the fragment itself is.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = ConversationLifecycleFlowJob(fragment)
                )
            }
            1 -> { arg as View
                AnalyticsHolder.instance.logEvent("vc_lang_swap_clicked")
                AnalyticsHolder.instance.logDebug("VoiceTranslatorActivity is imgSwapLanguages")
                // Unset languages default to "en", so when both are unset they compare equal and
                // the swap is refused with the same-languages toast.
                val tempInput = fragment.conversationViewModel.inputLanguage.value ?: "en"
                val tempOutput = fragment.conversationViewModel.outputLanguage.value ?: "en"
    
                if (!tempInput.equals(tempOutput, ignoreCase = true)) {
                    // isSpeaking serves here as the swap view's rotation state. Each accepted swap
                    // flips it and turns the view to 180 degrees or back to 0.
                    if (!fragment.isSpeaking) {
                        fragment.isSpeaking = true
                        arg.animate().rotation(180f).start()
                    } else {
                        fragment.isSpeaking = false
                        arg.animate().rotation(0f).start()
                    }
    
                    // Each side is updated in both the LiveData and the repository's saved value.
                    // For example, input "en" and output "fr" become input "fr" and output "en".
                    fragment.conversationViewModel.apply {
                        inputLanguage.value = tempOutput
                        repository.markSaveInputLanguage(tempOutput)
    
                        outputLanguage.value = tempInput
                        repository.markSaveOutputLanguage(tempInput)
                    }
                } else {
                    ToastUtils.showToast(fragment, fragment.getString(StringIds.same_languges))
                }
            }
            2 -> { arg as FragmentActivity
                // The package URI opens the system settings page for this app's own details, where
                // a permanently refused permission can be granted by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", arg.packageName, null)
                }
                fragment.startActivity(intent)
            }
            3 -> { arg as FragmentActivity
                val handler = ConversationClickHandler2(fragment, arg)
                
                // Initialize Adapter
                fragment.conversationAdapter = ConversationAdapter().apply { 
                    listener = handler 
                    items = ArrayList()
                    selectedItems = ArrayList()
                    selectedPositions = SparseBooleanArray()
                }
    
                // Bind Language Buttons
                ViewClickBinder.bind(
                    fragment.binding!!.inputLanguageButton,
                    ConversationClickHandler(arg, fragment, 3)
                )
                ViewClickBinder.bind(
                    fragment.binding!!.outputLanguageButton,
                    ConversationClickHandler(arg, fragment, 4)
                )
    
                // Activity Result Launchers
                fragment.targetInputActivityResult = fragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    ConversationResultCallback(fragment, 5)
                )
                // The left and right mic permission results go to callback kinds 0 and 1. Those
                // kinds start recognition with the source or target request code once RECORD_AUDIO
                // is granted.
                fragment.inputVoicePermissionsLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    ConversationResultCallback(fragment, 0)
                )
                fragment.outPutVoicePermissionsLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    ConversationResultCallback(fragment, 1)
                )
    
                // Bind Mic, Swap and Delete Buttons
                ViewClickBinder.bind(
                    fragment.binding!!.leftMicButton,
                    ConversationClickHandler(fragment, arg, 0)
                )
                ViewClickBinder.bind(
                    fragment.binding!!.rightMicButton,
                    ConversationClickHandler(fragment, arg, 1)
                )
                // The swap button gets a ConversationClickAction of kind 1 rather than a handler,
                // so a tap runs the swap branch above.
                ViewClickBinder.bind(
                    fragment.binding!!.swapButton,
                    ConversationClickAction(fragment, 1)
                )
                ViewClickBinder.bind(
                    fragment.binding!!.deleteButton,
                    ConversationClickHandler(fragment, arg, 2)
                )
    
                // Setup RecyclerView
                fragment.conversationAdapter.host = fragment
                fragment.binding!!.conversationRecyclerView.run {
                    layoutManager = LinearLayoutManager(arg)
                    adapter = fragment.conversationAdapter
                }
    
                // These two jobs use the fragment's own lifecycle scope, unlike the job below,
                // which uses the view lifecycle.
                fragment.lifecycleScope.launch(block = LiveDataObserverWrapper(fragment))
                fragment.lifecycleScope.launch(block = ConversationLifecycleJob(fragment))
    
                // The threshold of three items matches the one the native-ad handlers check before
                // showing an ad.
                if (fragment.conversationAdapter.items.size >= 3) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = ConversationStateJob(fragment)
                    )
                }
            }
    
            4 -> { arg as String
                // An empty message is dropped, so no blank toast appears.
                if (arg.isNotEmpty()) {
                    ToastUtils.showToast(fragment, arg)
                }
            }
    
            6 -> { arg as String
                // The code is looked up as a country record, and a null name throws
                // NullPointerException. The name is capitalized and trimmed before it replaces the
                // output button's text.
                val countryName = fragment.conversationViewModel.repository.findCountryByCode(arg).name!!.capitalize().trim().toString()
                fragment.binding!!.outputLanguageButton.text = countryName
            }
    
            5 -> { arg as String
                // This is the same lookup as kind 6, but the result labels the input button.
                val countryName = fragment.conversationViewModel.repository.findCountryByCode(arg).name!!.capitalize().trim().toString()
                fragment.binding!!.inputLanguageButton.text = countryName
            }
    
            // Kinds 7 and the default register the same ad-state observer and differ only in the
            // handler kind, 5 or 6, which picks the ConversationFragmentAction kind used when the ad
            // fails.
            7 -> { arg as FragmentActivity
                AdsManager.conversationNativeAd.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(8, ConversationClickHandler(fragment, arg, 5))
                )
            }
    
            else -> { arg as FragmentActivity
                AdsManager.conversationNativeAd.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(8, ConversationClickHandler(fragment, arg, 6))
                )
            }
        }
    }
}
