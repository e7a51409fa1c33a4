/*
 * Holds the app's stored settings and counters as one immutable, serializable value: launch
 * timestamps, offer-page and rating state, session counters, a messaging token, flags and two
 * optional configs. Every date-time field is encoded through LocalDateTimeSerializer.
 */
package com.zendavia.jedy_core_sdk.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/**
 * Every field has a default, so kotlinx.serialization fills in any field missing from stored data.
 * offerPageLastLaunchTime's default, LocalDateTime.now(), is evaluated each time an instance is
 * built. offerOneTimeStartSessionCounter starts at 1, while the other counters start at 0.
 */
@Serializable
@Keep
data class Preferences(
    //Common
    @Serializable(with = LocalDateTimeSerializer::class)
    val appFirstLaunchTime: LocalDateTime? = null,

    //Offer
    @Serializable(with = LocalDateTimeSerializer::class)
    val offerPageLastLaunchTime: LocalDateTime = LocalDateTime.now(),
    val userStatus: UserStatus = UserStatus.FREE,
    val firstOfferLaunch: Boolean = true,
    val homeActivityLaunched: Boolean = false,

    val isNewUser: Boolean? = null,

    val offerPageLaunchCountDayOne: Int = 0,
    val offerPageLaunchCountDayTwo: Int = 0,
    val offerPageLaunchCountDayThree: Int = 0,

    //RateUs
    val displayRateUsSessionCounter: Int = 0,
    val userRating: UserRating = UserRating.UNKNOWN,

    //One Time
    val offerOneTimeStartSessionCounter: Int = 1,
    @Serializable(with = LocalDateTimeSerializer::class)
    val offerOneTimeEndTime: LocalDateTime? = null,

    //Interstitial
    @Serializable(with = LocalDateTimeSerializer::class)
    val interstitialLastTimeShown: LocalDateTime? = null,

    //HappyMoment
    val happyMomentSessionCounter: Int = 0,
    val rateDialogWasShown: Boolean = false,

    //Deferred Rout
    val postponedLaunchRoutSessions: Int = 0,

    //Fcm
    val fcmToken: String? = null,

    //Flags
    val secondFlag: Boolean = false,
    val resetFlag: Boolean = true,

    //Configs
    val primaryConfig: PrimaryConfig? = null,
    val secondaryConfig: SecondaryConfig? = null
)
