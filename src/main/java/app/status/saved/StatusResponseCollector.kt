/*
 * Receives each status response from the collected flow and hands it to StatusResponseRenderer on
 * the main thread.
 */
package app.status.saved

import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatusResponseCollector(
    private val fragment: WaliImagesFragment
) : suspend (StatusDataResponse) -> Unit {

    override suspend fun invoke(response: StatusDataResponse) {
        // Main.immediate runs the view updates without re-dispatching when the collector is
        // already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            StatusResponseRenderer(fragment, response).invoke()
        }
    }
}
