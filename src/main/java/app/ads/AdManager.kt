/*
 * Keeps the loading dialog, its activity and a shared instance in static fields, so every caller
 * sees the same single dialog.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.ads2.InterstitialAdHelper

/**
 * Holds the full-screen "loading ad" dialog shown before an interstitial. The caller sets
 * currentActivity and dialog, then calls show(); initialize() takes the dialog down just before the
 * ad is shown, and showFallback() takes it down when the ad cannot be shown, telling the waiting
 * caller false so that its flow goes on.
 */
class AdManager(val code: Int) {

    companion object {
        @JvmField
        var instance: AdManager? = null

        @JvmField
        var currentActivity: Activity? = null

        @JvmField
        var dialog: Dialog? = null

        /** Shows the dialog unless its activity is already going away. */
        @JvmStatic
        fun show() {
            val activity = currentActivity ?: return
            // Showing a dialog over a finishing or destroyed activity can fail with a window token
            // error, so nothing is shown in that case.
            if (activity.isFinishing || activity.isDestroyed) return
            dialog?.show()
        }

        @JvmStatic
        fun initialize() {
            dismissDialog()
        }

        @JvmStatic
        fun showFallback() {
            dismissDialog()
            // The dialog is already dismissed when the callback runs; if no callback is set, no
            // caller is told.
            InterstitialAdHelper.showCallback?.invoke(false)
        }

        private fun dismissDialog() {
            val shown = dialog ?: return
            if (shown.isShowing) shown.dismiss()
            // Clearing the field makes later show() calls do nothing until attachBanner builds a
            // new dialog.
            dialog = null
        }

        /** Builds the dialog around [view] for [manager]; null when no activity is set. */
        @JvmStatic
        fun attachBanner(manager: AdManager, view: View, cancelable: Boolean): Dialog? {
            val activity = currentActivity ?: return null
            (view.parent as? ViewGroup)?.removeView(view)
            // The view was first detached from any old parent, because setContentView rejects a
            // view that already has one.
            val built = Dialog(activity)
            built.setContentView(view)
            built.setCancelable(cancelable)
            dialog = built
            return built
        }
    }
}
