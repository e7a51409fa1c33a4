/*
 * Handles speech callbacks for the recognition progress view, updating the popup status and mic
 * button and committing recognised text. Unlike the plain listener, an error keeps the popup open
 * with an error status. Each result, found or not, resets the popup to its prompt and re-enables
 * the mic.
 */
package app.keyboard.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ids.StringIds
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.github.zagum.speechrecognitionview.RecognitionProgressView
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter

class SpeechResultsListener(
    private val service: WaliKeyboardService,
    private val progressView: RecognitionProgressView
) : RecognitionListenerAdapter() {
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

  override fun onError(errorCode: Int) {
    service.voicePopup?.apply {
      // No result follows an error, so the mic is re-enabled here for the next press.
      setMicEnabled(true)
      showStatus(service.getString(StringIds.error_recognizer), true)
    }
  }

  override fun onResults(bundle: Bundle) {
    try {
      val resultData = bundle.getStringArrayList("results_recognition")
      if (resultData != null && resultData.isNotEmpty()) {
        val ic = service.currentInputConnection
        if (ic == null) {
          Log.e("WaliKeyboardService", "Current input connection is null")
        } else {
          // The composing text is kept in front of the result: composing "ab" with result "cd"
          // commits "abcd "; listening is cleared only on this path.
          val prefix = service.composing?.toString() ?: ""
          ic.commitText("$prefix${resultData[0]} ", 1)
          service.listening = false
        }
      } else {
        Log.e("WaliKeyboardService", "No results available in the bundle")
      }
    } catch (e: Exception) {
      Log.e("WaliKeyboardService", "Error in showResults: ${e.message}", e)
    }
    // Clearing the progress view's listener means it no longer forwards recognition events here
    // until one is set again.
    progressView.setRecognitionListener(null)
    service.voicePopup?.apply {
      showStatus(service.getString(StringIds.press_listening), false)
      setMicEnabled(true)
    }
  }
}
