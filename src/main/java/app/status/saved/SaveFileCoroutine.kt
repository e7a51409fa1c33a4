package app.status.saved

import androidx.fragment.app.FragmentActivity
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher: hands the status file's uri to
 * [saveStatus], then continues with [SaveResultCoroutine] on the
 * main dispatcher.
 */
class SaveFileCoroutine(
    private val activity: FragmentActivity,
    private val file: StatusFile,
    private val fragment: WaliImagesFragment,
) {
    /**
     * The file is opened off the main thread; result handling returns to main because it touches
     * the fragment UI.
     */
    suspend operator fun invoke() {

        val savedFileUri =
            file.documentFile.uri

        activity.saveStatus(savedFileUri)

        // Plain Main is used here, so the result is always posted even if the caller is already on
        // main.
        withContext(Dispatchers.Main) {
            SaveResultCoroutine(fragment).invoke()
        }
    }
}
