package com.example.voicewali.waliUserInterface.fragments.themeFragments

import adapters.ListItem
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import app.ids.DrawableRes
import app.keyboard.AppPreferences
import app.support.MapCache
import app.ui.ThemeViewHolder
import com.example.voicewali.StartKeyboard
import com.example.voicewali.models.MyThemeModel
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.ClickThrottle
import java.time.Duration

/** The themes page in home: a tapped card becomes the keyboard's theme, which the keyboard then shows. */
@RunWith(RobolectricTestRunner::class)
class AllThemesFragmentTest {
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var keyboard: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        ClickThrottle.lastClickTime = 0
    }

    @After
    fun clear() {
        keyboard?.controller?.destroy()
        AppPreferences.instance = null
        MapCache.cache.clear()
    }

    private fun stored() = AppPreferences(app).preferences

    private fun ThemeViewHolder.checked() = binding.dImgtrSelected.visibility == View.VISIBLE

    @Test
    fun tappedGradientThemeIsSavedCheckedAndShownByTheKeyboard() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<AllThemesFragment>().single()
        val list = page.binding!!.rcTheme
        val rows = page.themeAdapter!!.items.map { (it as? ListItem)?.item as? MyThemeModel }
        val gradient = rows.indexOfFirst { it?.fragmentString == "GradientFragment" && it.themeId == 2 }
        val solid = rows.indexOfFirst { it?.fragmentString == "SolidFragment" && it.themeId == 0 }
        fun holder(row: Int): ThemeViewHolder {
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.get().window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            return list.findViewHolderForAdapterPosition(row) as ThemeViewHolder
        }
        assertTrue(holder(solid).checked())

        holder(gradient).binding.sldItem.performClick()

        assertEquals(2, stored().getInt("WaliSelectedTheme", -1))
        assertEquals("GradientFragment", stored().getString("WaliSelectedFragment", null))
        assertTrue(holder(gradient).checked())
        assertTrue(!holder(solid).checked())
        controller.destroy()

        keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE)
        assertEquals(DrawableRes.bg_gradient_3, shadowOf(keyboard!!.service.inputView!!.background).createdFromResId)
    }

    @Test
    fun themeTryOutAppliesItsTheme() {
        val intent = Intent(app, ThemeCheckingActivity::class.java).putExtra("themeId", 4).putExtra("fragmentString", "GradientFragment")
        val controller = Robolectric.buildActivity(ThemeCheckingActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(activity.binding.mainTv.hasFocus())

        activity.binding.btnApply.performClick()

        assertEquals(4, stored().getInt("WaliSelectedTheme", -1))
        assertEquals("GradientFragment", stored().getString("WaliSelectedFragment", null))
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
