/*
 * Offer page for a purchasable product. On creation it picks a layout variant from the stored
 * layout id, binds its views and wires the buttons. It then starts four collectors that keep those
 * views in step with OfferPageViewModel. Purchases go through PurchaseManagerAccess using the
 * SkuDetails held in the view model's SKU flow. Closing reports the page to OfferPageDataSource
 * together with the launch extras.
 */
package com.zendavia.jedy_core_sdk.ui

import android.app.Activity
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
import app.analytics.AnalyticsManager
import app.analytics.OfferPageDataSource
import app.billing.PurchaseManagerAccess
import app.config.PreferenceUpdaterProvider
import app.dialog.OfferPageEnabledCollector
import app.dialog.OfferPageLoadingCollector
import app.dialog.OfferPagePurchaseStateCollector
import app.dialog.OfferPageSkuDetailsCollector
import app.dialog.OfferPageViewModel
import app.features.FeaturesAdapter
import com.android.billingclient.api.SkuDetails
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.SuccessResult

class OfferPageActivity : AppCompatActivity() {

    lateinit var offerPageSwipeToRefresh: SwipeRefreshLayout

    lateinit var offerPageCloseBtn: ImageButton

    lateinit var offerPagePurchaseBtn: Button

    lateinit var offerPagePurchaseBtnPb: ProgressBar

    lateinit var offerPageTryLimitedVersionBtn: TextView

    lateinit var offerPageTermsPrivacyAgreeText: TextView

    lateinit var offerPagePurchaseDescriptionText: TextView

    lateinit var offerPageSubscriptionAutoRenewText: TextView

    lateinit var offerPageFeaturesList: RecyclerView

    internal val viewModel: OfferPageViewModel by viewModels()

    fun showOffer() {
        viewModel.isProgressBarVisible.value = true
        // Both extras read as false when the intent does not carry them.
        OfferPageDataSource.getInstance(this).onOfferPageClosed(
            this,
            intent.getBooleanExtra(EXTRA_FROM_SPLASH_SCREEN, false),
            intent.getBooleanExtra(EXTRA_MANUAL_START, false)
        )
    }

    /** Buys the offered product; the outcome comes back through the purchase state. */
    fun startPurchase() {
        // For any flow value other than a SuccessResult holding SkuDetails, a tap returns here, so
        // nothing is logged and no purchase flow starts.
        val details = (viewModel.skuDetailsFlow.value as? SuccessResult)?.data as? SkuDetails ?: return
        AnalyticsManager.logEvent(null, "offer_page_purchase_btn_clicked")
        PurchaseManagerAccess.launchPurchaseFlow(this, details)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is built once the activity reaches CREATED; its views then follow the view
        // model while it is started.
        lifecycleScope.launchWhenCreated {
            // An empty id selects the base layout name, while an id such as "b" looks up
            // zendavia_activity_offer_page_b.
            val layoutId = PreferenceUpdaterProvider.getInstance().getOfferPageLayoutId()
            val layout = resources.getIdentifier(
                if (layoutId.isEmpty()) "zendavia_activity_offer_page" else "zendavia_activity_offer_page_$layoutId",
                "layout",
                packageName
            )
            // getIdentifier returns 0 when no layout has that name, so an unknown id falls back to
            // the base layout instead of failing.
            setContentView(if (layout != 0) layout else R.layout.zendavia_activity_offer_page)
            // Every layout variant must define each of these ids for the fields below to be
            // usable.
            offerPageSwipeToRefresh = findViewById(R.id.offer_page_swipe_to_refresh)
            offerPageCloseBtn = findViewById(R.id.offer_page_close_btn)
            offerPagePurchaseBtn = findViewById(R.id.offer_page_purchase_btn)
            offerPagePurchaseBtnPb = findViewById(R.id.offer_page_purchase_btn_pb)
            offerPageTryLimitedVersionBtn = findViewById(R.id.offer_page_try_limited_version_btn)
            offerPageTermsPrivacyAgreeText = findViewById(R.id.offer_page_terms_privacy_agree_text)
            offerPagePurchaseDescriptionText = findViewById(R.id.offer_page_purchase_description_text)
            offerPageSubscriptionAutoRenewText = findViewById(R.id.offer_page_subscription_auto_renew_text)
            offerPageFeaturesList = findViewById(R.id.offer_page_features_list)
            // The features, as the one-time page lists them.
            val featuresAdapter = FeaturesAdapter(R.layout.zendavia_item_one_time_feature)
            offerPageFeaturesList.adapter = featuresAdapter
            featuresAdapter.loadFeatures(this@OfferPageActivity)
            offerPageSwipeToRefresh.isEnabled = false
            offerPagePurchaseBtn.setOnClickListener { startPurchase() }
            offerPageTryLimitedVersionBtn.setOnClickListener {
                // On first launch this button buys like the purchase button; later it hands
                // RESULT_TRY_FULL_VERSION back to the caller.
                if (intent.getBooleanExtra(EXTRA_FIRST_LAUNCH, false)) {
                    startPurchase()
                } else {
                    // The value 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the
                    // caller's result handling can tell this exit apart.
                    setResult(RESULT_TRY_FULL_VERSION)
                    finish()
                }
            }
            offerPageCloseBtn.setOnClickListener {
                // Unlike the limited-version path, closing does not call finish here; it records a
                // cancelled result and hands over to showOffer.
                setResult(Activity.RESULT_CANCELED)
                showOffer()
            }
            // The views exist from here on, so the collectors that fill them start now.
            lifecycleScope.launchWhenStarted { OfferPagePurchaseStateCollector(this@OfferPageActivity).collect() }
            lifecycleScope.launchWhenStarted { OfferPageSkuDetailsCollector(this@OfferPageActivity).collect() }
            lifecycleScope.launchWhenStarted { OfferPageLoadingCollector(this@OfferPageActivity).collect() }
            lifecycleScope.launchWhenStarted { OfferPageEnabledCollector(this@OfferPageActivity).collect() }
        }
    }

    companion object {
        /** Result for the caller when the user picks the limited version. */
        const val RESULT_TRY_FULL_VERSION = 2

        /**
         * The keys end in ARG_ rather than EXTRA_, so senders must use these constants and not
         * spell the key by hand.
         */
        val EXTRA_FIRST_LAUNCH: String = OfferPageActivity::class.java.name.plus(".ARG_FIRST_LAUNCH")
        val EXTRA_FROM_SPLASH_SCREEN: String = OfferPageActivity::class.java.name.plus(".ARG_FROM_SPLASH_SCREEN")
        val EXTRA_MANUAL_START: String = OfferPageActivity::class.java.name.plus(".ARG_MANUAL_START")
    }
}
