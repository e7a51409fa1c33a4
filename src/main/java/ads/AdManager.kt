package ads

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Holds the one dialog the home screen shows at a time (rating, folder access, storage
 * permission). The caller sets [context] first; [attachBanner] builds the dialog around a view,
 * [release] shows it and [showAd] closes it before a dialog button acts.
 */
class AdManager(val style: Int) {

    var dialog: Dialog? = null

    companion object {
        @JvmField
        var context: Context? = null

        @JvmField
        var instance: AdManager? = null

        /** Closes the dialog on screen, if any. */
        @JvmStatic
        fun showAd() {
            instance?.dialog?.let { if (it.isShowing) it.dismiss() }
        }

        /** Builds the dialog with [view] as its content; null when no context is set. */
        @JvmStatic
        fun attachBanner(manager: AdManager, view: View, cancelable: Boolean): Dialog? {
            val ctx = context ?: return null
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            val built = Dialog(ctx)
            built.setContentView(view)
            built.setCancelable(cancelable)
            manager.dialog = built
            return built
        }

        /** Shows the dialog built last. */
        @JvmStatic
        fun release() {
            instance?.dialog?.show()
        }
    }
}
