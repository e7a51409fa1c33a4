/*
 * Reacts to platform speech recognition callbacks by updating the service's voice popup and
 * listening flag, and by inserting recognised text into the editor. listening becomes true only
 * when speech begins. It is cleared when recognition is ready, at the end of speech and on
 * results.
 */
package app.keyboard.ui

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import app.ids.StringIds
import com.example.voicewali.waliKeyboardService.WaliKeyboardService

class SpeechEventListener(private val service: WaliKeyboardService) : RecognitionListener {

    override fun onBeginningOfSpeech() {
      service.voicePopup!!.showStatus(service.resources.getString(StringIds.listening), false)
      service.listening = true
    }

    override fun onBufferReceived(bArr: ByteArray) {}

    override fun onEndOfSpeech() {
      service.listening = false
    }

    override fun onError(error: Int) {
      // An error ends the session by stopping the animation view and dismissing the popup; the
      // listening flag is left as it was.
      service.recognitionView!!.stop()
      service.voicePopup!!.dismiss()
    }

    override fun onEvent(eventType: Int, bundle: Bundle) {}

    override fun onPartialResults(bundle: Bundle) {}

    override fun onReadyForSpeech(params: Bundle?) {
      if (params != null) {
        service.voicePopup?.apply {
          progressView?.setVisibility(View.VISIBLE)
          iconView?.setVisibility(View.GONE)
          showStatus(service.getString(StringIds.listening), false)
        }
      } else {
        Log.e("onReadyForSpeech", "Bundle is null")
      }
      service.listening = false
    }

    override fun onResults(bundle: Bundle) {
        val resultData = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!resultData.isNullOrEmpty()) {
            val ic = service.currentInputConnection
            // Only the first candidate is committed, with a trailing space and no composing text
            // in front; results ["hello", "yellow"] insert "hello ".
            ic?.commitText("${resultData[0]} ", 1)
            service.listening = false
        } else {
            Log.e("onResults", "No speech recognition results or the result is empty.")
            service.listening = false
        }
    }

    override fun onRmsChanged(rmsdB: Float) {}
}
