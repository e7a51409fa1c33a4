/*
 * Receives one value whose type depends on mode and updates the enable sheet with it. In mode 0
 * the value must be a View, and its arrival swaps the loading layout for the content layout. In
 * any other mode the value must be a NativeAdItem, which is loaded into the sheet's ad container.
 */
package app.inject

import android.view.View
import app.ads2.NativeAdLoader2
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity

/** Callbacks for EnableBottomSheetActivity, selected by mode. */
class EnableSheetResultHandler(private val activity: EnableBottomSheetActivity, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(mode){
            0 -> {
                var view = value as View
                var set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE
                activity.binding.loadingLayout.setVisibility(View.GONE)
                activity.binding.contentLayout.setVisibility(View.VISIBLE)
            }
            else -> {
                var ad = value as NativeAdItem

                var set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE

                // A disabled item loads nothing. The last argument hands the loader a callback
                // that runs EnableBottomSheetScreenInit in mode 0.
                if (ad.isEnable) {
                    NativeAdLoader2.loadNativeAd(
                        activity,
                        ad,
                        "enable_bottom_screen",
                        activity.binding.adContainer,
                        { EnableBottomSheetScreenInit(activity, 0).invoke() }
                    )
                }
            }
        }
    }
}
