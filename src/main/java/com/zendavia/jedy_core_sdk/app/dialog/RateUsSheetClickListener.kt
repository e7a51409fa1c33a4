/*
 * Opens one of two legal links in whichever app handles a view intent, choosing the string
 * resource by the kind fixed at construction.
 */
package com.zendavia.jedy_core_sdk.app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment

/**
 * The rate-us sheet's links: kind 0 opens the privacy policy, any other kind the terms of service.
 */
internal class RateUsSheetClickListener(
    private val fragment: RateUsBottomSheetDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireContext()
        val url = context.getString(
            if (kind == 0) R.string.jedy_apps_sdk_privacy_policy_url else R.string.jedy_apps_sdk_terms_of_service_url
        )
        // When no app can open the link, the exception is caught and the tap does nothing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
