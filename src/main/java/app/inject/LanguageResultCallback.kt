/*
 * Handles two language-screen callbacks, chosen by kind. For kind 0 it takes the chosen
 * CountriesModel, returns its language code as the activity result and finishes. For any other
 * kind it takes a NativeAdItem and, if the item is enabled, loads a native ad into the screen's
 * container. The argument is cast without a check, so its type must match the kind.
 */
package app.inject

import android.app.Activity
import android.content.Intent
import app.ads2.NativeAdLoader2
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.activities.LanguageActivity

class LanguageResultCallback(
    private val activity: LanguageActivity,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val countriesModel = p1 as CountriesModel

                val intent = Intent()

                intent.putExtra("input_key_language", countriesModel.languageCode)

                // The caller reads the language code from the "input_key_language" extra.
                activity.setResult(Activity.RESULT_OK, intent)

                // setResult must run before finish, or the caller gets no result data.
                activity.finish()
            }

            else -> {
                val nativeAdItem = p1 as NativeAdItem

                // A disabled item loads nothing and leaves the container as it is.
                if (nativeAdItem.isEnable) {
                    val binding = activity.binding

                    NativeAdLoader2.loadNativeAd(
                        activity,
                        nativeAdItem,
                        "language_screen",
                        binding.nativeAdContainer,
                        { LanguageScreenInit(activity, 1).invoke() },
                    )
                }
            }
        }
        // Returns Unit to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
