/*
 * Builds the one-time offer screen on the given activity. It picks the page layout and the feature
 * row layout by a suffix from remote config, then binds views into the activity's fields. It wires
 * the feature list adapter and the click listeners, and starts one collector per view-model flow.
 * setContentView must come first, because every findViewById after it looks in that layout.
 */
package app.dialog

import android.graphics.Paint
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.R
import app.config.AppConfigRepository
import app.features.FeaturesAdapter
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

class OfferPageSetupJob(private val activity: OfferOneTimePageActivity) {
    suspend fun run() {
        val remoteConfig = AppConfigRepository.instance
        val pageLayoutId = remoteConfig.getOneTimeLayoutId()
        // The layout is looked up by name at runtime. An empty id picks the base layout; otherwise
        // the id is appended, so "b" gives "zendavia_activity_offer_one_time_page_b".
        // getIdentifier returns 0 when no such layout exists.
        activity.setContentView(
            activity.getResources().getIdentifier(
                if (pageLayoutId.isEmpty()
            ) "zendavia_activity_offer_one_time_page" else "zendavia_activity_offer_one_time_page_" + pageLayoutId,
            "layout",
            activity.getPackageName()
            )
        )
        // These ids must exist in every layout variant the suffix can select, or the non-null
        // fields fail at assignment.
        activity.offerOneTimePageSwipeToRefresh = activity.findViewById(R.id.offer_one_time_page_swipe_to_refresh)
        activity.offerOneTimePageCloseBtn = activity.findViewById(R.id.offer_one_time_page_close_btn)
        activity.offerOneTimePagePurchaseBtn = activity.findViewById(R.id.offer_one_time_page_purchase_btn)
        activity.offerOneTimePagePurchaseBtnPb = activity.findViewById(R.id.offer_one_time_page_purchase_btn_pb)
        
        val description: TextView? = activity.findViewById(R.id.offer_one_time_page_purchase_description_text)
        activity.offerOneTimePageHeaderSubtitleText = activity.findViewById(R.id.offer_one_time_page_header_subtitle_text)
        activity.offerOneTimePagePurchaseAmountText = activity.findViewById(R.id.offer_one_time_page_purchase_amount_text)
        activity.offerOneTimePagePurchaseAmountOneTimeText = activity.findViewById(R.id.offer_one_time_page_purchase_amount_one_time_text)
        
        activity.offerOneTimePageFeaturesList = activity.findViewById(R.id.offer_one_time_page_features_list)
        // Pull-to-refresh is shown but turned off here.
        activity.offerOneTimePageSwipeToRefresh.setEnabled(false)
        
        // strike-through text
        val currentAmountText = activity.offerOneTimePagePurchaseAmountText
        // OR-ing keeps the flags already set.
        currentAmountText.setPaintFlags(currentAmountText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        
        val offersList = activity.offerOneTimePageFeaturesList
        val featureItemLayoutName: String
        // Uses the same suffix rule as the page layout, so "b" gives
        // "zendavia_item_one_time_feature_b".
        if (pageLayoutId.isEmpty()) {
            featureItemLayoutName = "zendavia_item_one_time_feature"
        } else {
            featureItemLayoutName = "zendavia_item_one_time_feature_" + pageLayoutId
        }
        
        val featureItemLayoutId = activity.getResources().getIdentifier(featureItemLayoutName, "layout", activity.getPackageName())
        val featuresAdapter = FeaturesAdapter(featureItemLayoutId)
        // The adapter is attached before features are loaded, so loaded items go straight into the
        // list.
        offersList.setAdapter(featuresAdapter)
        // Loading runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launchWhenCreated({
            featuresAdapter.loadFeatures(activity)
        })
        // The second argument selects the action: 0 for the purchase button, 1 for the close
        // button.
        activity.offerOneTimePagePurchaseBtn.setOnClickListener(OfferOneTimeClickListener(activity, 0))
        activity.offerOneTimePageCloseBtn.setOnClickListener(OfferOneTimeClickListener(activity, 1))
        // Each flow gets its own coroutine because collect suspends while the flow stays active.
        // Sequential collects in one coroutine would never reach the later flows.
        // launchWhenStarted pauses collection while the activity is below STARTED.
        activity.lifecycleScope.launchWhenStarted {
            // Indexes 0 to 7 tell the collector which flow's values it receives, in the order
            // these launches appear.
            activity.viewModel.purchaseState.collect(OfferOneTimeFlowCollector(activity, 0))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.productPrice.collect(OfferOneTimeFlowCollector(activity, 1))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.fullPrice.collect(OfferOneTimeFlowCollector(activity, 2))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.oneTimePrice.collect(OfferOneTimeFlowCollector(activity, 3))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.purchaseResult.collect(OfferOneTimeFlowCollector(activity, 4))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.errorMessage.collect(OfferOneTimeFlowCollector(activity, 5))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.timerFinished.collect(OfferOneTimeFlowCollector(activity, 6))
        }
        activity.lifecycleScope.launchWhenStarted {
            activity.viewModel.timerText.collect(OfferOneTimeFlowCollector(activity, 7))
        }
    }
}
