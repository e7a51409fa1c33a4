/*
 * Exposes purchase-related flows for the offer page. Product and purchase flows from
 * PurchaseManagerAccess become state flows that start at Initial and stay active only while they
 * are collected. The mutable loading flag is published read-only. combinedState merges that flag
 * with whether the offer has arrived. The init block keeps one collector on featureState for the
 * view model's whole life, so that flow stays subscribed.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseManagerAccess
import com.zendavia.jedy_core_sdk.data.models.Initial
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class OfferPageViewModel : ViewModel() {

    val offerState = PurchaseManagerAccess.getProductFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Initial
        )

    val featureState = PurchaseManagerAccess.getPurchaseFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Initial
        )

    val loadingFlow = MutableStateFlow(false)

    val loadingState = loadingFlow.asStateFlow()

    /**
     * This is true while loading or until offerState leaves Initial; for example, loading false
     * with the offer still Initial gives true.
     */
    val combinedState = offerState.combine(
        loadingState
    ) { offer, loading ->
        loading || offer == Initial
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    val isProgressBarVisible = MutableStateFlow(false)

    /** The offered product's details (the default SKU). */
    val skuDetailsFlow get() = featureState

    /** The subscription's purchase state. */
    val purchaseStateFlow get() = offerState

    /** The purchase button is usable once nothing is loading and the product state has come. */
    val enabledFlow get() = combinedState.map { !it }

    init {

        viewModelScope.launch {
            featureState.collect { }
        }
    }
}
