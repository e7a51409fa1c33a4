/*
 * When created, saves the instruction flag as true in preferences and then initializes the
 * repository.
 */
package app.translation

import androidx.lifecycle.ViewModel
import app.tasks.TranslationRepository

class HomeViewModel(dataRepository: TranslationRepository) : ViewModel() {
    private val repository = dataRepository

    init {
        repository.preferences.writeBoolean("isInstructionShow",true)
        repository.initialize()
    }


}
