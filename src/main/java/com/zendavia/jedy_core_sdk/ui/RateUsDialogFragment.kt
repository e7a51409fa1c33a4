/*
 * Rate-us prompt in dialog form. It is a titleless dialog with its own theme, and its rate and no
 * buttons share RateUsClickListener with codes 0 and 1. The close button uses DialogClickListener
 * with code 1, and the app icon loads once the view exists. onDismissCallback tells the owner when
 * the dialog closes.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.R
import app.config.PreferenceUpdaterProvider
import app.dialog.RateUsClickListener
import app.dialog.loadAppIcon
import app.dialog.DialogClickListener
import com.zendavia.jedy_core_sdk.ui.base.BaseDialogFragment
import com.zendavia.jedy_core_sdk.ui.base.RateUsDialogBinding

internal class RateUsDialogFragment : BaseDialogFragment<RateUsDialogBinding>() {

    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ZendaViaSDK_RateUsDialog)
    }

    override val layoutResId: Int
        get() = R.layout.zendavia_dialog_fragment_rate_us_filter

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, and does nothing more when no callback is set.
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferenceUpdater = PreferenceUpdaterProvider.getInstance()
        with(binding) {
            rateUsDialogButton.setOnClickListener(
                RateUsClickListener(
                    this@RateUsDialogFragment,
                    preferenceUpdater,
                    0
                )
            )

            rateUsNoButton.setOnClickListener(
                RateUsClickListener(
                    this@RateUsDialogFragment,
                    preferenceUpdater,
                    1
                )
            )

            closeButton.setOnClickListener(
                DialogClickListener(this@RateUsDialogFragment, 1)
            )

            // Scoped to the view lifecycle, so the icon load is cancelled when the view is
            // destroyed even if the fragment itself lives on.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadAppIcon(this@RateUsDialogFragment)
            }
        }
    }

    companion object {
        val TAG: String = RateUsDialogFragment::class.java.name.plus(".TAG")
    }

}
