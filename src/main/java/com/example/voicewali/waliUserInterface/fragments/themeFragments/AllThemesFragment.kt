/*
 * Builds a flat list of heading and card rows from ThemeViewModel and publishes it through
 * themesLiveData. A three-span grid lays the rows out, with ThemeSpanSizeLookup sizing each row.
 * Card taps are debounced by isLaunching, counted toward the interstitial gap, and open
 * ThemeCheckingActivity with the card's id and fragment name. triedOut carries the fact that the
 * try-out screen was opened into onResume, which rebuilds the list and launches ThemesPostSuspend.
 * The adapter and binding are dropped together with the view.
 */
package com.example.voicewali.waliUserInterface.fragments.themeFragments

import adapters.EmojiAdapter
import adapters.ListItem
import adapters.TextItem
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.ids.StringIds
import app.inject.DeferredTask
import app.setup.AppInitializer
import app.translation.ThemeViewModel
import app.ui.themes.ThemeClickListener
import app.ui.themes.ThemeSpanSizeLookup
import app.ui.themes.ThemesFlowObserveSuspend
import app.ui.themes.ThemesObserveSuspend
import app.ui.themes.ThemesPostSuspend
import com.example.voicewali.models.MyThemeModel
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keyboard themes: solid, gradient and background cards under their headings, three to a row.
 * Tapping a card opens it on the try-out screen; back from there, the keyboard opens on the test
 * field.
 */
class AllThemesFragment : Hilt_AllThemesFragment(), ThemeClickListener {
    val themeViewModel: ThemeViewModel by viewModels()

    @JvmField
    var themeAdapter: EmojiAdapter? = null

    @JvmField
    var binding: AppInitializer? = null

    /** Set while a tap is being handled; DeferredTask kind 2 clears it. */
    var isLaunching = false

    /** The theme picks so far, counted for the theme-click interstitial. */
    var themeClickCount = 0L

    /** Set while the try-out screen is open. */
    private var triedOut = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AppInitializer.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself receives card taps, through onThemeClick.
        themeAdapter = EmojiAdapter(this as ThemeClickListener)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // The lookup decides how many of the three spans each row takes.
        layoutManager.spanSizeLookup = ThemeSpanSizeLookup(this)
        binding!!.rcTheme.layoutManager = layoutManager
        binding!!.rcTheme.adapter = themeAdapter

        val scope = viewLifecycleOwner.lifecycleScope
        // Both coroutines run in the view's lifecycle scope, so they stop with the view and are
        // launched again for each new view.
        scope.launch(block = ThemesFlowObserveSuspend(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = ThemesObserveSuspend(this, requireActivity(), null) as suspend CoroutineScope.() -> Unit)
        // Runs on every view creation, so a recreated view rebuilds its list from the view model.
        loadThemes()
    }

    /** Headings and the three twelve-card lists, in the order the page shows them. */
    private fun loadThemes() {
        // Holds both heading and card rows; headings are built with 2 and cards with 3.
        val rows = ArrayList<Any>()
        rows.add(TextItem(getString(StringIds.colors), 2))
        themeViewModel.getSolidThemes().forEach { rows.add(ListItem(it, 3)) }
        rows.add(TextItem(getString(StringIds.gradients), 2))
        themeViewModel.getGradientThemes().forEach { rows.add(ListItem(it, 3)) }
        rows.add(TextItem(getString(StringIds.backgrounds), 2))
        themeViewModel.getBackgroundThemes().forEach { rows.add(ListItem(it, 3)) }
        // Replaces the whole published list in one assignment.
        themeViewModel.themesLiveData.value = rows
    }

    /**
     * Every theme_click_gap-th pick goes through the theme-click interstitial; each pick then
     * opens the try-out screen, whose Apply makes the theme the keyboard's.
     */
    override fun onThemeClick(model: MyThemeModel, view: View, position: Int) {
        // A second tap within the 500 ms window is ignored, so a double tap opens one screen.
        if (isLaunching) return
        isLaunching = true
        // Counted before the check. With a gap of 3, the 3rd, 6th and 9th picks go through the
        // interstitial.
        themeClickCount++
        if (themeClickCount % AdsManager.themeClickGap == 0L) {
            // The try-out screen opens from the helper's callback.
            InterstitialAdHelper.showInterstitial(requireActivity(), AdsManager.themeClickInterstitialAd, "theme_click") { tryOut(model) }
        } else {
            tryOut(model)
        }
        view.postDelayed(DeferredTask(this, 2), 500)
    }

    private fun tryOut(model: MyThemeModel) {
        // The fragment may be detached by the time the interstitial's callback runs. Then nothing
        // opens and triedOut is left unchanged.
        val activity = activity ?: return
        triedOut = true
        startActivity(
            Intent(activity, ThemeCheckingActivity::class.java)
                .putExtra("themeId", model.themeId)
                .putExtra("fragmentString", model.fragmentString)
        )
    }

    /** Back from the try-out: the cards show the keyboard's theme, tried on the test field. */
    override fun onResume() {
        super.onResume()
        // Only the first resume after a try-out rebuilds the list; other resumes skip it.
        if (!triedOut) return
        triedOut = false
        loadThemes()
        viewLifecycleOwner.lifecycleScope.launch(
            block = ThemesPostSuspend(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the adapter and views are not held past the view. The binding!! uses
        // elsewhere assume a live view.
        themeAdapter = null
        binding = null
    }
}
