/*
 * Sends analytics events to a set of sinks built from the requested sink types. Construction
 * creates one sink per distinct type and sets up the SDK client for the worker sink. logEvent and
 * logParamEvent send to all sinks concurrently and suspend until every sink finishes. The
 * companion's track sends without waiting, on the manager's own scope, and reaches the manager
 * only through INSTANCE, which must be set first.
 */
package analytics

import android.os.Bundle
import android.util.Log

import app.analytics2.EventLogger
import app.jedy.JedyAnalyticsSink

import com.example.voicewali.AndroidApplicationClass

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import sdk.analytics.SdkConfig
import sdk.analytics.SdkRegistry
import sdk.analytics.core.SdkClient
import sdk.analytics.core.SdkEnvironment
import sdk.analytics.core.SdkLogger

class AnalyticsManager(app: AndroidApplicationClass, sinkTypes: ArrayList<AnalyticsSinkType>) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs on this scope.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val adapters: ArrayList<AnalyticsSink> = ArrayList()

    init {
        // toSet drops duplicate types, so each type yields at most one sink.
        for (type in sinkTypes.toSet()) {
            val adapter = when (type) {
                AnalyticsSinkType.EVENT_LOGGER -> EventLogger()
                AnalyticsSinkType.JEDY_WORKER -> {
                    val adapter = JedyAnalyticsSink()
                    val config = SdkConfig(
                        "YOUR_APP_ID",
                        "YOUR_API_KEY"
                    )
                    // Sets up the SDK client, remembering whether one already existed
                    try {
                        val apiKey = config.apiKey
                        // Records whether a client existed before this one replaces it.
                        SdkRegistry.wasInitialized = SdkRegistry.client != null
                        // Only a key ending in "_sl" is copied into SdkEnvironment.
                        if (apiKey.endsWith("_sl")) {
                            SdkEnvironment.apiKey = apiKey
                        }
                        SdkRegistry.client = SdkClient.create(app, SdkConfig.buildOptions(config))
                        if (SdkRegistry.wasInitialized) {
                            SdkLogger.get()
                        }
                    } catch (e: IOException) {
                        SdkEnvironment.report(e)
                        SdkRegistry.client = null
                    } catch (e: Throwable) {
                        SdkEnvironment.report(e)
                    }
                    adapter
                }
            }

            adapters.add(adapter)
        }

    }

    /**
     * Sends the event with its parameters to every sink and returns once all have taken it.
     */
    suspend fun logEvent(eventName: String?, bundle: Bundle?) {
        // A null event name makes the call a no-op, and a null bundle is replaced by an empty one.
        if (eventName == null) return
        coroutineScope { trackBundle(this@AnalyticsManager, eventName, bundle ?: Bundle()) }
    }

    /**
     * Sends the event with one parameter to every sink and returns once all have taken it.
     */
    suspend fun logParamEvent(eventName: String?, paramName: String?, paramValue: String) {
        if (eventName == null) return
        coroutineScope {
            // Each sink runs in its own async. awaitAll rethrows the first failure, and
            // coroutineScope then cancels the remaining sinks.
            adapters.map { adapter ->
                async { adapter.logParamEvent(eventName, paramName, paramValue) }
            }.awaitAll()
        }
    }

    companion object {
        /**
         * Volatile makes an instance set on one thread visible to track calls on others.
         */
        @Volatile
        @JvmField
        var INSTANCE: AnalyticsManager? = null

        val instance: AnalyticsManager?
            get() = INSTANCE

        fun track(eventName: String, stringValue: String) {
            // Reads the field once, so a concurrent reset cannot change the instance used below.
            val instance = INSTANCE
            instance?.let {
                // launch returns at once, so callers never wait for the sinks or see their
                // exceptions.
                it.scope.launch {
                    it.adapters.map { adapter ->
                        async {
                            adapter.track(eventName, stringValue)
                        }
                    }.awaitAll()
                }
            } ?: run {
                Log.e(
                    "AnalyticsManager",
                    "Manager was not initialized. Please call AnalyticsManager.init() method in your Application class"
                )
            }
        }
    }
}
