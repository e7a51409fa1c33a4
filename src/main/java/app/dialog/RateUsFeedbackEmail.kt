/*
 * Records a negative rating, then opens an email to support prefilled with the star rating from
 * the bottom sheet. The support address comes from AppConfigRepository, and the subject pairs a
 * localized prefix with the app's label.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.analytics.OfferPageDataSource
import app.config.AppConfigRepository
import com.zendavia.jedy_core_sdk.ui.base.RateUsBottomSheetBinding
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment

internal suspend fun RateUsBottomSheetDialogFragment.sendFeedbackEmail(
    configRepository: AppConfigRepository,
    dialog: RateUsBottomSheetDialogFragment,
    binding: RateUsBottomSheetBinding
) {
    configRepository.savePreferences(UserRating.NEGATIVE)

    // The callback is invoked and cleared before the email intent, so it runs once even if no mail
    // app is found.
    dialog.onDismissCallback?.invoke()
    dialog.onDismissCallback = null
    val emailAddress = configRepository.getSupportEmail()
    val rating = binding.ratingBar.rating

    // Sets openedStore on the shared OfferPageDataSource instance before leaving the app.
    OfferPageDataSource.getInstance(dialog.requireContext()).openedStore = true

    val context = dialog.requireContext()

    val subject = dialog.getString(
        R.string.jedy_apps_sdk_ph_2_spaced,
        dialog.getString(R.string.jedy_apps_sdk_email_subject_text),
        context.applicationInfo.loadLabel(context.packageManager).toString()
    )
    val body = dialog.getString(R.string.jedy_apps_sdk_email_body_text, dialog.getString(R.string.jedy_apps_sdk_email_body_text_1), rating, dialog.getString(
        R.string.jedy_apps_sdk_email_body_text_2))

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient,
    // subject and body go in as extras.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No mail app: offer the Gmail store page instead
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gm")))
        } catch (e: ActivityNotFoundException) { /* no-op */ }
    }
}
