/*
 * Holds the translation repository for screens that share it.
 */
package app.translation

import androidx.lifecycle.ViewModel
import app.tasks.TranslationRepository

class BaseViewModel(val repository: TranslationRepository) : ViewModel() {


}
