/*
 * Builds the offer page on the given activity. It picks a layout by a configured suffix, binds the
 * activity's view fields, sets up link text and button handlers, then starts lifecycle-scoped
 * collectors. Those collectors keep the views in step with the view model's offer, feature,
 * loading and combined flows. The view lookups must run before any listener or collector touches
 * those fields. The same suffix picks both the page layout and the feature row layout, so each
 * suffix needs a matching pair of layouts.
 */
package app.dialog

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.OfferFeaturesAdapter
import app.config.PreferenceUpdaterProvider
import app.util.LinkTextHelper
import com.google.android.material.R as MaterialR
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.ClickableLink
import com.zendavia.jedy_core_sdk.data.models.UrlKey
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun OfferPageSetupCoroutine2(
    activity: OfferPageActivity
) {
    with(activity) {
        val layoutSuffix = PreferenceUpdaterProvider.getInstance().getOfferPageLayoutSuffix()
        // An empty suffix selects the base layout; otherwise a suffix such as "dark" selects
        // "zendavia_activity_offer_page_dark". getIdentifier returns 0 for an unknown name, so the
        // suffix must match a layout in the package.
        setContentView(resources.getIdentifier(
            if (layoutSuffix.isEmpty()) "zendavia_activity_offer_page"
            else "zendavia_activity_offer_page_$layoutSuffix",
            "layout",
            packageName
        ))

        val typedValue = TypedValue()
        // Reference resolution is on, so typedValue.data holds the final color value that becomes
        // the status bar color.
        theme.resolveAttribute(MaterialR.attr.colorPrimaryDark, typedValue, true)
        window.statusBarColor = typedValue.data

        // Every later step reads these fields, so this block must come after setContentView.
        offerPageSwipeToRefresh = findViewById(R.id.offer_page_swipe_to_refresh)
        offerPageCloseBtn = findViewById(R.id.offer_page_close_btn)
        offerPagePurchaseBtn = findViewById(R.id.offer_page_purchase_btn)
        offerPagePurchaseBtnPb = findViewById(R.id.offer_page_purchase_btn_pb)
        offerPageTryLimitedVersionBtn = findViewById(R.id.offer_page_try_limited_version_btn)
        offerPageTermsPrivacyAgreeText = findViewById(R.id.offer_page_terms_privacy_agree_text)
        offerPagePurchaseDescriptionText = findViewById(R.id.offer_page_purchase_description_text)
        offerPageSubscriptionAutoRenewText = findViewById(R.id.offer_page_subscription_auto_renew_text)
        offerPageFeaturesList = findViewById(R.id.offer_page_features_list)

        lifecycleScope.launchWhenCreated {
            // The terms text gets one clickable span, and its target URL is the stored privacy
            // policy setting.
            LinkTextHelper.applyLinks(
                offerPageTermsPrivacyAgreeText,
                getString(R.string.jedy_apps_sdk_offer_page_terms_privacy_agree_text),
                ClickableLink(
                    getString(R.string.jedy_apps_sdk_offer_page_privacy_text),
                    (PreferenceUpdaterProvider.getInstance().localPreferences
                        .getUrl(UrlKey.PRIVACY_POLICY_URL))
                )
            )
        }

        lifecycleScope.launchWhenCreated {
            val updateLinkText = getString(R.string.jedy_apps_sdk_offer_page_subscription_auto_renew_text)
            val linkText = getString(R.string.jedy_apps_sdk_offer_page_cancel_anytime)
            // The cancel-anytime phrase inside the auto-renew text links to a fixed Google Play
            // help page.
            LinkTextHelper.applyLinks(
                offerPageSubscriptionAutoRenewText,
                updateLinkText,
                ClickableLink(linkText, "https://support.google.com/googleplay/answer/7018481")
            )
        }

        // The pull gesture is turned off; the widget only shows progress, driven by loadingState
        // further down.
        offerPageSwipeToRefresh.isEnabled = false
        lifecycleScope.launch {
            // repeatOnLifecycle launches the block in a new coroutine every time the
            // lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val alwaysShowTryLimitedVersion =
                    PreferenceUpdaterProvider.getInstance().getAlwaysShowTryLimitedVersionButton()

                // On a first launch, or when the config forces it, the try-limited button stays
                // and the close button is hidden; otherwise only the close button stays. The check
                // runs again each time the screen starts.
                if (!intent.getBooleanExtra(OfferPageActivity.EXTRA_FIRST_LAUNCH, false) && !alwaysShowTryLimitedVersion) {
                    offerPageTryLimitedVersionBtn.visibility = View.GONE
                } else {
                    offerPageCloseBtn.visibility = View.GONE
                }
            }
        }

        // Row layouts use the same suffix rule, so a suffix such as "dark" also needs
        // zendavia_item_offer_feature_dark.
        val adapter = OfferFeaturesAdapter(
            resources.getIdentifier(
                if (layoutSuffix.isEmpty()) "zendavia_item_offer_feature"
                else "zendavia_item_offer_feature_$layoutSuffix",
                "layout",
                packageName
            )
        )
        offerPageFeaturesList.adapter = adapter

        lifecycleScope.launchWhenCreated {
            launch {
                // The page counts as loading when there are no products or the initial check is
                // not done. distinctUntilChanged makes the spinner and label switch only when that
                // flag flips, not on every offer update.
                viewModel.offerState
                    .map { it.products.isEmpty() || !it.hasHasInitialCheck() }
                    .distinctUntilChanged()
                    .collect { loading ->
                        if (loading) {
                            offerPagePurchaseBtnPb.visibility = View.VISIBLE
                            offerPagePurchaseBtn.text = ""
                        } else {
                            offerPagePurchaseBtnPb.visibility = View.GONE
                            offerPagePurchaseBtn.text = getString(R.string.jedy_apps_sdk_make_purchase)
                        }
                    }
            }

            launch {
                // Each feature state is passed to the adapter as it arrives.
                viewModel.featureState
                    .collect { adapter.hasFeatures(it) }
            }
        }

        offerPagePurchaseBtn.setOnClickListener {
            startPurchase()
        }

        offerPageTryLimitedVersionBtn.setOnClickListener {
            // On a first launch this button starts a purchase; in other cases it returns
            // RESULT_TRY_FULL_VERSION to the caller.
            if (intent.getBooleanExtra(OfferPageActivity.EXTRA_FIRST_LAUNCH, false)) {
                startPurchase()
            } else {
                setResult(OfferPageActivity.RESULT_TRY_FULL_VERSION)
                finish()
            }
        }

        offerPageCloseBtn.setOnClickListener {
            // Returning RESULT_CANCELED lets the caller tell a close apart from the try-version
            // result.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        lifecycleScope.launchWhenStarted {
            // An Incompatibility or Error feature state closes the page, and no result is set
            // here.
            viewModel.featureState.collect { product ->
                when (product) {
                    is Incompatibility -> finish()
                    is Error -> finish()
                    else -> {}
                }
            }
        }

        lifecycleScope.launchWhenStarted {

            viewModel.offerState
                .map { it.products }
                .map { products ->
                    if (products.isEmpty()) null else products[0]
                }
                .map { product ->

                    product?.let {
                        // Every pricing phase of every subscription offer is paired with its
                        // offer, and only the first pair is kept. With no offers or no phases, the
                        // result is null.
                        product.subs.flatMap { details ->
                            details.pricingPhases.map {
                                it to details
                            }
                        }.firstOrNull()
                    }
                }
                .combine(viewModel.loadingState) { subscriptionWithProduct, loading ->
                    if (subscriptionWithProduct != null && !loading) {
                        subscriptionWithProduct
                    } else {
                        null
                    }
                }
                .collect { subscriptionWithProduct ->
                    if (subscriptionWithProduct == null) {
                        offerPagePurchaseDescriptionText.setText(R.string.jedy_apps_sdk_offer_page_loading_price)
                    } else {
                        // The price string gets two arguments: the first phase's formatted price
                        // and the offer's name.
                        offerPagePurchaseDescriptionText.text = offerPagePurchaseDescriptionText.resources.getString(
                            R.string.jedy_apps_sdk_offer_page_price,
                            subscriptionWithProduct.first.formattedPrice,
                            subscriptionWithProduct.second.name
                        )
                    }
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect { progress ->
                offerPageSwipeToRefresh.isRefreshing = progress
            }
        }

        lifecycleScope.launchWhenStarted {
            // Both purchase buttons are disabled while combinedState is true, that is, while
            // loading or before any offer state has arrived.
            viewModel.combinedState.collect { busy ->
                offerPagePurchaseBtn.isEnabled = !busy
                offerPageTryLimitedVersionBtn.isEnabled = !busy
            }
        }
    }
}
