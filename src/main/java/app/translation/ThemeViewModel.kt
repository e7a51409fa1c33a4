/*
 * Builds the three theme lists a theme picker shows: background, gradient and solid. Each list has
 * twelve MyThemeModel entries, read from ThemeResources by index 0 to 11. Each call reads the
 * saved theme index and the saved fragment name fresh from preferences, so a list reflects the
 * choice saved last. An entry is marked selected only when its index equals the saved index and
 * its list's name equals the saved fragment name. When no fragment name is saved, the name
 * defaults to "SolidFragment". Every ThemeResources array read here needs at least twelve entries.
 */
package app.translation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ids.ColorResources
import app.ids.DrawableRes
import app.tasks.TranslationRepository
import app.theme.ThemeResources
import com.example.voicewali.models.MyThemeModel

class ThemeViewModel(dataRepository: TranslationRepository) : ViewModel() {
    val repository = dataRepository

    init {
        repository.initialize()
    }

    @JvmField
    val themesLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()


    fun getBackgroundThemes(): ArrayList<MyThemeModel?> {
        val tabId = repository.preferences.readSelectedTheme()
        // Example: a saved index of 3 with "GradientFragment" selects only gradient entry 3, and
        // the other two lists come back with no entry selected.
        val lastFragment = repository.preferences.preferences
            .getString("WaliSelectedFragment", "SolidFragment") ?: "SolidFragment"

        val themes = ArrayList<MyThemeModel?>()

        for (i in 0..11) {
            themes.add(
                MyThemeModel(
                    i,
                    ThemeResources.backgroundDrawables[i],
                    DrawableRes.wali_key_bg_thirty_per_white,
                    ColorResources.white,
                    "BackgroundFragment",
                    tabId == i && lastFragment == "BackgroundFragment"
                )
            )
        }
        return themes
    }

    fun getGradientThemes(): ArrayList<MyThemeModel?> {
        val tabId = repository.preferences.readSelectedTheme()
        val lastFragment = repository.preferences.preferences
            .getString("WaliSelectedFragment", "SolidFragment") ?: "SolidFragment"

        val themes = ArrayList<MyThemeModel?>()

        for (i in 0..11) {
            themes.add(
                MyThemeModel(
                    i,
                    ThemeResources.gradientDrawables[i],
                    DrawableRes.wali_key_bg_thirty_per_white,
                    ColorResources.white,
                    "GradientFragment",
                    tabId == i && lastFragment == "GradientFragment"
                )
            )
        }
        return themes
    }

    /**
     * Unlike the other two lists, solid entries take their second and third values per index from
     * ThemeResources.
     */
    fun getSolidThemes(): ArrayList<MyThemeModel?> {
        val tabId = repository.preferences.readSelectedTheme()
        val lastFragment = repository.preferences.preferences
            .getString("WaliSelectedFragment", "SolidFragment") ?: "SolidFragment"

        val themes = ArrayList<MyThemeModel?>()

        for (i in 0..11) {
            themes.add(
                MyThemeModel(
                    i,
                    ThemeResources.solidColors[i],
                    ThemeResources.solidSecondaryColors[i],
                    ThemeResources.solidTertiaryColors[i],
                    "SolidFragment",
                    tabId == i && lastFragment == "SolidFragment"
                )
            )
        }
        return themes
    }
}
