/*
 * Boots the app under Robolectric the way a device would and walks its first-run screens to home,
 * printing each screen's texts and saving a picture of it. walkHome resolves the launcher activity
 * from the manifest, then loops: it builds a screen, lets the main looper run until something
 * starts, shows the screen, acts on it through use, and follows the first started intent that
 * names a class. launch, online, idleUntil, show and STRAIGHT_HOME are also used by other tests.
 * launch drains pending starts before booting, so the list it returns holds only what this start
 * opened.
 */
package com.example.voicewali

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import adapters.LanguageItem
import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.models.LanguageSelection
import com.example.voicewali.R
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity
import com.example.voicewali.waliUserInterface.activities.IntoActivity
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import translate.LocalTranslateServer

/**
 * The start command (README): boots the app as Android would, the Application from the manifest,
 * then the launcher activity, and prints what the screen shows and which screen it opens next.
 * Run alone with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device is marked online before anything boots, because the splash waits on the
        // network check.
        online(app)
        // The translation endpoint's part, played on this machine.
        LocalTranslateServer.start()
        println("application: ${app.javaClass.name}")
        // walkHome returns null when the manifest has no launcher activity or the walk ends before
        // home; the test then stops without translating.
        val home = walkHome(app) ?: return
        // Home's Translate tab: a phrase translated by the translation server.
        home.binding.bottomNavigation.selectedItemId = R.id.navTranslation
        idle()
        // The tab switch runs on the main looper; single fails unless exactly one
        // TranslationFragment is attached.
        val page = home.supportFragmentManager.fragments.filterIsInstance<TranslationFragment>().single()
        page.containerBinding.tvTextInput.setText("good morning")
        tap(page.containerBinding.btnTranslate)
        val result = page.nativeAdBinding.tvOutPutTextInput
        // The first translation goes through its interstitial when one is loaded.
        for (i in 0..100) { if (result.text.isNotEmpty()) break; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        println("translated: ${result.text}")
    }

    companion object {
        /**
         * From the launcher as a device starts the app: each screen is shown, then used as the
         * user would, and the screen it opens comes next, until home shows (returned, still open).
         */
        fun walkHome(app: android.app.Application): MainActivity? {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // The first activity answering MAIN with the LAUNCHER category in this package is the
            // entry screen.
            val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            if (info == null) { println("no launcher activity in the manifest"); return null }
            // The loop runs while the next intent names a class; when a screen starts nothing with
            // a class, next becomes null and the walk ends with null.
            var next: Intent? = launch.setClassName(app, info.name)
            while (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                val controller = Robolectric.buildActivity(type, next).setup()
                val activity = controller.get()
                idle()
                if (activity is AppLanguageActivity) {
                    // The language list fills asynchronously: up to 201 rounds of 10 ms sleep plus
                    // an idle pass, waiting for at least one row before the screen is shown or
                    // used.
                    for (i in 0..200) { if (activity.mAdapter.itemCount > 0) break; Thread.sleep(10); idle() }
                }
                // The splash waits for the network check and the config it fetches; a tapped
                // navigation point may first show its interstitial.
                awaitNextScreen(app)
                show(activity)
                // Home ends the walk and is returned without being destroyed, so the caller can
                // keep driving it.
                if (activity is MainActivity) return activity
                use(activity)
                // This second wait covers screens started by the user's action rather than by the
                // screen's own start.
                awaitNextScreen(app)
                // Robolectric hands the started screens back newest first: printed in start order. The
                // first with a class is the screen's own route (the SDK's offer page or the system
                // settings open beside it).
                val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                started.forEach { println("opens: ${it.component?.className ?: it.action}") }
                if (started.isEmpty()) println("opens next: nothing yet")
                // Only the first intent in start order that names a class continues the walk;
                // intents carrying only an action are printed but not followed.
                next = started.firstOrNull { it.component != null }
                // The SDK's pages opened beside the route are shown too; the walk goes on along it.
                started.filter { it.component != null && it !== next }.forEach { showBeside(it) }
                // A screen that opened the next one goes away, as Android destroys it.
                if (next?.component != null) controller.destroy()
            }
            return null
        }

        /** What the user does on each first-run screen; the splash is only looked at. */
        private fun use(activity: Activity) {
            // Screens not matched here, such as the splash, get no input. IntoActivity gets one
            // tap of btnNext per layout, walking its pages to the end.
            when (activity) {
                is AppLanguageActivity -> {
                    // The first row whose language differs from the current one is picked, so the
                    // tap really changes the selection; first throws if every row matches.
                    val row = (0 until activity.mAdapter.itemCount).first {
                        ((activity.mAdapter.items[it] as LanguageItem).item as LanguageSelection).languageCode != activity.selectedLanguage
                    }
                    // A view holder exists only for rows that are laid out, so the picked row must
                    // be on screen or the !! fails.
                    tap(activity.binding.languageRcv.findViewHolderForAdapterPosition(row)!!.itemView)
                    println("picked: ${activity.selectedLanguage}")
                    tap(activity.binding.btnDone)
                }
                is IntoActivity -> repeat(activity.layouts.size) { tap(activity.binding.btnNext) }
                is WaliEnableSwitchActivity -> {
                    // After the button, the test plays the settings screen itself: the shadow's
                    // enabled list gets the keyboard, and the secure setting names it as the
                    // default.
                    tap(activity.binding.btnClick)
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val keyboard = ComponentName(activity, WaliKeyboardService::class.java)
                    // In the system settings: the keyboard switched on, then picked as the current one.
                    shadowOf(imm).setEnabledInputMethodInfoList(
                        listOf(InputMethodInfo(activity.packageName, keyboard.className, "Voice", null)))
                    Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.flattenToShortString())
                    // The focus change is delivered by hand, as a device does when the user comes
                    // back from the settings screen.
                    activity.onWindowFocusChanged(true)
                }
                is SugessionThemeActivity -> {
                    tap(activity.binding.lightThemeImage)
                    tap(activity.binding.btnContinue)
                }
            }
        }

        /** Shows a page opened beside the route once it has drawn its content, then closes it. */
        private fun showBeside(intent: Intent) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            // Twenty rounds of 10 ms real sleep and 100 ms of looper time, two simulated seconds
            // in all, let the page load its content before it is drawn.
            for (i in 0 until 20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            show(controller.get())
            controller.destroy()
        }

        /** Taps the view once the 500 ms click throttle has passed. */
        private fun tap(view: View) {
            // Idling a full second first, twice the throttle, also runs anything already due
            // before the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
            // Idles after the click so handlers it posted run before the next step.
            idle()
        }

        private fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Lets the main thread run for up to five seconds, until a screen is started. */
        private fun awaitNextScreen(app: android.app.Application) {
            for (i in 0 until 50) {
                // peek leaves the intent queued, unlike nextStartedActivity, so the caller still
                // collects it afterwards.
                if (shadowOf(app).peekNextStartedActivity() != null) return
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        /**
         * A start from the launcher (or a tapped notification of [notificationType]), as a device
         * makes it: the splash waits for the network check's config and opens its screens, then
         * goes away as Android destroys it. Returns what it opened in start order: its route
         * first, then the SDK's pages beside it.
         */
        fun launch(app: android.app.Application, notificationType: String? = null): List<Intent> {
            online(app)
            // Starts left over from earlier screens are drained, so the returned list holds only
            // what this launch opened.
            while (shadowOf(app).nextStartedActivity != null) continue
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Activity>
            // The notification type is passed as the NotificationType extra; a plain launcher
            // start puts it with a null value.
            val controller = Robolectric.buildActivity(type, launch.setClassName(app, name).putExtra("NotificationType", notificationType)).setup()
            val main = shadowOf(Looper.getMainLooper())
            // Waits for the first start, up to 501 rounds of an idle pass and 10 ms of sleep, then
            // gives 20 more rounds so starts that follow shortly after are caught too.
            for (i in 0..500) { main.idle(); if (shadowOf(app).peekNextStartedActivity() != null) break; Thread.sleep(10) }
            for (i in 0 until 20) { Thread.sleep(10); main.idle() }
            // The list is reversed into start order and the splash destroyed after collecting, so
            // the route comes first.
            return generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().also { controller.destroy() }
        }

        /** The console's part for a user past onboarding: a start goes straight home. */
        val STRAIGHT_HOME: Map<String, Any> = listOf("show_app_language", "show_instruction",
            "show_enable_screen", "show_suggestion_theme").associateWith { false }

        /** Runs the main looper until [done] holds, for up to five seconds. */
        fun idleUntil(done: () -> Boolean) {
            // The condition is checked after each idle, so one already true returns after a single
            // pass; on timeout it returns silently and leaves the failure to the caller's
            // assertion.
            for (i in 0..500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        }

        /** The device's part: its active network has internet, as the app's network check asks. */
        fun online(context: Context) {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A Wi-Fi capability set that includes internet is attached to the currently active
            // network, so a query of the active network's capabilities finds internet.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** Prints the visible texts of the activity's window and writes it as a PNG under target/. */
        fun show(activity: Activity) {
            val root = activity.window.decorView
            // Measured and laid out at a fixed 1080 by 1920, matching the bitmap drawn into below.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            println("screen: ${activity.javaClass.simpleName}")
            texts(root).forEach { println("  | $it") }
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // One file per activity class, so a later show of the same class overwrites the
            // earlier picture; the relative path resolves against the working directory.
            val file = File("target/screen-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath}")
        }

        /**
         * Depth-first over visible views, so texts print in child order; a hidden group hides all
         * its descendants and blank texts are skipped. EditText and Button are TextViews, so their
         * text is included as well.
         */
        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
