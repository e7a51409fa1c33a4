/*
 * Receives activity results for the conversation screen and picks by kind how to read the generic
 * result. Kinds 0 and 1 cast it to the permission map from RequestMultiplePermissions, and the
 * rest cast it to an ActivityResult. The permission kinds start speech recognition once every
 * permission is granted, and the language kinds store a picked language. The remaining kinds
 * translate the first recognized phrase as source or target text. If an instance is registered
 * with a contract whose result type does not match its kind, a ClassCastException is thrown when
 * the result arrives.
 */
package app.translation2

import android.app.Activity
import app.util2.runIfActivityAlive
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ids.StringIds
import app.util.ToastUtils
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment

class ConversationResultCallback<T>(
    val fragment: ConversationFragment,
    val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val permissions = result as Map<*, *>
                // Each entry maps a permission name to whether it was granted. An empty map has no
                // denied keys, but the loop below then has no keys, so recognition does not start.
                val deniedPermissions = permissions.filterValues { !(it as Boolean) }
    
                if (deniedPermissions.keys.isEmpty()) {
                    // Recognition starts once per requested key. The mic handler requests only
                    // RECORD_AUDIO, so it starts once.
                    for (permission in permissions.keys) {
                        fragment.startSpeechRecognition(fragment.sourceRequestCode)
                    }
                } else {
                    // After a refusal, no permission needing a rationale usually means the system
                    // will no longer show the request dialog. In that case the user is sent to the
                    // app's settings page through ConversationClickAction kind 2.
                    val needsRationale = deniedPermissions.keys.any {
                        fragment.shouldShowRequestPermissionRationale(it as String)
                    }
    
                    if (needsRationale) {
                        ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                    } else {
                        ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                        fragment.runIfActivityAlive(ConversationClickAction(fragment, 2))
                    }
                }
            }
    
            1 -> {
                val permissions = result as Map<*, *>
                // This is the same handling as kind 0 for the right mic, but recognition starts
                // with the target request code.
                val deniedPermissions = permissions.filterValues { !(it as Boolean) }
    
                if (deniedPermissions.keys.isEmpty()) {
                    for (permission in permissions.keys) {
                        fragment.startSpeechRecognition(fragment.targetRequestCode)
                    }
                } else {
                    val needsRationale = deniedPermissions.keys.any {
                        fragment.shouldShowRequestPermissionRationale(it as String)
                    }
    
                    if (needsRationale) {
                        ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                    } else {
                        ToastUtils.showToast(fragment, "Please Allow Voice Permission.")
                        fragment.runIfActivityAlive(ConversationClickAction(fragment, 2))
                    }
                }
            }
    
            2 -> {
                val activityResult = result as ActivityResult
                // Cancelled picks leave the language unchanged, and a missing extra falls back to
                // "en".
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.conversationViewModel.setInputLanguage(
                        activityResult.data?.getStringExtra("input_key_language") ?: "en"
                    )
                }
            }
    
            // This is the same as kind 2 but for the output language. The picker returns it under
            // the same input_key_language extra.
            3 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.conversationViewModel.setOutputLanguage(
                        activityResult.data?.getStringExtra("input_key_language") ?: "en"
                    )
                }
            }
    
            4 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Only the first entry, the recognizer's top result, is translated, as
                    // source-side text. A null or empty list shows the not-supported toast, and a
                    // cancelled result does nothing.
                    val spokenResults = activityResult.data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    )
                    if (spokenResults != null && spokenResults.isNotEmpty()) {
                        if (spokenResults.size > 0) {
                            fragment.translateText(spokenResults[0], isSource = true)
                        }
                    } else {
                        ToastUtils.showToast(fragment, fragment.getString(StringIds.not_supported))
                    }
                }
            }
    
            else -> {
                // This branch covers kind 5, which ConversationClickAction registers for
                // targetInputActivityResult, and translates the top result as target-side text.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val spokenResults = activityResult.data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    )
                    if (spokenResults != null && spokenResults.isNotEmpty()) {
                        if (spokenResults.size > 0) {
                            fragment.translateText(spokenResults[0], isSource = false)
                        }
                    } else {
                        ToastUtils.showToast(fragment, fragment.getString(StringIds.not_supported))
                    }
                }
            }
        }
    }
}
