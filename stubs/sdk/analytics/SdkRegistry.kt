// Stand-in for the client registry (SdkRegistry) of the outside analytics SDK behind the
// JEDY_WORKER sink; that SDK is not served here.
package sdk.analytics

import sdk.analytics.core.SdkClient

object SdkRegistry {
    @Volatile
    var client: SdkClient? = null

    @Volatile
    var wasInitialized: Boolean = false
}
