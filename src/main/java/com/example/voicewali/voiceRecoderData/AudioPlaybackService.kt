package com.example.voicewali.voiceRecoderData

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The recorder's playback service, held by the recorded-files screen while it is bound.
 */
class AudioPlaybackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
