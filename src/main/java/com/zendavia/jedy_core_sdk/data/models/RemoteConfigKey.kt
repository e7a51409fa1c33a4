/*
 * Enumerates the remote config entries as constants, covering ad units, ad capping, analytics,
 * rate-us, offer page, launch route and product settings.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * Keys of the remote config values. The remote key is the lower-case name; every key has a local
 * default in res/xml/remote_config_defaults.xml.
 */
enum class RemoteConfigKey {
    AD_UNIT_BANNER,
    AD_UNIT_INTERSTITIAL,
    AD_UNIT_NATIVE,
    EXIT_DIALOG_AD_UNIT,
    EXIT_DIALOG_MODE,
    INTERSTITIAL_CAPPING,
    INTERSTITIAL_LAUNCH_READY_ONLY,
    SHOW_ON_RESUME,
    ANALYTICS_PROVIDERS,
    DISPLAY_RATEUS_MODE,
    DISPLAY_RATEUS_SESSION_START,
    OFFER_PAGE_LAYOUT_ID,
    OFFER_PAGE_NEW_INSTALLERS_ONLY,
    DISPLAY_OFFER_ON_RESUME,
    SUPPORT_EMAIL,
    ALWAYS_SHOW_TRY_LIMITED_VERSION_BUTTON,
    ONETIME_START_SESSION,
    POSTPONE_LAUNCH_ROUT_SESSIONS,
    ONE_TIME_LAYOUT_ID,
    ONETIME_DEFAULT_SKU,
    APP_LAUNCH_ROUT_MODE,
    SPLASH_PROGRESS_BAR_DISABLED,
    FULL_PRICE_SKU,
    DEFAULT_SKU,
    AD_PROVIDER;

    /**
     * Computed on every read. For example, APP_LAUNCH_ROUT_MODE gives app_launch_rout_mode.
     * lowercase() uses the invariant locale, so keys do not change with the device language.
     */
    val key: String get() = name.lowercase()
}
