// Stand-in for the logger (SdkLogger) of the outside analytics SDK behind the JEDY_WORKER sink;
// that SDK is not served here.
package sdk.analytics.core

object SdkLogger {
    @JvmStatic
    fun get(): SdkLogger = this
}
