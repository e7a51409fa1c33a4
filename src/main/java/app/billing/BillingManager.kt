/*
 * Wraps a Play Billing client and publishes purchase, subscription, in-app product and trial
 * product results as four StateFlows of Resource, each starting at Initial. Each observe method
 * first cancels its earlier collector. It then runs a flow on the IO dispatcher that emits a
 * loading state first and turns any exception into ErrorResult. The result is collected into the
 * matching state on a Default-dispatcher scope whose SupervisorJob keeps one failed child from
 * cancelling the others. Client callbacks and process ON_START events lead back into these
 * methods, and the companion keeps one process-wide instance, closing the previous one when a new
 * one is made.
 */
package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppConfigRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import app.concurrent.TaggedFlow
import com.example.voicewali.AndroidApplicationClass
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Initial
import com.zendavia.jedy_core_sdk.data.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.Closeable

/**
 * Mobile service for handling in-app and subscription purchases
 * (hereinafter referred to as IAP).
 */
class BillingManager(
	aac: AndroidApplicationClass,
	internal val repository: AppConfigRepository
) :
		Closeable, LifecycleEventObserver, PurchasesUpdatedListener, BillingClientStateListener {
	// Market billing client
	internal val billingClient: BillingClient

	private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
	internal val _subsState = MutableStateFlow<Resource>(Initial)

	private val _inAppState = MutableStateFlow<Resource>(Initial)

	private val _trialState = MutableStateFlow<Resource>(Initial)

	private val _purchaseState = MutableStateFlow<Resource>(Initial)

	private var subsJob: Job? = null
	private var inAppJob: Job? = null
	private var subsObserveJob: Job? = null
	private var purchaseObserveJob: Job? = null

	/** Cache skuDetails for given product SKU. */
	internal val skuDetailsCache = mutableMapOf<String, SkuDetails>()

	/**
	 * A non-empty free trial period makes the price 0.0; otherwise micros are turned into currency
	 * units, e.g. 4_990_000 micros gives 4.99.
	 */
	internal fun getOneTimePrice(details: SkuDetails): Double {
		return if (details.freeTrialPeriod.isNotEmpty()) 0.0 else details.priceAmountMicros / 1_000_000.0
	}

	/**
	 * This has a side effect: a PURCHASED purchase that is not yet acknowledged gets acknowledged
	 * here, and the outcome of that call picks PURCHASED or NOT_PURCHASED. Any state other than
	 * PURCHASED or PENDING maps to NOT_PURCHASED.
	 */
	internal suspend fun mapPurchaseState(purchase: Purchase): PurchaseState {
		return when (purchase.purchaseState) {
			Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) PurchaseState.PURCHASED else acknowledgePurchase(
					purchase
			)

			Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
			else -> PurchaseState.NOT_PURCHASED
		}
	}

	/**
	 * The two queries run one after the other. If either response is not OK the whole call throws
	 * and no partial list comes back; on success, in-app purchases come before subscriptions.
	 */
	internal suspend fun queryAllPurchases(): List<Purchase> {
		val subs = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
		val inapp = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
		if (subs.billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
				inapp.billingResult.responseCode != BillingClient.BillingResponseCode.OK
		) {
			throw IllegalStateException("Response is not OK")
		}
		return (inapp.purchasesList + subs.purchasesList)
	}

	/**
	 * Queries a single SKU. A non-OK response throws IllegalStateException, a null list throws
	 * from requireNotNull, and an empty list throws NoSuchElementException from first(). On
	 * success the details replace any earlier cache entry for that skuId.
	 */
	internal suspend fun fetchSkuDetails(skuId: String, type: String): SkuDetails {
		val params = SkuDetailsParams.newBuilder()
				.setSkusList(listOf(skuId))
				.setType(type)
				.build()

		val (billingResult, result) = billingClient.querySkuDetails(params)

		if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
			throw IllegalStateException("Response is not OK")
		}

		return requireNotNull(result).first().also {
			skuDetailsCache[skuId] = it
		}
	}

	/**
	 * A non-OK response becomes NOT_PURCHASED rather than an exception, so a failed
	 * acknowledgement looks the same as an item that was never bought.
	 */
	private suspend fun acknowledgePurchase(purchase: Purchase): PurchaseState {
		val params = AcknowledgePurchaseParams.newBuilder()
				.setPurchaseToken(purchase.purchaseToken)
				.build()

		val result = billingClient.acknowledgePurchase(params)
		return if (result.responseCode == BillingClient.BillingResponseCode.OK) {
			PurchaseState.PURCHASED
		} else {
			PurchaseState.NOT_PURCHASED
		}
	}

	// Public API

	val subsStateFlow: StateFlow<Resource> = _subsState.asStateFlow()
	val inAppStateFlow: StateFlow<Resource> = _inAppState.asStateFlow()
	val trialStateFlow: StateFlow<Resource> = _trialState.asStateFlow()
	val purchaseStateFlow: StateFlow<Resource> = _purchaseState.asStateFlow()

	internal val subsState get() = _subsState
	internal val inAppState get() = _inAppState
	internal val trialState get() = _trialState

	internal suspend fun purchaseRevenue(purchase: Purchase): PurchaseDetails = RevenueExtractor.extract(purchase, this)

	override fun close() {
		subsJob?.cancel()
		inAppJob?.cancel()
		billingClient.endConnection()
	}

	override fun onBillingSetupFinished(billingResult: BillingResult) {
		coroutineScope.launch { handleConnectionResult(billingResult, this@BillingManager) }
	}

	override fun onBillingServiceDisconnected() {
		coroutineScope.launch { reconnectDelay(this@BillingManager) }
	}

	/**
	 * Non-OK results, a null list and an empty list are all dropped here. Otherwise the first
	 * purchase is passed on together with the whole list.
	 */
	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
			purchases.firstOrNull()?.let {
				coroutineScope.launch { trackPurchase(this@BillingManager, purchases, it) }
			}
		}
	}

	override fun onStateChanged(
		source: LifecycleOwner,
		event: Lifecycle.Event
	) {
		// Acts only on process ON_START while the client is ready, so failures recorded earlier
		// are retried on the next foreground start. A state holding anything other than
		// ErrorResult is left alone.
		if (event == Lifecycle.Event.ON_START && billingClient.isReady) {
			if (_subsState.value is ErrorResult) observeSubscriptions()
			if (_inAppState.value is ErrorResult) observeProducts(false)
			if (_trialState.value is ErrorResult) observeProducts(true)
			if (_purchaseState.value is ErrorResult) observePurchases()
		}
	}

	fun observePurchases() {
		// Cancelling first keeps at most one collector writing to the purchase state at a time.
		purchaseObserveJob?.cancel()
		val purchasesFlow = TaggedFlow(flow<PurchaseState> { emitPurchaseState(this@BillingManager) }, 6)
				.onStart { emitLoadingState() }
				.catch { emit(ErrorResult(it)) }
				.flowOn(Dispatchers.IO)
		purchaseObserveJob = coroutineScope.launch { purchasesFlow.collect { _purchaseState.emit(it as Resource) } }
	}

	fun observeSubscriptions() {
		subsJob?.cancel()
		val subscriptionsFlow = TaggedFlow(flow<PurchaseState> { emitPurchaseState(this@BillingManager) }, 7)
				.onStart { emitLoadingState() }
				.catch { emit(ErrorResult(it)) }
				.flowOn(Dispatchers.IO)
		subsJob = coroutineScope.launch { subscriptionsFlow.collect { _subsState.emit(it as Resource) } }
	}

	// [trial] selects the trial products instead of the in-app products
	fun observeProducts(trial: Boolean) {
		// The trial collector is tracked in subsObserveJob and the in-app collector in inAppJob,
		// so restarting one variant never cancels the other.
		if (trial) {
			subsObserveJob?.cancel()
		} else {
			inAppJob?.cancel()
		}
		val productsFlow = TaggedFlow(flow<SkuDetails> { fetchSkuDetails(this@BillingManager, trial) }, 8)
				.onStart { emitLoadingState() }
				.catch { emit(ErrorResult(it)) }
				.flowOn(Dispatchers.IO)
		if (trial) {
			subsObserveJob = coroutineScope.launch { productsFlow.collect { _trialState.emit(it as Resource) } }
		} else {
			inAppJob = coroutineScope.launch { productsFlow.collect { _inAppState.emit(it as Resource) } }
		}
	}

	companion object {
		@Volatile
		private var INSTANCE: BillingManager? = null

		/** The one manager of the process, made by the Application; null before that. */
		@JvmStatic
		val instance: BillingManager?
			get() = INSTANCE

		/**
		 * The lock stops two concurrent calls from both building a manager. The previous instance
		 * is closed before its replacement is stored in the volatile INSTANCE that the instance
		 * getter reads.
		 */
		@JvmStatic
		fun init(aac: AndroidApplicationClass, repository: AppConfigRepository): BillingManager =
				synchronized(this) {
					INSTANCE?.close()
					BillingManager(aac, repository).also { INSTANCE = it }
				}

		// Pattern for "onetime" or "one_time"
		@JvmField
		val oneTimeProductType = Regex("onetime|one_time")
	}

	/**
	 * Declared last, so it runs after every property initializer, and the launched coroutines see
	 * all state flows and job fields ready. billingClient is assigned first because both
	 * coroutines receive this manager.
	 */
	init {
		billingClient = BillingClient.newBuilder(aac)
				.setListener(this)
				.enablePendingPurchases()
				.build()

		coroutineScope.launch { PurchaseSkuEmitter.emit(this@BillingManager) }
		coroutineScope.launch { PurchaseFlowCollector(this@BillingManager).run() }

		// LifecycleRegistry.addObserver must be called on the main thread, so the manager has to
		// be created there. On registering, the observer is brought up to the current process
		// state, so ON_START can arrive at once if the app is already started.
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}
}
