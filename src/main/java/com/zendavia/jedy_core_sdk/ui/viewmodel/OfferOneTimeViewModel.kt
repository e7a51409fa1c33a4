/*
 * Exposes the offer page's billing state as flows and holds its countdown. Most properties are
 * aliases of BillingManager flows. fullPrice is built here: it runs SkuDetailsFetcher.fetch on the
 * IO dispatcher and wraps each result in SuccessResult. A failure turns into one ErrorResult, and
 * the flow then ends. fullPrice is shared from Initial onward and starts eagerly in
 * viewModelScope. errorMessage is a plain Flow, so it has no current value unless it is collected.
 */
package com.zendavia.jedy_core_sdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.SkuDetailsFetcher
import app.dialog.ElapsedTimerOwner
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Initial
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * State of the one-time offer page: the one-time product and its price, the regular (full) price
 * struck through beside it, the purchase state and the countdown.
 */
class OfferOneTimeViewModel : ViewModel(), ElapsedTimerOwner {
    /**
     * Construction throws IllegalStateException with this message when BillingManager.instance is
     * null, so the manager must exist before the view model does.
     */
    private val manager = BillingManager.instance ?: error("InAppPurchaseManager was not initialized")

    val isProgressBarVisible = MutableStateFlow(false)

    /** The one-time product's details. */
    val skuState: StateFlow<Resource> = manager.trialStateFlow

    val purchaseState: StateFlow<Resource> = manager.subsStateFlow

    val purchasedState: StateFlow<Resource> = manager.purchaseStateFlow

    /**
     * The same flow object as skuState.
     */
    val productPrice: StateFlow<Resource> = skuState

    /** The full-price product's details. */
    val fullPrice: StateFlow<Resource> = flow<SkuDetails> { SkuDetailsFetcher.fetch(this, manager) }
        .map<SkuDetails, Resource> { SuccessResult(it) }
        .catch { emit(ErrorResult(it)) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Initial)

    /** The regular product's details (the default SKU). */
    val oneTimePrice: StateFlow<Resource> = manager.inAppStateFlow

    /** Loading: the page refreshes and cannot be closed meanwhile. */
    val purchaseResult = MutableStateFlow(false)

    /** The buy button is usable once the one-time product is known. */
    val errorMessage = skuState.map { it is SuccessResult }

    /**
     * replay = 1 hands the latest countdown text to a collector that subscribes later.
     */
    override val elapsed = MutableSharedFlow<String>(replay = 1)

    /**
     * Keeps the finish signal for late collectors, so one that arrives after the end still
     * receives it.
     */
    override val finished = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Returns the elapsed flow itself, not a copy.
     */
    val timerText get() = elapsed

    val timerFinished get() = finished
}
