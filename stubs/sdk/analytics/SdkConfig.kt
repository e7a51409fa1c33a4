// Stand-in for the setup API (SdkConfig) of the outside analytics SDK that the JEDY_WORKER sink
// reports to; that SDK is not served here.
package sdk.analytics

class SdkConfig(val appId: String, val apiKey: String) {
    companion object {
        @JvmStatic
        fun buildOptions(config: SdkConfig): Map<String, String> =
            mapOf("appId" to config.appId, "apiKey" to config.apiKey)
    }
}
