/*
 * Runs one of several callbacks picked by the mode fixed at construction: recreating an activity,
 * matching a recording against the one now playing, or loading an interstitial ad.
 */
package app.fragments.support

import androidx.fragment.app.FragmentActivity
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.voiceRecoderData.AudioPlaybackService

internal class RecordingActionHandler(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (mode) {
            0 -> {
                (obj as FragmentActivity).recreate()
                return Unit
            }
            1 -> {
                // Modes 1 and 2 both yield true only when the recording's file name equals the
                // playback service's current one; any other argument type makes the cast throw.
                return (obj as RecodedFilesModel).fileName == AudioPlaybackService.currentFileName
            }

            2 -> {
                return (obj as RecodedFilesModel).fileName == AudioPlaybackService.currentFileName
            }

            else -> {
                InterstitialAdHelper.loadInterstitial(obj as FragmentActivity, AdsManager.statusClickInterstitialAd, "status_click")
                return Unit
            }
        }
    }
}
