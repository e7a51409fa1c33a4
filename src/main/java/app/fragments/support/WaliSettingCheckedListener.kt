/*
 * Writes a settings switch change to stored preferences, choosing the preference by the switch's
 * view id. Prediction and auto-completion are linked: auto-completion is stored only while
 * prediction is checked, and any prediction change made while auto-completion is checked also
 * unchecks it and stores it off.
 */
package app.fragments.support

import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ids.StringIds
import app.ids.ViewIds
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment

internal class WaliSettingCheckedListener(
    private val button: CompoundButton?,
    private val fragment: WaliSettingFragment,
    private val isChecked: Boolean,
) : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        // The button is asserted non-null; an id matching none of the five switches writes
        // nothing.
        val id = button!!.id
        val autocompletionCheckbox = ViewIds.autocompletionCheckbox
        if (id != autocompletionCheckbox) {
            val keyPreviewCheckbox = ViewIds.keyPreviewCheckbox
            if (id != keyPreviewCheckbox) {
                val predictionCheckbox = ViewIds.predictionCheckbox
                if (id != predictionCheckbox) {
                    val soundCheckbox = ViewIds.soundCheckbox
                    if (id != soundCheckbox) {
                        val vibrateCheckbox = ViewIds.vibrateCheckbox
                        if (id == vibrateCheckbox) {
                            fragment.viewModel.setPrefernce("prefVibrate", isChecked)
                        }
                    } else {
                        fragment.viewModel.setPrefernce("prefSound", isChecked)
                    }
                } else {
                    // Only prediction and key-preview changes also record that the user changed a
                    // setting; sound, vibrate and auto-completion changes do not.
                    fragment.viewModel.setPrefernce("WaliUserChangeSetting", true)
                    if (!fragment.binding.autocompletionCheckbox.isChecked) {
                        fragment.viewModel.setPrefernce("prefPrediction", isChecked)
                    } else {
                        // Auto-completion depends on prediction, so it is switched off as well
                        fragment.viewModel.setPrefernce("prefPrediction", isChecked)
                        // Unchecking the switch in code can fire the checked listener again for
                        // auto-completion; with prediction now off, that path resets the switch
                        // and shows the toast.
                        fragment.binding.autocompletionCheckbox.isChecked = false
                        fragment.viewModel.setPrefernce("prefAutoComplate", false)
                    }
                }
            } else {
                fragment.viewModel.setPrefernce("WaliUserChangeSetting", true)
                fragment.viewModel.setPrefernce("prefKeyPreview", isChecked)
            }
        } else if (fragment.binding.predictionCheckbox.isChecked) {
            // The stored value follows isChecked, so turning auto-completion off is always
            // accepted while prediction is checked.
            fragment.viewModel.setPrefernce("prefAutoComplate", isChecked)
        } else {
            // With prediction off, the switch is forced back to unchecked and a toast explains
            // why; no preference is written on this path.
            fragment.binding.autocompletionCheckbox.isChecked = false
            Toast.makeText(context, StringIds.aws_prediction_error, Toast.LENGTH_SHORT).show()
        }
    }
}
