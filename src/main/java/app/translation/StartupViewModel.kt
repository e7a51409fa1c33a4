/*
 * Initializes the shared repository each time a startup view model is constructed.
 */
package app.translation

import androidx.lifecycle.ViewModel
import app.tasks.TranslationRepository

class StartupViewModel(dataRepository: TranslationRepository) : ViewModel() {
    val repository = dataRepository

    init {
        repository.initialize()
    }
}
