/*
 * Click action tied to one status file and its view holder. The two-argument constructor fixes
 * kind 0, which opens the file through ViewClickBinder.onStatusAction, flagged as saved when the
 * holder's detector is WA_STATUS_SAVED. Kind 1 and every other kind pass the file to the holder's
 * onDelete callback.
 */
package app.ui

import android.view.View
import util.ViewClickBinder
import status.StatusType2
import com.example.voicewali.models.StatusFile

class StatusActionClick : Function1<View, Unit> {
    val kind: Int
    val statusFile: StatusFile
    val holder: StatusViewHolder

    constructor(statusFile: StatusFile, holder: StatusViewHolder) {
        kind = 0
        this.statusFile = statusFile
        this.holder = holder
    }

    constructor(holder: StatusViewHolder, statusFile: StatusFile, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.statusFile = statusFile
    }

    override fun invoke(v: View) {
        when (kind) {
            // statusFile.type must be non-null here, or the !! throws when the button is clicked.
            0 -> ViewClickBinder.onStatusAction(
                statusFile.documentFile.uri,
                holder.binding.root.context,
                statusFile.type!!,
                holder.detector == StatusType2.WA_STATUS_SAVED
            )
            1 -> holder.onDelete.invoke(statusFile)
            else -> holder.onDelete.invoke(statusFile)
        }
    }
}
