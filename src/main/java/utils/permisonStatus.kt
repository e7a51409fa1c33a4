/*
 * Shows a two-button alert for a fragment and runs the caller's action only when the user
 * confirms; cancelling just dismisses it.
 */
package utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ids.StringIds

/**
 * The microphone-permission dialog shown once the system will no longer ask: the positive button
 * hands the fragment's activity to onAllow (the recorder passes its open-settings callback).
 */
object permisonStatus {
    fun showPermissionDialog(fragment: Fragment, onAllow: (FragmentActivity) -> Unit) {
        // A fragment that is not attached to an activity has none, so no dialog is shown.
        val activity = fragment.activity ?: return
        AlertDialog.Builder(activity)
            .setMessage(StringIds.audio_permission_dialogue_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, with the activity captured before the dialog opened.
                onAllow(activity)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
