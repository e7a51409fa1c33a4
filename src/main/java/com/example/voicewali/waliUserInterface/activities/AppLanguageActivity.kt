/*
 * Lets the user pick the app language from a two-column grid and applies it. The picked code lives
 * in selectedLanguage, seeded from the repository and changed by the adapter callback.
 * saveLanguage writes it to preferences, then either returns RESULT_OK to the settings caller or
 * starts the screen nextScreen picks. It then applies the locale through AppCompat and finishes.
 * LanguageListLoader loads the list off the main thread.
 */
package com.example.voicewali.waliUserInterface.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import adapters.EmojiAdapter
import adapters.LanguageItem
import app.ads.view.ActivityAppLanguageBinding
import app.ads2.AdsManager
import app.dialog.DialogClickListener
import app.inject.AppLanguageActivityBase
import app.inject.AppLanguageCallback
import app.inject.AppLanguageScreenInit
import app.inject.LanguageListLoader
import app.inject.LanguageViewModelFactoryProvider2
import app.inject.LanguageViewModelStoreProvider2
import app.setup.KeyboardSetupStep
import app.setup.KeyboardSetupTracker
import app.translation.StartupViewModel
import com.example.voicewali.models.LanguageSelection
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app-language screen: a grid of languages, Done stores the chosen one and makes it the app's
 * locale. Opened from the settings it returns there; at first start it goes on to the next start
 * screen.
 */
class AppLanguageActivity : AppLanguageActivityBase() {

    val binding: ActivityAppLanguageBinding by lazy { AppLanguageScreenInit(this, 2).invoke() as ActivityAppLanguageBinding }

    @Suppress("UNCHECKED_CAST")
    val viewModel: StartupViewModel by viewModels(
        LanguageViewModelStoreProvider2(this, 1) as () -> CreationExtras,
        LanguageViewModelFactoryProvider2(this),
    )

    @JvmField
    val tag = "AppLanguageActivity"

    lateinit var mAdapter: EmojiAdapter

    /** The code the user picked; starts at the stored one. */
    var selectedLanguage = ""

    /**
     * Back only finishes, so nothing is stored or applied.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Seeding from the stored choice means pressing Done without a tap keeps the current
        // language.
        selectedLanguage = viewModel.repository.getSelectedLanguage()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.toolbar.setNavigationOnClickListener(DialogClickListener(this, 5))
        mAdapter = EmojiAdapter(object : AppLanguageCallback {
            override fun onHelperLanguageSelected(item: LanguageSelection, position: Int) {
                selectedLanguage = item.languageCode
                // Every row holds its own copy of the selected code, so all rows are updated and
                // the whole list is redrawn to move the mark off the previous row.
                mAdapter.items.forEach { (it as LanguageItem).selectedLanguage = selectedLanguage }
                mAdapter.notifyDataSetChanged()
            }
        })
        binding.languageRcv.layoutManager = GridLayoutManager(this, 2)
        binding.languageRcv.adapter = mAdapter
        binding.btnDone.setOnClickListener { saveLanguage() }
        // The list load runs on Dispatchers.Default, away from the main thread.
        lifecycleScope.launch(Dispatchers.Default) { LanguageListLoader(this@AppLanguageActivity).load() }
    }

    /** Every language the app lists, with its flag. */
    fun buildLanguageList(): ArrayList<LanguageSelection> =
        viewModel.repository.languageRegistry.getLanguages()
            .mapTo(ArrayList()) { LanguageSelection(it.name ?: it.languageCode, it.languageCode, it.flagInt) }

    fun saveLanguage() {
        val preferences = viewModel.repository.preferences
        // Both keys are written before leaving, whichever branch follows.
        preferences.writeString("SelctedLanguage", selectedLanguage)
        preferences.writeBoolean("SelctedLanguageShowe", true)
        // Only a start from the settings screen, which passes its class name under ACTIVITY_NAME,
        // goes back with a result. Any other start continues the start flow.
        if (intent.getStringExtra("ACTIVITY_NAME") == WaliSettingFragment::class.java.name) {
            setResult(RESULT_OK)
        } else {
            startActivity(Intent(this, nextScreen()))
        }
        // The language is applied after the next screen is started and before finish. An empty
        // code leaves the locale unchanged.
        applyLanguage(selectedLanguage)
        finish()
    }

    /**
     * The splash's route past this screen (StartingActivityCallback): the intro, the enable screen,
     * the theme suggestion, as the app config switches them on, or else home.
     */
    private fun nextScreen(): Class<*> {
        // Without a loaded app config, the route goes straight home.
        val config = AdsManager.appConfig.value ?: return MainActivity::class.java
        val repository = viewModel.repository
        return when {
            (!repository.isInstructionShown() || config.showInstructionAllTime) && config.showInstruction -> IntoActivity::class.java
            // KeyboardSetupTracker.refresh runs only when the intro branch fails, and before
            // showEnableScreen is read.
            KeyboardSetupTracker.refresh(this) != KeyboardSetupStep.ACTIVATED && config.showEnableScreen -> WaliEnableSwitchActivity::class.java
            (!repository.isThemeSuggestionShown() || config.showSugessionThemeAllTime) && config.showSuggestionTheme -> SugessionThemeActivity::class.java
            else -> MainActivity::class.java
        }
    }

    companion object {
        /** Makes a stored language the app's locale, through AppCompat's application locales. */
        @JvmStatic
        fun applyLanguage(languageCode: String?) {
            if (!languageCode.isNullOrEmpty()) {
                // forLanguageTags parses the code as a comma-separated list of BCP 47 tags.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
            }
        }

        @JvmField
        var DEFAULT_VALUE = 0

        @JvmField
        var defaultFlag = 0
    }
}
