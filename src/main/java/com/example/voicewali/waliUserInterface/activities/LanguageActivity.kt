/*
 * Shows the translation languages in a vertical list with a search field. The caller's current
 * code arrives under KEY_LANGUAGE_PASS. The list starts empty and LanguageLoader fills it off the
 * main thread. FilterTextWatcher filters it as the user types, and a row tap goes to
 * LanguageResultCallback. The language native ad is observed from AdsManager.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.EmojiAdapter
import app.ads.view.ActivityLanguageBinding
import app.ads2.AdsManager
import app.dialog.DialogClickListener
import app.inject.FilterTextWatcher
import app.inject.LanguageActivityBase
import app.inject.LanguageLoader
import app.inject.LanguageResultCallback
import app.inject.LanguageScreenInit
import app.inject.LanguageViewModelFactoryProvider
import app.inject.LanguageViewModelStoreProvider
import app.inject.ObserverDelegate
import app.translation.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The translation-language picker: a searchable list; a tap returns the picked code to the caller.
 */
class LanguageActivity : LanguageActivityBase() {

    val binding: ActivityLanguageBinding by lazy { LanguageScreenInit(this, 0).invoke() as ActivityLanguageBinding }

    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<BaseViewModel> = viewModels(
        LanguageViewModelStoreProvider(this, 1) as () -> CreationExtras,
        LanguageViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
    )

    val languageAdapter = EmojiAdapter(1)

    /** The code the caller passed in; its row is marked. */
    var selectedLanguage = ""

    /**
     * Back finishes without setting a result.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without the extra, the code is empty and no row matches it.
        selectedLanguage = intent.getStringExtra("KEY_LANGUAGE_PASS") ?: ""
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.toolbar.setNavigationOnClickListener(DialogClickListener(this, 6))
        // The adapter gets an empty list before the first layout; the loader fills it later.
        languageAdapter.items = ArrayList()
        languageAdapter.onClick = LanguageResultCallback(this, 0)
        binding.languageList.layoutManager = LinearLayoutManager(this)
        binding.languageList.adapter = languageAdapter
        binding.searchView.addTextChangedListener(FilterTextWatcher(this, 0))
        // Loading runs on Dispatchers.Default.
        lifecycleScope.launch(Dispatchers.Default) { LanguageLoader(this@LanguageActivity).load() }
        AdsManager.languageNativeAd.observe(this, ObserverDelegate(3, LanguageResultCallback(this, 1)))
    }

    companion object {
        @JvmField
        var defaultFlag = 0
    }
}

