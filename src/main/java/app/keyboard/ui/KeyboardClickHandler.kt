/*
 * Acts as a click callback whose behaviour is fixed by the action number given at construction,
 * working on the shared keyboard service. Actions 0, 3 and any other value open MainActivity with
 * a different "frgamnetNo" extra and then close an open voice popup. Action 1 commits text passed
 * as the argument. Action 2 toggles voice input, going through a permission screen when audio
 * recording is not granted. The static RecognitionPopup.isClosed flag and the service's listening
 * flag are the state it shares with the speech listeners.
 */
package app.keyboard.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.ids.StringIds
import app.voice.popup.RecognitionPopup
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import keyboard.AdsSdkInitializer
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity

class KeyboardClickHandler(
    private val service: WaliKeyboardService,
    private val action: Int
    ) : (Any?) -> Unit {

     override operator fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service, not an
                // activity; the extra is 4 here, 0 for action 3 and 1 for every other action.
                val intent = Intent(service, MainActivity::class.java)
                      .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("frgamnetNo", 4)
                    }
                service.startActivity(intent)

                // Closing stops recognition, clears listening and sets isClosed, so the next
                // action-2 press starts a fresh session instead of dismissing.
                if (!RecognitionPopup.isClosed) {
                    service.voicePopup!!.stopRecognition()
                    service.listening = false
                    service.voicePopup!!.dismiss()
                    RecognitionPopup.isClosed = true
                }
            }
            1 -> {
                // The argument must be a String, or the cast throws. The commit prepends the
                // service's composing text, so composing "he" with argument "X" commits "heX".
                val emojiIocnCode = arg as String
                if (service.resetBeforeCommit) {
                    service.resetInputState()
                }
                if (service.clearBeforeCommit) {
                    service.clearInputState()
                }
                service.currentInputConnection.commitText("${service.composing}$emojiIocnCode", 1)
            }
            2 -> {
                // An open popup is only dismissed here, without stopping recognition or clearing
                // listening.
                if (!RecognitionPopup.isClosed) {
                    service.voicePopup!!.dismiss()
                    RecognitionPopup.isClosed = true
                } else if (!AdsSdkInitializer.hasPermission(service, "android.permission.RECORD_AUDIO")) {
                    // CLEAR_TASK is added only when the editor belongs to another app; any
                    // exception, including a null editor package name, ends the branch without
                    // launching anything.
                    try {
                        val packageName = service.currentInputEditorInfo.packageName!!
                        if (!(packageName.isNotEmpty() && packageName == service.packageName)) {
                            val intent = Intent(service, PermissionWaliActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            Log.d("Check___________", "Running One: 1")
                            intent.putExtra("call", "service")
                            service.startActivity(intent)
                        } else {
                            val intent = Intent(service, PermissionWaliActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            Log.d("Check___________", "Running One: 1")
                            intent.putExtra("call", "service")
                            service.startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                } else if (!service.listening) {
                    // Recognition starts only when no session is listening; isClosed is cleared
                    // first so that a second press dismisses the popup.
                    try {
                        if (service.speechAvailable) {
                            RecognitionPopup.isClosed = false
                            service.startVoiceRecognition()
                        } else {
                            Toast.makeText(service, StringIds.language_not_supported, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(service, StringIds.device_not_supported, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            3 -> {
                val intent = Intent(service, MainActivity::class.java)
                      .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("frgamnetNo", 0)
                    }
                service.startActivity(intent)

                if (!RecognitionPopup.isClosed) {
                    service.voicePopup!!.stopRecognition()
                    service.listening = false
                    service.voicePopup!!.dismiss()
                    RecognitionPopup.isClosed = true
                }
            }
            else -> {
                val intent = Intent(service, MainActivity::class.java)
                      .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("frgamnetNo", 1)
                    }
                service.startActivity(intent)

                if (!RecognitionPopup.isClosed) {
                    service.voicePopup!!.stopRecognition()
                    service.listening = false
                    service.voicePopup!!.dismiss()
                    RecognitionPopup.isClosed = true
                }
            }
        }
    }
}
