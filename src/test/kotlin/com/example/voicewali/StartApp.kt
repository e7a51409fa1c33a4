package com.example.voicewali

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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
        println("application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        if (info == null) { println("no launcher activity in the manifest"); return }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch.setClassName(app, info.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(activity)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        started.forEach { println("opens: ${it.component?.className}") }
        val next = started.lastOrNull()
        if (next == null) println("opens next: nothing yet")
        if (next?.component == null) return
        @Suppress("UNCHECKED_CAST")
        val nextType = Class.forName(next.component!!.className) as Class<out Activity>
        show(Robolectric.buildActivity(nextType, next).setup().get())
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** Prints the visible texts of the activity's window and writes it as a PNG under target/. */
        fun show(activity: Activity) {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            println("screen: ${activity.javaClass.simpleName}")
            texts(root).forEach { println("  | $it") }
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screen-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath}")
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
