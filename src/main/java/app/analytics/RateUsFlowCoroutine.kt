/*
 * Decides how to ask the user for a rating and then shows it. The stored rating decides whether to
 * skip, force an in-app review, or use the forced or configured mode. The chosen mode is logged,
 * then one of three presentation paths runs.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.zendavia.jedy_core_sdk.data.models.RateUsMode
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

suspend fun OfferPageDataSource.rateUsFlow(
    onFinished: (() -> Unit)? = null,
    modeForce: RateUsMode? = null,
    activity: AppCompatActivity
) {
    // A DONE rating calls onFinished and returns before any analytics event is logged;
    // DO_YOU_LIKE_APP overrides modeForce.
    val currentMode = when (configRepository.getUserRating2()) {
        UserRating.DONE -> {
            onFinished?.invoke()
            return
        }
        UserRating.DO_YOU_LIKE_APP -> RateUsMode.IN_APP_REVIEW
        else -> modeForce ?: configRepository.getDisplayRateUsMode_P()
    }

    AnalyticsManager.logParamEvent(
        "rateus_show_dialog", "mode", currentMode.name
    )

    when (currentMode) {
        RateUsMode.IN_APP_REVIEW -> {
            val manager = ReviewManagerFactory.create(activity)
            // onFinished is not called here; it is handed to ListenerAdapter together with the
            // manager and this data source.
            val task = manager.requestReviewFlow()
            // Completion is handled by ListenerAdapter once the request finishes.
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(ListenerAdapter(manager, activity, onFinished, this) as OnCompleteListener<ReviewInfo>)
        }

        RateUsMode.DIALOG -> {
            val fm = activity.supportFragmentManager
            // Reusing a fragment already registered under the tag keeps repeated calls from
            // stacking dialogs, but the dismiss callback is still replaced with this call's
            // onFinished.
            val dialog =
                (fm.findFragmentByTag(RateUsDialogFragment.TAG) as? RateUsDialogFragment)
                    ?: RateUsDialogFragment()
            dialog.onDismissCallback = onFinished
            if (!dialog.isAdded) dialog.show(fm, RateUsDialogFragment.TAG)
            // The prompt is marked as shown as soon as show is requested, without waiting for
            // dismissal, even when the dialog was already showing.
            OfferPageDataSource.markRateUsShown(this, activity)
        }

        RateUsMode.BOTTOM_SHEET -> {
            val fm = activity.supportFragmentManager
            val sheet =
                (fm.findFragmentByTag(RateUsBottomSheetDialogFragment.TAG) as? RateUsBottomSheetDialogFragment)
                    ?: RateUsBottomSheetDialogFragment()
            sheet.onDismissCallback = onFinished
            if (!sheet.isAdded) sheet.show(fm, RateUsBottomSheetDialogFragment.TAG)
            OfferPageDataSource.markRateUsShown(this, activity)
        }
    }
}
