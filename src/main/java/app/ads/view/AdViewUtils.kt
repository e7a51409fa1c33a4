/*
 * Helpers for sizing native-ad slots and getting an inflater from a context.
 */
package app.ads.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Small view helpers for the native-ad slots. */
object AdViewUtils {

    /** Gives the view a fixed height in pixels, keeping its width. */
    @JvmStatic
    fun setHeight(height: Int, view: View) {
        val params = view.layoutParams
        // A view with no layout params yet gets new ones, with width MATCH_PARENT; an existing
        // width is kept.
        if (params == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else {
            params.height = height
            // The params are assigned back so the view takes the new height.
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun getInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
}
