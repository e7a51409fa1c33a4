/*
 * ServiceConnection that copies the binding state into the recorder's view model. Both fields are
 * set on connect and reset on disconnect, so isInstructionShown is true exactly while
 * playbackService is non-null.
 */
package app.inject

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import audioservice.AudioServiceBinder
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment

/**
 * Connection to the recorder's service: kind 1 hands the bound service to the recorder screen's
 * view model, and takes it back when the service goes away.
 */
class AudioServiceConnection(private val fragment: RecodeFragment, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder of any other type is ignored, and the view model stays unchanged.
        val binder = service as? AudioServiceBinder ?: return
        fragment.viewModel.playbackService = binder.service
        fragment.viewModel.isInstructionShown = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        fragment.viewModel.playbackService = null
        fragment.viewModel.isInstructionShown = false
    }
}
