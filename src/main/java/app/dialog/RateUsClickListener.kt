/*
 * Handles the rate-us dialog's two buttons: kind 0 is the positive answer, which opens the app's
 * store page, and any other kind is the negative one. Both record the answer through
 * AppConfigRepository, dismiss the dialog and log an event inside the view lifecycle's coroutine
 * scope.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.config.AppConfigRepository
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

internal class RateUsClickListener(
    private val dialog: RateUsDialogFragment,
    private val configRepository: AppConfigRepository,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                //positive
                dialog.onDismissCallback?.invoke()
                // The dismiss callback is cleared after it is invoked, so it can run at most once.
                dialog.onDismissCallback = null

                AnalyticsManager.enable(dialog.requireContext())
                val context = dialog.requireContext()
                val appPackageName = context.packageName
                // If no app handles the market: link, the failure is ignored and the rating is
                // still saved.
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                }

                // launchWhenStarted suspends the block until the view is at least started, and the
                // save finishes before dismiss is called.
                dialog.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    configRepository.savePreferences(UserRating.POSITIVE)
                    dialog.dismiss()
                    AnalyticsManager.logParamEvent("rateus_positive_clicked", "mode", "RATE_US_FILTER")
                }
            }

            else -> {
                //negative
                dialog.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    configRepository.savePreferences(UserRating.NEGATIVE)

                    // Unlike the positive path, the callback runs inside the coroutine, after the
                    // rating has been saved.
                    dialog.onDismissCallback?.invoke()
                    dialog.onDismissCallback = null

                    dialog.dismiss()
                    AnalyticsManager.logParamEvent("rateus_negative_clicked", "mode", "RATE_US_FILTER")
                }
            }
        }
    }

}
