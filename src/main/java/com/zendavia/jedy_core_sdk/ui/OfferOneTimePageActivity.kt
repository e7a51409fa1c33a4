/*
 * Shows a one-time offer page whose work is handed to separate jobs. OfferOneTimePageSetupJob runs
 * once the activity is created, and ElapsedTimerJob runs against the view model while the activity
 * is started. The lateinit view fields must be assigned before anything reads them, or the read
 * throws. showOffer raises the progress flag and reports the page as closed.
 */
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
import app.analytics.OfferPageDataSource
import app.dialog.ElapsedTimerJob
import app.dialog.OfferPageSetupJob
import com.zendavia.jedy_core_sdk.ui.viewmodel.OfferOneTimeViewModel

class OfferOneTimePageActivity : AppCompatActivity() {

    lateinit var offerOneTimePageSwipeToRefresh: SwipeRefreshLayout

    lateinit var offerOneTimePageCloseBtn: ImageButton

    lateinit var offerOneTimePagePurchaseBtn: Button

    lateinit var offerOneTimePagePurchaseBtnPb: ProgressBar

    lateinit var offerOneTimePageHeaderSubtitleText: TextView

    lateinit var offerOneTimePagePurchaseAmountText: TextView

    lateinit var offerOneTimePagePurchaseAmountOneTimeText: TextView

    lateinit var offerOneTimePageFeaturesList: RecyclerView

    internal val viewModel: OfferOneTimeViewModel by viewModels()

    fun showOffer() {
        viewModel.isProgressBarVisible.value = true
        // The splash-screen extra defaults to false, and the third argument is always false here,
        // whereas the subscription page passes its manual-start extra.
        OfferPageDataSource.getInstance(this).onOfferPageClosed(
            this,
            intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            OfferPageSetupJob(this@OfferOneTimePageActivity).run()
        }
        // launchWhenStarted suspends the timer job whenever the activity falls below STARTED and
        // resumes it on return.
        lifecycleScope.launchWhenStarted {
            ElapsedTimerJob(viewModel).run()
        }
    }

    companion object {
        val ARG_FROM_SPLASH_SCREEN: String =
            OfferOneTimePageActivity::class.java.name.plus(".ARG_FROM_SPLASH_SCREEN")
    }
}
