/*
 * `LambdaDispatch` is one function object that picks its behaviour from the integer `kind` fixed
 * at construction. The argument arrives untyped and each branch casts it to what that kind
 * expects, so a wrong argument throws `ClassCastException`. The branches cover activity and
 * fragment tracking, remote config settings and fetch errors, Ktor client setup, serializer
 * lookups, and keyboard popup button handlers. Kind 6 builds its client config by creating further
 * instances with kinds 7 to 11.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.bundle.serializers.SparseArraySerializer
import app.ads.manager.AdsManager
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.RecognitionPopup
import keyboard.AdsSdkInitializer

/**
 * Unknown kinds fall to the `else` branch, which only casts the argument to `Boolean` and returns
 * `Unit`.
 */
@OptIn(InternalSerializationApi::class)
class LambdaDispatch(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch returns `Unit` unless it produces a value. Kinds 4, 5, 14, 15, 27 and 28 return
     * values.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // Kind 0 always stores the activity as the current one. It requests consent only on
            // the first pass, before initialization, for an `AppCompatActivity` still in
            // `CREATED`.
            0 -> run {
                val activity = p as Activity
                AnalyticsManager.currentActivity = WeakReference(activity)
                if (!AnalyticsManager.initialized && activity is AppCompatActivity) {
                    if (activity.lifecycle.currentState == Lifecycle.State.CREATED) {
                        // The returned instance is discarded here.
                        OfferPageDataSource.getInstance(activity)
                        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val name = activityManager.appTasks
                            .firstOrNull()?.taskInfo?.topActivity?.className
                        val excluded = OfferPageDataSource.isExcludedActivity(activity, name)
                        val usingKbd = OfferPageDataSource.isKeyboardEnabled(activity)
                        // Only when the top activity isn't excluded and the keyboard isn't in use
                        if (!excluded && !usingKbd) {
                            AdsManager.requestConsent(activity) { ConfigLambda(0).invoke() }
                        }
                    }
                }
                Unit
            }
            1 -> run {
                val fragment = p as Fragment?
                AnalyticsManager.observerReference = if (fragment != null) WeakReference(fragment) else null
                Unit
            }
            2 -> run {
                // Kind 2 sets remote config to fetch at most once every 3600 seconds, with each
                // fetch timing out after 5 seconds.
                val builder = p as FirebaseRemoteConfigSettings.Builder
                builder.minimumFetchIntervalInSeconds = 3600
                builder.fetchTimeoutInSeconds = 5
                Unit
            }
            // Kind 3 logs a fetch failure and records the `remote_config_error_app` event. Kind 12
            // does the same but records `remote_config_error`.
            3 -> run {
                val e = p as Exception
                val t = "RemoteConfig"
                val m = "Config fetch failed"
                Log.e(t, m, e)
                val logger = AnalyticsHolder.instance
                logger.logEvent("remote_config_error_app")
                logger.log("Remote config fetched successfully")
                Unit
            }
            // Kind 4 returns the argument cast to `String`. Kind 5 reports whether the argument is
            // null.
            4 -> p as String
            5 -> p == null
            // Kind 6 installs content negotiation, logging, timeouts, default request headers and
            // engine settings, in that order. Setting `expectSuccess` makes Ktor throw for non-2xx
            // responses instead of returning them.
            6 -> run {
                val config = p as HttpClientConfig<CIOEngineConfig>
                config.install(ContentNegotiation) { LambdaDispatch(7).invoke(this) }
                config.install(Logging) { LambdaDispatch(8).invoke(this) }
                config.install(HttpTimeout) { LambdaDispatch(9).invoke(this) }
                config.defaultRequest { LambdaDispatch(10).invoke(this) }
                config.engine { LambdaDispatch(11).invoke(this) }
                config.expectSuccess = true
                Unit
            }
            7 -> run {
                val c = p as ContentNegotiation.Config
                c.json()
                Unit
            }
            8 -> run {
                val l = p as Logging.Config
                l.level = LogLevel.INFO
                Unit
            }
            // Kind 9 sets the timeouts: 15 s for the whole request, 10 s to connect, and 20 s
            // between socket packets.
            9 -> run {
                val t = p as HttpTimeout.HttpTimeoutCapabilityConfiguration
                t.requestTimeoutMillis = 15000L
                t.connectTimeoutMillis = 10000L
                t.socketTimeoutMillis = 20000L
                Unit
            }
            // Kind 10 adds a JSON content type and a user agent to every request made by the
            // client.
            10 -> run {
                val r = p as DefaultRequest.DefaultRequestBuilder
                r.header(HttpHeaders.ContentType, ContentType.Application.Json)
                r.header(HttpHeaders.UserAgent, "MyApp/1.0")
                Unit
            }
            11 -> run {
                val e = p as CIOEngineConfig
                e.pipelining = true
                Unit
            }
            12 -> run {
                val e = p as Exception
                val t = "RemoteConfig"
                val m = "Config fetch failed"
                Log.e(t, m, e)
                val logger = AnalyticsHolder.instance
                logger.logEvent("remote_config_error")
                logger.log("Remote config fetched successfully")
                Unit
            }
            // Kind 13 appends a different user agent value to whatever headers builder it
            // receives.
            13 -> run {
                val b = p as HeadersBuilder
                b.append(HttpHeaders.UserAgent, "Mozilla/5.0")
                Unit
            }
            14 -> run {
                val type = p as KClass<*>
                // The type's own serializer, or null for a type that is not serializable.
                type.serializerOrNull()
            }
            15 -> run {
                val type = p as KClass<*>
                // Same lookup as kind 14, but the found serializer is made nullable.
                type.serializerOrNull()?.nullable
            }
            // Kinds 16 to 18 send codes 46, 44 and 32 through the emoji popup's keyboard state.
            // Kinds 21 to 23 send the same three codes through the recognition popup handlers.
            // Each does nothing when its handler is null.
            16 -> run {
                p as View
                EmojiPickerPopup.keyboardState?.let { it.service.handleCharacter(46) }
                Unit
            }
            // Kind 17 sends code 44 through the emoji popup's keyboard state, or does nothing
            // while that state is null.
            17 -> run {
                p as View
                EmojiPickerPopup.keyboardState?.let { it.service.handleCharacter(44) }
                Unit
            }
            // Kind 18 sends code 32 through the emoji popup's keyboard state, or does nothing
            // while that state is null.
            18 -> run {
                p as View
                EmojiPickerPopup.keyboardState?.let { it.service.handleCharacter(32) }
                Unit
            }
            // Kind 19 updates shift from the field text, then deletes one character only if the
            // field is non-empty. For example, with text "ab" and no caps lock, shift turns off
            // and one backspace is sent.
            19 -> run {
                p as View
                RecognitionPopup.backspaceHandler?.let { r ->
                    val service = r.service
                    try {
                        // A null extracted text or a null input connection throws here. The outer
                        // catches then still send a backspace.
                        val fieldText = service.currentInputConnection.getExtractedText(ExtractedTextRequest(), 0).text.toString()
                        val isEmpty = fieldText.isEmpty()
                        // Shift stays on only while the field is empty, unless caps lock is set
                        if (!service.shiftLocked) {
                            if (!isEmpty) {
                                try {
                                    service.keyboardView!!.setShifted(false)
                                } catch (ex: NullPointerException) {
                                    service.keyboardView!!.setShifted(true)
                                } catch (ex: Exception) {
                                    service.keyboardView!!.setShifted(true)
                                }
                            } else {
                                service.keyboardView!!.setShifted(true)
                            }
                        }
                        if (!fieldText.isEmpty()) {
                            service.handleBackspace()
                        }
                    } catch (ex: NullPointerException) {
                        service.handleBackspace()
                    } catch (ex: Exception) {
                        service.handleBackspace()
                    }
                }
                Unit
            }
            // Kind 20 starts voice recognition when `RECORD_AUDIO` is already granted. Otherwise
            // it opens the permission activity with the `call` extra set to `service`.
            20 -> run {
                p as View
                RecognitionPopup.micHandler?.let { o ->
                    val arr = arrayOf("android.permission.RECORD_AUDIO")
                    val svc = o.service
                    // A null editor package name or a failed activity start throws here, and the
                    // empty catch below swallows it, so nothing happens on this tap.
                    if (!AdsSdkInitializer.hasPermissions(svc, arr)) {
                        try {
                            val packageName = svc.currentInputEditorInfo.packageName!!
                            val isOwn = packageName.isNotEmpty() && packageName == svc.packageName
                            // Outside this app's own editor the permission screen starts a fresh task
                            if (!isOwn) {
                                val i = Intent(svc, PermissionWaliActivity::class.java)
                                // `FLAG_ACTIVITY_NEW_TASK` is required to start an activity from
                                // the service context. `FLAG_ACTIVITY_CLEAR_TASK` additionally
                                // clears any existing task for the activity.
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                Log.d("Check___________", "Running One: 1")
                                i.putExtra("call", "service")
                                svc.startActivity(i)
                            } else {
                                val i = Intent(svc, PermissionWaliActivity::class.java)
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                Log.d("Check___________", "Running One: 1")
                                i.putExtra("call", "service")
                                svc.startActivity(i)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        svc.startVoiceRecognition()
                    }
                }
                Unit
            }
            // Kind 21 sends code 46 through the recognition popup's dot handler, or does nothing
            // while that handler is null.
            21 -> run {
                p as View
                RecognitionPopup.dotHandler?.let { it.service.handleCharacter(46) }
                Unit
            }
            // Kind 22 sends code 44 through the recognition popup's comma handler, or does nothing
            // while that handler is null.
            22 -> run {
                p as View
                RecognitionPopup.commaHandler?.let { it.service.handleCharacter(44) }
                Unit
            }
            // Kind 23 sends code 32 through the recognition popup's space handler, or does nothing
            // while that handler is null.
            23 -> run {
                p as View
                RecognitionPopup.spaceHandler?.let { it.service.handleCharacter(32) }
                Unit
            }
            // Kinds 24 and 25 only check the builder type and add no elements, so the descriptor
            // they build has none.
            24 -> run {
                p as ClassSerialDescriptorBuilder
                Unit
            }
            25 -> run {
                p as ClassSerialDescriptorBuilder
                Unit
            }
            // Kind 26 declares five named elements. Each descriptor is built lazily from a
            // `ConfigLambda` instance, numbered 5 to 9 in element order.
            26 -> run {
                val b = p as ClassSerialDescriptorBuilder
                b.element("JsonPrimitive", DeferredDescriptor(ConfigLambda(5)))
                b.element("JsonNull", DeferredDescriptor(ConfigLambda(6)))
                b.element("JsonLiteral", DeferredDescriptor(ConfigLambda(7)))
                b.element("JsonObject", DeferredDescriptor(ConfigLambda(8)))
                b.element("JsonArray", DeferredDescriptor(ConfigLambda(9)))
                Unit
            }
            // Kind 27 renders one map entry as a JSON member. The key is quoted through
            // `JsonPrimitive`, while the value is inserted via its `toString` unquoted. For
            // example, the entry `"a"` to `1` gives `"a":1`. A non-`String` key throws.
            27 -> run {
                val (key, value) = p as Map.Entry<*, *>
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key as String).toString())
                builder.append(':').append(value).toString()
            }
            28 -> run {
                // Kind 28 uses only the first list element as the element serializer. An empty
                // list throws `NoSuchElementException`.
                val list = p as List<*>
                SparseArraySerializer(list.first() as KSerializer<*>)
            }
            else -> run {
                p as Boolean
                Unit
            }
        }
    }
}
