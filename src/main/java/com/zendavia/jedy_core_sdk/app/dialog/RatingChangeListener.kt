/*
 * Keeps the rate-us submit button's enabled state in step with the rating bar.
 */
package com.zendavia.jedy_core_sdk.app.dialog

import android.widget.RatingBar
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment

/**
 * The sheet's submit button is usable only once at least one star is set.
 */
internal class RatingChangeListener(
    private val fragment: RateUsBottomSheetDialogFragment
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Runs for user and programmatic changes alike, and a rating of 0 disables the button
        // again.
        fragment.binding.updateRateUsAction.isEnabled = rating > 0f
    }
}
