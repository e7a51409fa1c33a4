/*
 * Shows the app's own launcher icon in the rate-us dialog's appIcon view, looking it up by the
 * dialog context's package name.
 */
package app.dialog

import android.content.pm.PackageManager
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

internal suspend fun RateUsDialogFragment.loadAppIcon(dialog: RateUsDialogFragment) {
    try {
        val drawable = dialog.requireContext().packageManager
            .getApplicationIcon(dialog.requireContext().packageName)

        dialog.binding.appIcon.setImageDrawable(drawable)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}
