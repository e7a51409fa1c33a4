package app.status.saved

import androidx.fragment.app.FragmentActivity
import app.ids.StringIds
import app.util.ToastUtils
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves a status unless it is already in the saved folder, in which case a toast is shown.
 */
class SaveStatusCoroutine(
    private val activity: FragmentActivity,
    private val file: StatusFile,
    private val fragment: WaliImagesFragment
) {
    suspend operator fun invoke() {
        // As the Videos tab's save: the status counts as saved when the saved folder holds a file
        // of its name; a missing or unreadable folder is treated as not saved.
        val statusImageName = file.documentFile.uri.toString()
            .replace("%2F", "/")
            .substringAfterLast("/")
            .replace("%20", " ")
        val savedFiles = File(SAVED_STATUSES_FOLDER).listFiles()
        if (savedFiles?.any { it == File(SAVED_STATUSES_FOLDER, statusImageName) } == true) {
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
