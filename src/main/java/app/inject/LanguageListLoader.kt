/*
 * Builds the language list on the caller's dispatcher, then switches to the main thread to hand
 * the adapter that list and the repository's selected language.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageListLoader(private val activity: AppLanguageActivity) {
    suspend fun load() {
        val set_default_value = AppLanguageActivity.DEFAULT_VALUE
        val data = activity.buildLanguageList()
        withContext(Dispatchers.Main) {
            activity.mAdapter.setData(activity.viewModel.repository.getSelectedLanguage(), data)
        }
    }
}
