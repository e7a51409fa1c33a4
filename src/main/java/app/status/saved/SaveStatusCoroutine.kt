package app.status.saved

import androidx.fragment.app.FragmentActivity
import app.ids.StringIds
import app.util.ToastUtils
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a status unless it is already in the saved list, in which case a toast is shown.
 */
class SaveStatusCoroutine(
    private val activity: FragmentActivity,
    private val file: StatusFile,
    private val fragment: WaliImagesFragment
) {
    suspend operator fun invoke() {
        val currentList =
            fragment.viewModel.value.statusFlowD.value.saved

        // A null saved list is treated as not saved, and the save goes ahead.
        if (currentList?.contains(file) == true) {
            ToastUtils.showToast(
                fragment.requireContext(),
                fragment.getString(StringIds.already_saved)
            )
        } else {
            withContext(Dispatchers.IO) {
                SaveFileCoroutine(activity, file, fragment).invoke()
            }
        }
    }
}
