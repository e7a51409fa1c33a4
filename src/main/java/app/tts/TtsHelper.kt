/*
 * Creating a helper starts a TextToSpeech engine bound to the given context. onInit arrives after
 * construction, so isReady reads false until then and stays false for any status other than
 * SUCCESS.
 */
package app.tts

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Owns the app's TextToSpeech engine. [isReady] turns true once the engine reports success.
 */
class TtsHelper(val context: Context) : TextToSpeech.OnInitListener {
    var isReady = false

    var textToSpeech: TextToSpeech? = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        isReady = status == TextToSpeech.SUCCESS
    }
}
