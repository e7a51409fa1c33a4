package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zendavia.jedy_core_sdk.CoreSdk
import com.zendavia.jedy_core_sdk.ui.viewmodel.OfferOneTimeViewModel

internal class OfferOneTimePageActivity : AppCompatActivity() {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var closeButton: ImageButton

    lateinit var actionButton: Button

    lateinit var progressBar: ProgressBar

    lateinit var titleView: TextView

    lateinit var subtitleView: TextView

    lateinit var priceView: TextView

    lateinit var offersList: RecyclerView

    private val viewModel: OfferOneTimeViewModel by viewModels()

    /**
     * Besides showing progress, this reports the page as closed. This page never signals a manual
     * start, so the last flag is always false.
     */
    fun updateProgressBarVisible() {
        viewModel.isProgressBarVisible.value = true
        CoreSdk.getInstance(this).onOfferPageClosed(
            this,
            intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs once the activity is created. The start job below stays suspended whenever
        // the activity is below STARTED.
        lifecycleScope.launchWhenCreated {
            OneTimeOfferCreateJob(this@OfferOneTimePageActivity)
        }
        lifecycleScope.launchWhenStarted {
            OneTimeOfferStartJob(this@OfferOneTimePageActivity)
        }
    }

    companion object {
        /**
         * Intent extra key. If the extra is absent, the page is treated as not opened from the
         * splash screen.
         */
        val ARG_FROM_SPLASH_SCREEN: String =
            OfferOneTimePageActivity::class.java.name.plus(".ARG_FROM_SPLASH_SCREEN")
    }
}
