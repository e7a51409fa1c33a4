/*
 * Handles a click according to mode. Mode 0 treats the three untyped fields as a rate-us sheet
 * binding, its dialog fragment and a config repository. It records the star rating as positive or
 * negative and then dismisses the sheet. Any other mode passes the fields and the clicked view to
 * u1_2.X. The fields are cast for each mode, so a mode paired with the wrong objects throws
 * ClassCastException at click time.
 */
package app.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.OfferPageDataSource
import app.config.AppConfigRepository
import com.zendavia.jedy_core_sdk.ui.base.RateUsBottomSheetBinding
import com.applovin.impl.sdk.k_2
import com.applovin.impl.u1_2
import app.analytics.AnalyticsManager
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import kotlinx.coroutines.runBlocking

class ClickListener(
    val target: Any?,
    val host: Any?,
    val service: Any?,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val binding = target as RateUsBottomSheetBinding
                val rating = binding.ratingBar.rating
                val repository = service as AppConfigRepository
                val fragment = host as RateUsBottomSheetDialogFragment
                // Four stars or more counts as positive, so 4.0 or 4.5 opens the store and 3.5
                // goes to the feedback branch.
                if (rating >= 4f) {
                    runBlocking { repository.savePreferences(UserRating.POSITIVE) }
                    fragment.onDismissCallback?.invoke()
                    // The callback is cleared right after it runs, so this path fires it at most
                    // once.
                    fragment.onDismissCallback = null
                    OfferPageDataSource.getInstance(fragment.requireContext()).openedStore = true
                    val context = fragment.requireContext()
                    try {
                        // The market URI is built from this app's own package name; if no app can
                        // handle it, the exception is swallowed and the positive event is still
                        // logged.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + context.packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the store page; ignore.
                    }
                    AnalyticsManager.logParamEvent("rateus_positive_clicked", "mode", "CUSTOM_RATING_DIALOG")
                } else {
                    // The negative rating is saved before the feedback email is sent, because both
                    // run in order inside one blocking block.
                    runBlocking {
                        repository.savePreferences(UserRating.NEGATIVE)
                        fragment.sendFeedbackEmail(repository, fragment, binding)
                    }
                    AnalyticsManager.logParamEvent("rateus_negative_clicked", "mode", "CUSTOM_RATING_DIALOG")
                }

                // Both branches reach this line, so the sheet closes whatever the rating was.
                fragment.dismiss()
            }
            else -> {
                u1_2.X(target as u1_2, host as Activity, service as k_2, view)
            }
        }
    }
}
