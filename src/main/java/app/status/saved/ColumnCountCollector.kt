package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies each collected column count to the grid on the immediate main
 * dispatcher.
 */
class ColumnCountCollector(
    private val fragment: WaliImagesFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(count: Int) {

        // The immediate dispatcher skips a re-dispatch when the caller is already on main, so the
        // grid is updated in the same frame.
        withContext(Dispatchers.Main.immediate) {
            GridLayoutSetupCoroutine(fragment, count).invoke()
        }
    }
}
