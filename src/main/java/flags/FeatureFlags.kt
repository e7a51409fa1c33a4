package flags

/**
 * Whether the runtime has java.lang.ClassValue, so per-class caches may use it (not on Android).
 */
object FeatureFlags {
    @JvmField
    val enabled: Boolean = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (_: Throwable) {
        false
    }
}
