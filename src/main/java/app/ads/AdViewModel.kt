/*
 * Loads Google Mobile Ads banner and native ads into a caller's ViewGroup, showing an
 * AdPlaceholderView shimmer while loading and swapping in the ad when it is ready. showAd picks a
 * placeholder height from the requested ad type, then collects a Flow of Resource states
 * (EmptyPurchaseState first, then SuccessResult or ErrorResult) and passes each to
 * updateContainer, which decides which children the container holds. The banner AdView listener
 * also writes its real load outcome into bannerState. On each process ON_START, nativeState and
 * bannerState decide whether to relaunch waits on triggerFlow. applyConsent pushes the consent
 * choice into the MBridge and Vungle privacy settings and then, unless loading is set, initializes
 * MobileAds and registers a network callback; the initialization status is replayed through
 * triggerFlow to anyone awaiting it.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Initial
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import app.ads.manager.BaseAdProvider
import app.ads.manager.ProceedCallback
import app.config.AppConfigRepository
import app.network.NetworkCallbackAdapter
import app.utils.dpToPx
import app.billing.PurchaseManagerAccess
import app.billing.PurchaseState
import ui.AdPlaceholderView
import ads.model.BannerRequest
import ads.model.JedyBanner
import ads.model.JedyBannerAdSize
import ads.model.JedyNative
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsViewModel(app: Application, config: AppConfigRepository) : BaseAdProvider(app, config), LifecycleEventObserver {
    companion object

    /**
     * Runs the eager stateIn sharing of both status flows; the SupervisorJob keeps a failure in
     * one child from cancelling the other.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @JvmField
    val nativeState = MutableStateFlow<Resource>(Initial)

    /**
     * Read-only mirror of nativeState; Eagerly starts sharing at construction, so readers see
     * Initial and then every later value without needing a subscriber first.
     */
    val nativeStatus : StateFlow<Resource> = nativeState
        .stateIn(scope = scope,
            started = SharingStarted.Eagerly, initialValue = Initial
        )

    /**
     * Set from the AdView listener installed in createBannerView, so it holds the real load result
     * rather than the state emitted by bannerAdFlow.
     */
    @JvmField
    val bannerState = MutableStateFlow<Resource>(Initial)
    val bannerStatus : StateFlow<Resource> = bannerState
        .stateIn(scope = scope,
            started = SharingStarted.Eagerly, initialValue = Initial
        )

    /**
     * Holds the wait launched by refreshNativeStatus; it is cancelled before each relaunch, so at
     * most one such wait is tracked.
     */
    var statusJob: Job? = null
    /**
     * Same role as statusJob, for the wait launched by refreshBanner.
     */
    private var bannerJob: Job? = null

    // Replays the result of the ads SDK initialization to late subscribers
    private val triggerFlow = MutableSharedFlow<InitializationStatus>(replay = 1)

    init {
        // Observes the whole process rather than one activity, so onStateChanged receives ON_START
        // each time the app comes to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Suspends until the chosen ad flow completes. For banners, bannerAdFlow emits SuccessResult
     * as soon as loadAd has been called, not when the ad arrives; the actual outcome reaches
     * bannerState through the listener.
     */
    @SuppressLint("SuspiciousIndentation")
    suspend fun showAd(
        activity: Context,
        owner: LifecycleOwner,
        bannerRequest: BannerRequest,
        container: ViewGroup
    ) {
        val context = activity
        val customView: View?
        val customHeight =
            when (val ad = bannerRequest.adConfig.jedyAdType) {
                is JedyBanner -> {
                    // The placeholder height matches the banner size so the container does not
                    // jump when the ad replaces it: 50, 100 or 250 dp.
                    when (ad.jedyBannerAdSize) {
                        JedyBannerAdSize.STANDARD -> context.dpToPx(50)
                        JedyBannerAdSize.ANCHORED -> context.dpToPx(100)
                        JedyBannerAdSize.MEDIUM_RECTANGLE -> context.dpToPx(250)
                    }
                }
                is JedyNative -> {
                    when (ad.layoutId) {
                        // The fullscreen layout reserves the whole display height in pixels.
                        R.layout.zendavia_native_custom_fullscreen_layout_type_1 -> context.resources.displayMetrics.heightPixels
                        R.layout.zendavia_native_small_view -> context.dpToPx(120)
                        R.layout.zendavia_native_medium_view -> context.dpToPx(350)
                        R.layout.zendavia_native_custom_layout_type_3 -> context.dpToPx(72)
                        // container.height is 0 until the container has been laid out, so the
                        // placeholder can start with no height.
                        R.layout.zendavia_native_custom_layout_type_5 -> container.height
                        else -> {
                            // Any other layout is inflated with no parent and measured UNSPECIFIED
                            // in both directions, so its natural measured height is used; the
                            // root's own layout params are ignored without a parent.
                            val inflate = LayoutInflater.from(context).inflate(ad.layoutId, null)
                            inflate.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                            inflate.measuredHeight
                        }
                    }
                }
                else -> 0
            }

        // Built before the ad request so updateContainer can show it while the ad loads.
        val shimmerLayout = AdPlaceholderView(context).apply {
            setCustomHeight(customHeight)
        }

        when (val ad = bannerRequest.adConfig.jedyAdType) {

            is JedyNative -> {
                // Inflated with the request container's context rather than the activity argument.
                customView = LayoutInflater.from(bannerRequest.container.context).inflate(ad.layoutId, null)
                // Only TemplateView layouts are handled; any other native layout leaves this
                // branch without adding a view.
                if (customView is TemplateView) {
                    if (!ad.customView) {
                        // Only a null adUnit falls back to the config unit here; an empty string
                        // is passed through unchanged.
                        val unitId = bannerRequest.adConfig.adUnit ?: config.getAdUnitNative()
                        // The first state shows the shimmer; on success the ad is bound to the
                        // template before the template is added, after updateContainer has removed
                        // the placeholder.
                        nativeAdFlow(activity, unitId).collect { state ->
                            updateContainer(container, shimmerLayout, state)
                            if (state is SuccessResult) {
                                customView.setNativeAd(state.data as NativeAd)
                                container.addView(customView)
                            }
                        }
                        // Returning here keeps the template from being added a second time by the
                        // code below.
                        return
                    }
                    // Waits for the replayed SDK initialization status while the owner is at least
                    // CREATED.
                    owner.lifecycleScope.launchWhenCreated {
                        awaitFirstEvent()
                    }

                    // For a custom native view the template is shown at once, with no ad bound to
                    // it in this method.
                    container.removeAllViews()
                    container.addView(customView)
                }
            }
            is JedyBanner -> {
                // Builds and sizes the AdView and installs the listener that feeds bannerState.
                customView = createBannerView(
                    context = activity,
                    bannerRequest = bannerRequest,
                    jedyBanner = ad
                )

                // Both null and empty units fall back, e.g. adUnit "" uses
                // config.getAdUnitBanner().
                val unitId = bannerRequest.adConfig.adUnit.takeUnless { it.isNullOrEmpty() } ?: config.getAdUnitBanner()
                // EmptyPurchaseState shows the shimmer; SuccessResult removes only the
                // placeholder, and the AdView is then added as the single child.
                bannerAdFlow(unitId, customView).collect { state ->
                    updateContainer(container, shimmerLayout, state)
                    if (state is SuccessResult) {
                        container.addView(customView)
                    }
                }
            }
        }
    }

    /**
     * Sets the unit and starts the load on the main thread, since AdView is a View; any exception
     * from that block is turned into ErrorResult by catch.
     */
    private suspend fun bannerAdFlow(unitId: String, adView: AdView): Flow<Resource> =
        flow {
            withContext(Dispatchers.Main) {
                adView.adUnitId = unitId
                adView.loadAd(AdRequest.Builder().build())
            }
            emit(adView)
        }.map<AdView, Resource> { SuccessResult(it) }
            .onStart { emit(EmptyPurchaseState) }
            .catch { emit(ErrorResult(it)) }

    /**
     * retry(1) with an always-true predicate resubscribes the load once after any failure, so two
     * failed attempts give ErrorResult; onStart sits downstream of retry, so EmptyPurchaseState is
     * emitted only once.
     */
    private suspend fun nativeAdFlow(context: Context, unitId: String): Flow<Resource> =
        flow {
            emit(loadNativeAd(context, unitId))
        }.retry(1) { true }
            .map<NativeAd, Resource> { SuccessResult(it) }
            .onStart { emit(EmptyPurchaseState) }
            .catch { emit(ErrorResult(it)) }

    /**
     * Bridges the AdLoader callbacks into a suspend call: it resumes with the loaded NativeAd or
     * throws an IllegalStateException carrying the load error message.
     */
    suspend fun loadNativeAd(context: Context, unitId: String): NativeAd {
        return suspendCoroutine { continuation ->
            val adLoader = AdLoader.Builder(context, unitId)
                .forNativeAd { nativeAd ->
                    continuation.resume(nativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        continuation.resumeWithException(IllegalStateException(error.message))
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Suspends until MobileAds reports initialization complete and returns that status.
     */
    suspend fun initializeSdk(): InitializationStatus {
        return suspendCoroutine { continuation ->
            MobileAds.initialize(application) { status ->
                continuation.resume(status)
            }
        }
    }

    /**
     * With replay of 1, this returns immediately once observeNetwork has emitted; before that it
     * suspends until the first emission.
     */
    suspend fun awaitFirstEvent() {
        triggerFlow.take(1).single()
    }

    @SuppressLint("ServiceCast")
    private suspend fun observeNetwork() {
        // Initialization is emitted first, so every waiter in awaitFirstEvent resumes before the
        // network callback is registered.
        triggerFlow.emit(initializeSdk())
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A request listing several transports matches a network that uses any one of them.
        val networkRequestBuilder = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            // TRANSPORT_LOWPAN exists only from API 27 and TRANSPORT_WIFI_AWARE only from API 26,
            // hence the version gates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            }
        }

        // The adapter receives this view model so its network events can reach this class.
        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(), NetworkCallbackAdapter(viewModel = this)
        )
    }

    /**
     * Skips while a banner is loading or has loaded; otherwise acts only when the exit dialog mode
     * is BANNER, replacing any earlier wait with a new one on the Default dispatcher.
     */
    private suspend fun refreshBanner(scope: LifecycleCoroutineScope) {
        if (bannerState.value is EmptyPurchaseState) return
        if (bannerState.value is SuccessResult) return

        val type = config.getExitDialogMode()
        if (type == ExitDialogMode.BANNER) {
            bannerJob?.cancel()
            bannerJob = scope.launch(Dispatchers.Default) {
                awaitFirstEvent()
            }
        }
    }

    /**
     * Maps each Resource to the container's children: EmptyPurchaseState shows a running shimmer,
     * SuccessResult stops it and removes only the placeholder so the caller can add the ad,
     * ErrorResult stops it and clears everything, and Initial changes nothing.
     */
    fun updateContainer(
        container: ViewGroup,
        placeholder: AdPlaceholderView,
        adLoadingState: Resource
    ) {

        when (adLoadingState) {
            is ErrorResult -> {
                val shimmerView = placeholder.binding.shimmerLayout

                shimmerView.stopShimmer()

                container.removeAllViews()
            }
            is SuccessResult -> {
                val shimmerView = placeholder.binding.shimmerLayout

                shimmerView.stopShimmer()

                container.removeView(placeholder)
            }
            is EmptyPurchaseState -> {
                // Clearing first matters because the placeholder may already be in this container,
                // and addView throws if the child still has a parent.
                container.removeAllViews()
                container.addView(placeholder)

                val shimmerView = placeholder.binding.shimmerLayout

                shimmerView.startShimmer()
            }
            Initial -> Unit
        }

    }

    /**
     * Returns early while loading or after success. An interstitial capping of -1 disables the
     * rest. A PURCHASED product sets ErrorResult once, guarded so repeated starts do not replace
     * an existing error; otherwise any earlier wait is cancelled and a new one is launched on IO.
     */
    suspend fun refreshNativeStatus(scope: LifecycleCoroutineScope) {
        if (nativeState.value is EmptyPurchaseState) return
        if (nativeState.value is SuccessResult) return

        val interstitialCapping = config.getInterstitialCapping()
        if (interstitialCapping != -1) {
            val productState = PurchaseManagerAccess.getProductFlow().value
            if (productState is SuccessResult && productState.data == PurchaseState.PURCHASED) {
                if (nativeState.value !is ErrorResult) {
                    nativeState.value = ErrorResult(IllegalStateException("Not free status"))
                }
            } else {
                statusJob?.cancel()
                statusJob = scope.launch(Dispatchers.IO) {
                    awaitFirstEvent()
                }
            }
        }

    }

    /**
     * Only consent value 3 turns the MBridge switch on; any other value turns it off. For example,
     * 3 gives do-not-track false and GDPR and CCPA both true, while 1 gives do-not-track true and
     * both false.
     */
    override fun applyConsent(activity: AppCompatActivity, consent: Int, proceedCallback: ProceedCallback) {
        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        val consentStatus = if(consent == 3) MBridgeConstans.IS_SWITCH_ON else MBridgeConstans.IS_SWITCH_OFF
        mBridgeSDK.setConsentStatus(activity, consentStatus)
        mBridgeSDK.setDoNotTrackStatus(!(consentStatus == MBridgeConstans.IS_SWITCH_ON))

        // Mirror the consent for the GDPR and CCPA settings
        val consentIntVal = if(consentStatus == MBridgeConstans.IS_SWITCH_ON) 1 else 0
        VunglePrivacySettings.setGDPRStatus(consentIntVal == 1, "v1.0.0")
        VunglePrivacySettings.setCCPAStatus(consentIntVal == 1)

        // The initialization and network registration are launched in the activity's
        // lifecycleScope, so they run only while that activity is alive.
        if(!loading){
            activity.lifecycleScope.launch {
                observeNetwork()
            }
        }
    }

    /**
     * Registered on ProcessLifecycleOwner, so source here is the process owner. The native check
     * runs before the banner check, and both launch their waits in that owner's scope.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_START) {
            source.lifecycleScope.launchWhenStarted {
                refreshNativeStatus(source.lifecycleScope)
                refreshBanner(source.lifecycleScope)
            }
        }
    }

    /**
     * Produces the AdView whose listener writes bannerState; the caller sets the ad unit and
     * starts the load afterwards.
     */
    private suspend fun createBannerView(
        context: Context,
        bannerRequest: BannerRequest,
        jedyBanner: JedyBanner
    ) : AdView {
        val adView = AdView(context)
        val adSize: AdSize = when (jedyBanner.jedyBannerAdSize) {
            // The adaptive width is in dp, computed as container pixels divided by density: for
            // example, 1080 px at density 2.75 gives 392 dp, and a container that has not yet been
            // laid out uses the screen width instead.
            JedyBannerAdSize.STANDARD -> {
                val density: Float
                val adWidth :Int
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // From API 30 the context's own display is used, and requireNotNull throws if the
                // context has none; earlier versions use the WindowManager default display.
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireNotNull(context.display)
                } else {
                    windowManager.defaultDisplay
                }
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                density = outMetrics.density

                val adWidthPixels = bannerRequest.container.width.toFloat()

                // If the ad hasn't been laid out, default to the full screen width.
                adWidth = ((if (adWidthPixels == 0f) outMetrics.widthPixels.toFloat() else adWidthPixels) / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            }
            // ANCHORED maps to the fixed LARGE_BANNER size and MEDIUM_RECTANGLE to the fixed
            // MEDIUM_RECTANGLE size, matching the 100 and 250 dp placeholder heights in showAd.
            JedyBannerAdSize.ANCHORED -> {
                AdSize.LARGE_BANNER
            }
            JedyBannerAdSize.MEDIUM_RECTANGLE -> {
                AdSize.MEDIUM_RECTANGLE
            }
        }
        adView.setAdSize(adSize)
        // The listener is attached on the main thread, and each callback replaces bannerState with
        // the outcome of the load.
        withContext(Dispatchers.Main) {
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    bannerState.value = SuccessResult(adView)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    bannerState.value = ErrorResult(IllegalStateException(error.message))
                }
            }
        }

        return adView
    }
}
