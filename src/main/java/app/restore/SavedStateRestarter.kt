/*
 * Registers under androidx.savedstate.Restarter on construction; each registry save writes a copy
 * of restoreClasses' names as a string list under classes_to_restore.
 */
package app.restore

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter(registry: SavedStateRegistry) : SavedStateRegistry.SavedStateProvider {

    val restoreClasses = mutableSetOf<String>()

    init {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        return bundleOf().apply {
            putStringArrayList("classes_to_restore", ArrayList(restoreClasses.toList()))
        }
    }

}
