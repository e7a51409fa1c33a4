/*
 * Applies one kind of offer-page view model emission to the activity's views, and the collector
 * classes alongside pass kinds 0 to 3. Purchase state swaps the purchase button for its progress
 * bar. SKU details build the price description, the auto-renew notice and the button label.
 * Loading drives the refresh indicator and the close and limited-version buttons, and the last
 * kind enables purchase. Collection runs on the caller's coroutine, so views are touched from
 * there.
 */
package app.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.example.voicewali.R
import app.billing.PurchaseState
import app.billing.SubscriptionPeriod
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Period

// kind: 0 = purchase state, 1 = sku details, 2 = loading state, otherwise = purchase button enabled state
class OfferPageFlowCollector(private val activity: OfferPageActivity, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Dispatch depends only on the kind fixed at construction, never on the runtime type of the
     * emission. Kinds 2 and 3 cast directly and fail on non-Boolean values.
     */
    override suspend fun emit(resource: Any?) {
        when (kind) {
            // Emissions that are not SuccessResult are ignored, leaving the views as they were.
            0 -> if (resource is SuccessResult) {
                val state = resource.data
                with(activity) {
                    // While pending, the button stays INVISIBLE so it keeps its layout space, and
                    // the progress bar shows in its place. In every other state the bar is GONE.
                    offerPagePurchaseBtn.visibility = if (state == PurchaseState.PENDING) View.INVISIBLE else View.VISIBLE
                    offerPagePurchaseBtnPb.visibility = if (state == PurchaseState.PENDING) View.VISIBLE else View.GONE
                    // Only PURCHASED moves on to the offer, and repeated PURCHASED emissions call
                    // showOffer again.
                    if (state == PurchaseState.PURCHASED) showOffer()
                }
            }
            1 -> if (resource is SuccessResult) {
                // The cast throws if the data is not SkuDetails, which ends this collection.
                val data = resource.data as SkuDetails
                // isSub drives the auto-renew visibility and the button label even when the type
                // matches neither branch and the title is null.
                val isSub = BillingClient.SkuType.SUBS == data.type
                val title = when (data.type) {
                    BillingClient.SkuType.INAPP -> {
                        with(activity) {
                            val description = getString(R.string.jedy_apps_sdk_offer_one_time_page_desc_text)
                            val text = getString(R.string.jedy_apps_sdk_ph_2_spaced_slash,
                                    data.price,
                                    description
                            )
                            SpannableString(text).apply {
                                // The span covers the first occurrence of the description inside
                                // the formatted text, making it black and bold.
                                val start = text.indexOf(description)
                                val end = start + description.length
                                setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                    BillingClient.SkuType.SUBS -> with(activity) {
                        // The raw period string is matched against the enum values, and first
                        // throws when none matches. The catch records the SKU and the raw period
                        // in Crashlytics and yields null instead of failing.
                        val period = try {
                            SubscriptionPeriod.values().first { it.value == data.subscriptionPeriod }
                        } catch (t: Throwable) {
                            FirebaseCrashlytics.getInstance().apply {
                                log("Error while determining subscription period")
                                setCustomKey("sku_details", data.toString())
                                setCustomKey("subscription_period", data.subscriptionPeriod)
                                recordException(t)
                            }
                            null
                        }
                        // A null or unlisted period falls through to the raw period string, so the
                        // text still shows something.
                        val periodText = when (period) {
                            SubscriptionPeriod.WEEK -> getString(R.string.jedy_apps_sdk_offer_page_week_text)
                            SubscriptionPeriod.FOUR_WEEKS -> getString(R.string.jedy_apps_sdk_ph_2_spaced,
                                    "4",
                                    getString(R.string.jedy_apps_sdk_offer_page_weeks_text))
                            SubscriptionPeriod.MONTH -> getString(R.string.jedy_apps_sdk_offer_page_month_text)
                            SubscriptionPeriod.THREE_MONTHS -> getString(R.string.jedy_apps_sdk_ph_2_spaced,
                                    "3",
                                    getString(R.string.jedy_apps_sdk_offer_page_months_text))
                            SubscriptionPeriod.SIX_MONTHS -> getString(R.string.jedy_apps_sdk_ph_2_spaced,
                                    "6",
                                    getString(R.string.jedy_apps_sdk_offer_page_months_text))
                            SubscriptionPeriod.YEAR -> getString(R.string.jedy_apps_sdk_offer_page_year_text)
                            else -> data.subscriptionPeriod
                        }
                        // An empty freeTrialPeriod means there is no trial, and the no-trial
                        // template is used.
                        if (data.freeTrialPeriod.isNotEmpty()) {
                            // Period.parse reads an ISO-8601 period and only its days component is
                            // shown, so "P3D" gives "3".
                            getString(R.string.jedy_apps_sdk_offer_page_subscription_info_text,
                                    Period.parse(data.freeTrialPeriod).days.toString(),
                                    getString(R.string.jedy_apps_sdk_offer_page_subscription_info_text_1),
                                    data.price,
                                    periodText,
                                    getString(R.string.jedy_apps_sdk_offer_page_subscription_info_text_2))
                        } else {
                            getString(R.string.jedy_apps_sdk_offer_page_subscription_info_no_trial_text,
                                    data.price,
                                    periodText)
                        }
                    }
                    else -> null
                }
                // For SKU types other than INAPP and SUBS the title is null, which clears the
                // description.
                activity.offerPagePurchaseDescriptionText.text = title
                // The auto-renew notice shows only for subscriptions, and the button reads as a
                // free trial there and as a one-time purchase otherwise.
                activity.offerPageSubscriptionAutoRenewText.visibility = if (isSub) View.VISIBLE else View.GONE
                activity.offerPagePurchaseBtn.text = activity.getString(if (isSub) R.string.jedy_apps_sdk_offer_page_free_trial_btn_text else R.string.jedy_apps_sdk_offer_one_time_page_purchase_btn_text)
            }
            2 -> {
                // While loading, closing and the limited-version path are disabled so they cannot
                // interrupt the refresh.
                val isLoading = resource as Boolean
                activity.offerPageSwipeToRefresh.isRefreshing = isLoading
                activity.offerPageCloseBtn.isEnabled = !isLoading
                activity.offerPageTryLimitedVersionBtn.isEnabled = !isLoading
            }
            else -> {
                // Only the purchase button's enabled state follows this flag.
                val isEnabled = resource as Boolean
                activity.offerPagePurchaseBtn.isEnabled = isEnabled
            }
        }
    }
}
