/*
 * Hands a bound client the AudioPlaybackService instance through the public final service field.
 */
package audioservice;

import android.os.Binder;

import com.example.voicewali.voiceRecoderData.AudioPlaybackService;

public final class AudioServiceBinder extends Binder {

    public final AudioPlaybackService service;

    public AudioServiceBinder(AudioPlaybackService service) {
        this.service = service;
    }

}
