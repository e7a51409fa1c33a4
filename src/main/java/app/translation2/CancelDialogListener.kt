/*
 * Only dismisses the dialog and ignores which button was pressed, so this listener can be set on
 * any button.
 */
package app.translation2

import android.content.DialogInterface

/**
 * The "No" button of the conversation's delete dialog: closes the dialog, nothing is deleted.
 */
class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
