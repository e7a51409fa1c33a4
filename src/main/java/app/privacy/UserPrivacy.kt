package app.privacy

import kotlinx.serialization.Serializable

/**
 * 用户隐私选项
 */
@Serializable
data class UserPrivacy(
    val gdpr: GdprConsent? = null,

    val iab: IabConsent? = null
)
