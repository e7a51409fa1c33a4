/*
 * Filters the language list as the user types or, for any kind other than 0, makes a
 * TranslationFragment's LiveData emit again. The kind given at construction picks the branch in
 * onTextChanged and fixes what target must be: a LanguageActivity for 0, a TranslationFragment
 * otherwise. A mismatch throws ClassCastException at the cast. Only onTextChanged does any work.
 */
package app.inject

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class FilterTextWatcher constructor(
    private val target: Any,
    private val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // A null sequence becomes the text "null" here, and that text is then matched like
                // any other query.
                val str = sequence.toString()
                // The query is trimmed before matching, and the list is filtered again from the
                // full registry on every keystroke.
                val text = str.trim().toString()
                val arrayList = ArrayList<CountriesModel>()
                val activity = target as LanguageActivity

                with(activity) {
                    for (model in viewModel.value.repository.languageRegistry.getLanguages()) {
                        // The !! throws NullPointerException if any registry entry has a null
                        // name. Matching is a case-insensitive substring test, so the query "eng"
                        // keeps "English". An empty query matches every name, because contains("")
                        // is true.
                        val lowerCase = model.name!!.lowercase()
                        val e = text.lowercase()

                        if (lowerCase.contains(e)) {
                            arrayList.add(model)
                        }
                    }

                    // Exactly one of the two views is visible. The empty-state view replaces the
                    // list whenever nothing matches.
                    if (arrayList.isEmpty()) {
                        binding.noResultView.visibility = View.VISIBLE
                        binding.languageList.visibility = View.GONE
                    } else {
                        binding.noResultView.visibility = View.GONE
                        binding.languageList.visibility = View.VISIBLE
                    }

                    // The adapter gets the filtered list together with the activity's current
                    // selectedLanguage, even when the list is empty.
                    languageAdapter.setData(selectedLanguage, arrayList)
                }
            }

            else -> {

                // Re-emits the current value so observers refresh
                val liveData = (target as TranslationFragment).viewModel.isWaliThinking
                liveData.value = liveData.value
            }
        }
    }

    private fun onTextChangeSkipped(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun editUpdate(editable: Editable?) {
    }

    private fun onTextChangeIgnored(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun afterEdit(editable: Editable?) {
    }
}
