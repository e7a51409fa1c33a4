/*
 * Resolves app settings by trying a remote config value first and falling back to a string kept in
 * LocalPreferences. It also reads and writes per-user counters and flags in the
 * zendaViaPreferences DataStore on the application. Each remote-first getter asks
 * RemoteConfigHelper.setOf for a typed value under a RemoteConfigKey. When that returns null, it
 * parses the local string for the same key: numbers with toInt, booleans by equality with "true",
 * and modes by matching an enum's value, with a fixed fallback. State getters each take one fresh
 * Preferences snapshot through readPreferences, and most save methods drop the write while
 * homeActivityLaunched is false.
 */
package app.config

import analytics.AnalyticsSinkType
import com.example.voicewali.AndroidApplicationClass
import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.RateUsMode
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import localconfig.LocalPreferences
import remoteconfig.RemoteConfigHelper
import java.util.ArrayList
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take

/**
 * The application supplies the zendaViaPreferences DataStore and is the context passed to the
 * LocalPreferences and RemoteConfigHelper lookups made when the repository is built.
 */
class AppConfigRepository(
    val application : AndroidApplicationClass
) {

    companion object {
        /**
         * The one repository of the process, made by the Application in onCreate.
         */
        @Volatile
        lateinit var instance: AppConfigRepository

        /**
         * This alias getter does no check of its own, so it fails the same way as instance when
         * nothing has been assigned.
         */
        val INSTANCE: AppConfigRepository
            get() = instance
    }

    val localPreferences = LocalPreferences.getInstance(application)

    val remoteConfig = RemoteConfigHelper.getInstance(application)




    // AD IDs -------------------

    // Remote Config value when it comes from the server, otherwise the local default
    suspend fun getAdUnitBanner() : String {
        // This is the pattern shared by the String getters. A non-null setOf result wins;
        // otherwise the stored local string for the same key is returned as it is.
        val firebaseKey = RemoteConfigKey.AD_UNIT_BANNER
        val castedValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return castedValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getAdUnitInterstitial() : String {
        val firebaseKey = RemoteConfigKey.AD_UNIT_INTERSTITIAL
        val castedValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return castedValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getAdUnitNative() : String {
        val firebaseKey = RemoteConfigKey.AD_UNIT_NATIVE
        val castedValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return castedValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getExitDialogAdUnit() : String {
        val firebaseKey = RemoteConfigKey.EXIT_DIALOG_AD_UNIT
        val castedValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return castedValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getExitDialogMode(): ExitDialogMode {
        val firebaseKey = RemoteConfigKey.EXIT_DIALOG_MODE
        val firebaseValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        // When the remote value is null, toInt on the local string throws NumberFormatException
        // for non-numeric text, so the local default must be stored as decimal digits.
        val modeValue = firebaseValue ?: localPreferences.getValue(firebaseKey).toInt()
        // A number that matches no ExitDialogMode value falls through firstOrNull to BANNER. For
        // example, 7 returns BANNER if no constant has the value 7.
        return ExitDialogMode.values().firstOrNull { it.value == modeValue } ?: ExitDialogMode.BANNER
    }

    //  -------------------


    suspend fun getInterstitialLastTimeShown() = readPreferences().interstitialLastTimeShown

    suspend fun getInterstitialCapping() : Int {
        val firebaseKey = RemoteConfigKey.INTERSTITIAL_CAPPING
        val castedValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        // Follows the same Int rule as the mode getters: a remote null sends the local string
        // through toInt, which throws on non-numeric text.
        return castedValue ?: localPreferences.getValue(firebaseKey).toInt()
    }

    suspend fun getInterstitialLaunchReadyOnly() : Boolean {
        val firebaseKey = RemoteConfigKey.INTERSTITIAL_LAUNCH_READY_ONLY
        val castedValue = RemoteConfigHelper.setOf<Boolean>(remoteConfig, firebaseKey)
        // Local booleans compare case-sensitively with "true", so "True", "1" or an empty string
        // all give false.
        return castedValue ?: (localPreferences.getValue(firebaseKey) == "true")
    }

    suspend fun getShowOnResume() : Boolean{
        val firebaseKey = RemoteConfigKey.SHOW_ON_RESUME
        val castedValue = RemoteConfigHelper.setOf<Boolean>(remoteConfig, firebaseKey)
        return castedValue ?: (localPreferences.getValue(firebaseKey) == "true")
    }

    // Only persisted once the home activity has been launched
    suspend fun saveHomeActivityLaunchedSessions(value : Int){
        // The gate reads a fresh snapshot first. While homeActivityLaunched is false the value is
        // dropped, not queued, so calls made before that flag is set leave the stored counter
        // unchanged.
        if (!getHomeActivityLaunched2()) return
        // updateData passes the current Preferences to the lambda and persists the copy, so only
        // displayRateUsSessionCounter changes and every other field keeps its stored value.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(displayRateUsSessionCounter = value)
        }
    }

    // PROVIDERS LOCAL...........

    fun getAnalyticsProviders() : ArrayList<AnalyticsSinkType> {
        // Unlike the getters around it, this one reads only the local value and does not suspend,
        // so remote config never affects the provider list.
        val firebaseKey = RemoteConfigKey.ANALYTICS_PROVIDERS
        // The value is a comma-separated list. An empty string splits into one empty entry, which
        // valueOf rejects, so the result is an empty list.
        val providers: List<String> = localPreferences.getValue(firebaseKey).split(",")
        val activeProviders = ArrayList<AnalyticsSinkType>()
        for (providerName in providers) {
            val match = try {
                // Each entry is uppercased but not trimmed. An entry "x" matches a constant X, but
                // " x" with a leading space is rejected.
                AnalyticsSinkType.valueOf(providerName.uppercase())
            } catch (e: IllegalArgumentException) {
                // Handle invalid provider names
                null
            }

            // Unknown names are skipped silently. List order is kept, and a name listed twice is
            // added twice.
            match?.let { activeProviders.add(it) }
        }
        return activeProviders
    }

    // JEDY PREFERENCES....

    suspend fun incrementPostponedLaunchRoutSessions() {
        // The count comes from a separate snapshot and the sum is written in updateData, so a
        // stored 4 becomes 5. Unlike savePostponedLaunchRoutSessions, this method has no
        // homeActivityLaunched gate.
        val preferences = readPreferences()
        val newValue = preferences.postponedLaunchRoutSessions + 1
        application.zendaViaPreferences.updateData { current ->
            current.copy(postponedLaunchRoutSessions = newValue)
        }
    }

    suspend fun getDisplayRateUsMode_P(): RateUsMode {
        val firebaseKey = RemoteConfigKey.DISPLAY_RATEUS_MODE
        val firebaseValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        val modeValue = firebaseValue ?: localPreferences.getValue(firebaseKey).toInt()
        // A mode number that matches no RateUsMode value falls back to IN_APP_REVIEW.
        return RateUsMode.values().firstOrNull { it.value == modeValue } ?: RateUsMode.IN_APP_REVIEW
    }

    suspend fun getDisplayRateUsSessionCounter_P(): Int {
        // This is read-only; the counter is written by saveHomeActivityLaunchedSessions.
        val preferences = readPreferences()
        return preferences.displayRateUsSessionCounter
    }

    suspend fun getDisplayRateUsSessionStart() : Int {
        val firebaseKey = RemoteConfigKey.DISPLAY_RATEUS_SESSION_START
        val castedValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        return castedValue ?: localPreferences.getValue(firebaseKey).toInt()
    }

    suspend fun getOfferPageLayoutId() : String {
        val firebaseKey = RemoteConfigKey.OFFER_PAGE_LAYOUT_ID
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getOfferPageNewInstallersOnly() : Boolean{
        val firebaseKey = RemoteConfigKey.OFFER_PAGE_NEW_INSTALLERS_ONLY
        val firebaseValue = RemoteConfigHelper.setOf<Boolean>(remoteConfig, firebaseKey)
        return firebaseValue ?: (localPreferences.getValue(firebaseKey) == "true")
    }

    suspend fun getDisplayOfferOnResume() : Int {
        val firebaseKey = RemoteConfigKey.DISPLAY_OFFER_ON_RESUME
        val firebaseValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey).toInt()
    }

    suspend fun getSupportEmail() : String{
        val firebaseKey = RemoteConfigKey.SUPPORT_EMAIL
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getAlwaysShowTryLimitedVersionButton() : Boolean {
        val firebaseKey = RemoteConfigKey.ALWAYS_SHOW_TRY_LIMITED_VERSION_BUTTON
        val castedValue = RemoteConfigHelper.setOf<Boolean>(remoteConfig, firebaseKey)
        return castedValue ?: (localPreferences.getValue(firebaseKey) == "true")
    }

    suspend fun getOfferPageLaunchCountDayOne() : Int {
        val preferences = readPreferences()
        return preferences.offerPageLaunchCountDayOne
    }

    suspend fun getOfferPageLaunchCountDayTwo() : Int {
        val preferences = readPreferences()
        return preferences.offerPageLaunchCountDayTwo
    }

    suspend fun getOfferPageLaunchCountDayThree() : Int {
        val preferences = readPreferences()
        return preferences.offerPageLaunchCountDayThree
    }

    suspend fun getPostponedLaunchRoutSessions2(): Int {
        val preferences = readPreferences()
        return preferences.postponedLaunchRoutSessions
    }

    /**
     * Each of these one-line getters takes its own snapshot. Reading several fields through
     * separate calls can mix values from different moments if a write lands between them.
     */
    suspend fun getAppFirstLaunchTime2() = readPreferences().appFirstLaunchTime

    suspend fun getUserRating2() = readPreferences().userRating

    suspend fun getHomeActivityLaunched2(): Boolean {
        val preferences = readPreferences()
        return preferences.homeActivityLaunched
    }


    suspend fun getOneTimeStartSession() : Int {
        val firebaseKey = RemoteConfigKey.ONETIME_START_SESSION
        val firebaseValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey).toInt()
    }

    suspend fun getOfferOneTimeStartSessionCounter2(): Int {
        val preferences = readPreferences()
        return preferences.offerOneTimeStartSessionCounter
    }

    suspend fun getOfferOneTimeEndTime2() = readPreferences().offerOneTimeEndTime

    suspend fun getPostponeLaunchRoutSessionsOverride() : Int {
        val firebaseKey = RemoteConfigKey.POSTPONE_LAUNCH_ROUT_SESSIONS
        val castedValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
       // Unlike the other Int getters, a local value that fails to parse is caught here, so "abc"
       // gives 0 instead of throwing. A non-null remote value is returned unchanged.
       val result =  if (castedValue == null) {
            try {
                localPreferences.getValue(firebaseKey).toInt()
            }
           catch (e: Throwable) { 0}
        } else {
            castedValue
        }
        return result
    }

    suspend fun getFirstOfferLaunch2() = readPreferences().firstOfferLaunch

    suspend fun getOfferPageLastLaunchTime2() = readPreferences().offerPageLastLaunchTime

    // ONETIME

    suspend fun getOneTimeLayoutId() : String {
        val firebaseKey = RemoteConfigKey.ONE_TIME_LAYOUT_ID
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getOneTimeDefaultSku() : String {
        val firebaseKey = RemoteConfigKey.ONETIME_DEFAULT_SKU
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getAppLaunchRoutMode(): AppLaunchRoutMode {
        val firebaseKey = RemoteConfigKey.APP_LAUNCH_ROUT_MODE
        val firebaseValue = RemoteConfigHelper.setOf<Int>(remoteConfig, firebaseKey)
        val modeValue = firebaseValue ?: localPreferences.getValue(firebaseKey).toInt()
       // Numbers that match no AppLaunchRoutMode value give NONE.
       return AppLaunchRoutMode.values().firstOrNull { it.value == modeValue } ?: AppLaunchRoutMode.NONE
    }

    suspend fun getSplashProgressBarDisabled() : Boolean {
        val firebaseKey = RemoteConfigKey.SPLASH_PROGRESS_BAR_DISABLED
        val firebaseValue = RemoteConfigHelper.setOf<Boolean>(remoteConfig, firebaseKey)
        // The try covers only the local read and comparison, and any Throwable there gives false.
        // A non-null remote value skips it entirely.
        return firebaseValue ?: try {
            localPreferences.getValue(firebaseKey) == "true"
        } catch (e: Throwable) {
            false
        }
    }

    // USE LOCAL PREFERENCE TO SAVE STATE IN JEDY DATASTORE

    suspend fun readPreferences(): Preferences {
        // take(1) makes the flow complete after the first emitted snapshot, so single() can return
        // it. Each call suspends until the DataStore emits and reflects the data at that moment.
        return application.zendaViaPreferences.data.take(1).single()
    }

    suspend fun savePreferences(value : UserRating) {
        // Replaces only userRating and, unlike the gated save methods, writes even before the home
        // activity has launched.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(userRating = value)
        }
    }

    suspend fun savePostponedLaunchRoutSessions(value : Int) {
        // Uses the same drop-while-not-launched gate as saveHomeActivityLaunchedSessions. The
        // value overwrites rather than adds, so callers must pass the full new count.
        if (!getHomeActivityLaunched2()) return
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(postponedLaunchRoutSessions = value)
        }
    }

    suspend fun saveOfferOneTimeSessions( value: Int) {
        if (!getHomeActivityLaunched2()) return
        // Writes offerOneTimeStartSessionCounter, which getOfferOneTimeStartSessionCounter2 reads
        // back.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(offerOneTimeStartSessionCounter = value)
        }
    }

    suspend fun saveOfferPageLaunchSessions( value: Int) {
        if (!getHomeActivityLaunched2()) return
        // Stores into offerPageLaunchCountDayOne, the field returned by
        // getOfferPageLaunchCountDayOne.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(offerPageLaunchCountDayOne = value)
        }
    }

    suspend fun saveIntOptionEight( value: Int) {
        if (!getHomeActivityLaunched2()) return
        // Stores into offerPageLaunchCountDayTwo, the field returned by
        // getOfferPageLaunchCountDayTwo, under the same homeActivityLaunched gate.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(offerPageLaunchCountDayTwo = value)
        }
    }

    // DEFAULTS

    suspend fun getFullPriceSku() : String {
        val firebaseKey = RemoteConfigKey.FULL_PRICE_SKU
        // SKU strings follow the String rule: a null from setOf returns the local string for the
        // same key.
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun getDefaultSku() : String {
        val firebaseKey = RemoteConfigKey.DEFAULT_SKU
        val firebaseValue = RemoteConfigHelper.setOf<String>(remoteConfig, firebaseKey)
        return firebaseValue ?: localPreferences.getValue(firebaseKey)
    }

    suspend fun saveRateDialogWasShown() {
        // This write has no gate and always sets true, so repeated calls leave the same state;
        // nothing in this class sets it back to false.
        application.zendaViaPreferences.updateData { preferences ->
            preferences.copy(rateDialogWasShown = true)
        }
    }
}
