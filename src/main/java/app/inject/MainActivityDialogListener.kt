/*
 * Handles the update dialog's buttons: index 0 closes every activity in the task with
 * finishAffinity, and any other index calls checkForUpdate.
 */
package app.inject

import android.content.DialogInterface
import com.example.voicewali.waliUserInterface.activities.MainActivity

class MainActivityDialogListener(
    val activity: MainActivity,
    val initialIndex: Int
    ) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        when (initialIndex) {

            0 ->{
                activity.finishAffinity()
            }

            else ->{
                activity.checkForUpdate()
            }
        }
    }

}
