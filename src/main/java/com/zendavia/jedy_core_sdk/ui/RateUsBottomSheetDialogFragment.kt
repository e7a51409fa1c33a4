/*
 * Bottom-sheet rate-us prompt. Once its view exists, it gives the update action, the privacy and
 * terms links and the rating bar their listeners, each built with this fragment. It tells its
 * owner through onDismissCallback when it is dismissed. The two links share one listener class,
 * told apart by the codes 0 and 1.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.example.voicewali.R
import app.config.PreferenceUpdaterProvider
import app.dialog.ClickListener
import com.zendavia.jedy_core_sdk.app.dialog.RateUsSheetClickListener
import com.zendavia.jedy_core_sdk.app.dialog.RatingChangeListener
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.base.RateUsBottomSheetBinding

internal class RateUsBottomSheetDialogFragment : BaseBottomSheetDialogFragment<RateUsBottomSheetBinding>() {

    /**
     * Set by whoever shows the sheet; while it is null, a dismissal goes unreported.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the base onDismiss has run.
        onDismissCallback?.invoke()
    }

    override val layoutResId: Int
        get() = R.layout.zendavia_dialog_fragment_rate_us

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferenceUpdater = PreferenceUpdaterProvider.getInstance()
        with(binding) {
            updateRateUsAction.setOnClickListener(
                ClickListener(this, this@RateUsBottomSheetDialogFragment, preferenceUpdater, 0)
            )

            privacyPolicy.setOnClickListener(
                RateUsSheetClickListener(this@RateUsBottomSheetDialogFragment, 0)
            )

            termsOfService.setOnClickListener(
                RateUsSheetClickListener(this@RateUsBottomSheetDialogFragment, 1)
            )
            ratingBar.onRatingBarChangeListener = RatingChangeListener(this@RateUsBottomSheetDialogFragment)
        }
    }

    companion object {
        val TAG: String = RateUsBottomSheetDialogFragment::class.java.name.plus(".TAG")
    }

}
