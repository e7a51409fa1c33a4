/*
 * Wraps Toast.makeText with LENGTH_SHORT. The fragment overloads go through the context overload,
 * and show is only another name for showToast.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A fragment without a context (detached) shows nothing. */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        fragment.context?.let { showToast(it, message) }
    }

    @JvmStatic
    fun show(fragment: Fragment, message: String) = showToast(fragment, message)
}
