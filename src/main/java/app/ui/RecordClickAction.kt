/*
 * Click action for one translation record: kind 0 sends the record to the holder's source
 * listener, and any other kind sends it to the destination listener.
 */
package app.ui

import android.view.View
import com.example.voicewali.room.entity.TranslationRecord

class RecordClickAction(
    val callbacks: TranslationHolder,
    val record: TranslationRecord,
    val kind: Int
) : Function1<View, Unit> {

    override operator fun invoke(v: View) {
        when (kind) {
            0 -> callbacks.sourceListener.invoke(record)
            else -> callbacks.destinationListener.invoke(record)
        }
    }
}
