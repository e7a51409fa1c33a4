/*
 * Runs the intro pager: three layouts in a ViewPager, with a row of dots kept in step by
 * IntoPageChangeListener through updateIndicator. Next is handled by IntroActionHandler. The
 * activity observes the app-open ad, the app config and the intro native ad, each through its own
 * IntroActionHandler variant. It marks the intro as shown as soon as the screen opens.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import adapters.OnboardingPagerAdapter
import app.ads.view.IntoBinding
import app.ads2.AdsManager
import app.ids.LayoutIds
import app.inject.IntoActivityBase
import app.inject.IntoActivityInvoker
import app.inject.IntoPageChangeListener
import app.inject.IntroActionHandler
import app.inject.IntroFactoryLookup
import app.inject.IntroViewModelLookup
import app.inject.ObserverDelegate
import app.setup.KeyboardSetupTracker
import app.translation.StartupViewModel
import app.ids.DrawableRes

/**
 * The intro: three pages with dots, Next moves on (an interstitial before leaving the last page),
 * Skip leaves after the skip interstitial.
 */
class IntoActivity : IntoActivityBase() {

    val binding: IntoBinding by lazy { IntoActivityInvoker(this, 0).invoke() as IntoBinding }

    @Suppress("UNCHECKED_CAST")
    val viewModel: StartupViewModel by viewModels(
        IntroViewModelLookup(this, 1) as () -> CreationExtras,
        IntroFactoryLookup(this) as () -> ViewModelProvider.Factory,
    )

    /**
     * Both the page count and the dot count come from this array.
     */
    val layouts = intArrayOf(LayoutIds.intro_layout_one, LayoutIds.intro_layout_two, LayoutIds.intro_layout_three)

    @JvmField
    var currentPage = 0

    val adsPrefix = "ads_"
    @JvmField
    val logTag = "IntoActivity"

    // The app-config flags: suggestion theme every time, enable screen, premium screen.
    var isLocked = false
    var isAnimating = false
    var isScrollEnabled = false

    /** Set once the intro ad has had its one fallback load. */
    var isBackEnabled = false

    val adManager get() = AdsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        KeyboardSetupTracker.refresh(this)
        binding.viewPager.adapter = OnboardingPagerAdapter(layouts, false) { IntoActivityInvoker(this, 3).invoke() }
        binding.viewPager.addOnPageChangeListener(IntoPageChangeListener(this))
        binding.btnNext.setOnClickListener { IntroActionHandler(this, 3).invoke(it) }
        // The first page's dot is filled before any page change arrives.
        updateDots(0)

        AdsManager.appOpenAd.observe(this, ObserverDelegate(2, IntroActionHandler(this, 0)))
        AdsManager.appConfig.observe(this, ObserverDelegate(2, IntroActionHandler(this, 1)))
        AdsManager.introScreenNativeAd.observe(this, ObserverDelegate(2, IntroActionHandler(this, 2)))
        // Written on opening, so leaving the intro early still counts as shown.
        viewModel.repository.preferences.writeBoolean("isInstructionShow", true)
    }

    /**
     * The page-change listener reaches the dots through this method.
     */
    fun updateIndicator(position: Int) = updateDots(position)

    /** One dot per page; the current page's dot is the filled one. */
    fun updateDots(position: Int) {
        val indicator = binding.lyLayoutIndicator
        // Old dots are removed first, so repeated calls don't stack them. Example: position 1 of
        // three gives unselected, selected, unselected.
        indicator.removeAllViews()
        for (i in layouts.indices) {
            val dot = ImageView(this)
            dot.setImageResource(if (i == position) DrawableRes.dot_selected else DrawableRes.dot_unselected)
            indicator.addView(dot)
        }
    }
}
