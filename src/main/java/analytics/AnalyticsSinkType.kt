/*
 * Two constants, EVENT_LOGGER and JEDY_WORKER, in declaration order.
 */
package analytics

/**
 * The sinks AnalyticsManager can send to, named in the analytics_providers config value.
 */
enum class AnalyticsSinkType {
    EVENT_LOGGER,
    JEDY_WORKER
}
