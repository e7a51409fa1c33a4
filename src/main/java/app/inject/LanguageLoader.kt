/*
 * Reads every language from the registry on the caller's dispatcher, then switches to the main
 * dispatcher to give the unfiltered list to the adapter.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageLoader(
    private val activity: LanguageActivity,
) {

    suspend fun load() {
        val languages = activity.viewModel.value.repository.languageRegistry.getLanguages()

        withContext(Dispatchers.Main) {

            with(activity) {

                languageAdapter.setData(selectedLanguage, languages)
            }
        }
    }
}
