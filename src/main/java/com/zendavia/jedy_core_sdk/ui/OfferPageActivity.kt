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
import com.zendavia.jedy_core_sdk.ui.viewmodel.OfferPageViewModel

internal class OfferPageActivity : AppCompatActivity() {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var closeButton: ImageButton

    lateinit var actionButton: Button

    lateinit var progressBar: ProgressBar

    lateinit var titleView: TextView

    lateinit var subtitleView: TextView

    lateinit var priceView: TextView

    lateinit var footerView: TextView

    lateinit var offersList: RecyclerView

    private val viewModel: OfferPageViewModel by viewModels()

    /**
     * Besides showing progress, this reports the page as closed. Both flags come from the launch
     * intent and are false when the extras are absent.
     */
    fun updateProgressBarVisible() {
        viewModel.isProgressBarVisible.value = true
        CoreSdk.getInstance(this).onOfferPageClosed(
            this,
            intent.getBooleanExtra(EXTRA_FROM_SPLASH_SCREEN, false),
            intent.getBooleanExtra(EXTRA_MANUAL_START, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup is a single job that starts once the activity reaches CREATED.
        lifecycleScope.launchWhenCreated {
            OfferPageSetupJob(this@OfferPageActivity)
        }
    }

    companion object {
        /**
         * Keys are prefixed with the class name so they cannot collide with extras from other
         * screens.
         */
        val EXTRA_FIRST_LAUNCH: String = OfferPageActivity::class.java.name.plus(".ARG_FIRST_LAUNCH")
        val EXTRA_FROM_SPLASH_SCREEN: String = OfferPageActivity::class.java.name.plus(".ARG_FROM_SPLASH_SCREEN")
        val EXTRA_MANUAL_START: String = OfferPageActivity::class.java.name.plus(".ARG_MANUAL_START")
    }
}
