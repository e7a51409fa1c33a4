package com.example.voicewali.waliUserInterface.fragments.translations

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.waliUserInterface.activities.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import translate.LocalTranslateServer

/** Home's Translation tab, opened in MainActivity, translating through the local server. */
@RunWith(RobolectricTestRunner::class)
class TranslationTabTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        AppPreferences.instance = null
        LocalTranslateServer.start()
    }

    @After
    fun stop() {
        controller.destroy()
        LocalTranslateServer.stop()
        MapCache.cache.clear()
    }

    private fun openTab(): TranslationFragment {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2)
        ).setup()
        return waitFor { layOut(); controller.get().supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<TranslationFragment>()
            .firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The pagers make their pages once laid out, as on a screen. */
    private fun layOut() {
        val root = controller.get().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Runs the main looper while IO work (request, Room) finishes on its threads. */
    private fun <T : Any> waitFor(check: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("not reached")
    }

    private fun translate(fragment: TranslationFragment, text: String) {
        fragment.containerBinding.tvTextInput.setText(text)
        fragment.containerBinding.shimmerBuffer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun goodMorningIsTranslatedShownAndStoredThenMarkedFavourite() {
        val fragment = openTab()
        translate(fragment, "good morning")

        val shown = waitFor { fragment.nativeAdBinding.tvOutPutTextInput.text.toString().ifEmpty { null } }
        assertEquals("bueno mañana", shown)
        assertTrue(fragment.nativeAdBinding.root.parent === fragment.binding.Container)
        val dao = fragment.viewModel.repository.translationRecordDao
        val stored = runBlocking { dao.getAllTranslations().first() }.single()
        assertEquals(listOf("good morning", "bueno mañana", "en", "es"),
            listOf(stored.originalText, stored.translatedText, stored.sourceLanguageCode, stored.destinationLanguageCode))

        // the result panel's favourite control (TranslationClickListener2's favourite kind)
        fragment.nativeAdBinding.ibSpeak.performClick()
        waitFor { fragment.viewModel.currentRecord.value?.takeIf { it.isFavorite } }
        assertTrue(runBlocking { dao.getAllFavoriteItems(true).first() }.single().id == stored.id)
    }

    @Test
    fun emptyAndOverlongInputAreRefused() {
        val fragment = openTab()
        val refused = fragment.getString(app.ids.StringIds.no_text_to_translate)
        for (text in listOf("", "a".repeat(5001))) {
            translate(fragment, text)
            assertEquals(refused, ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, fragment.containerBinding.shimmerBuffer.visibility)
            assertEquals(View.GONE, fragment.containerBinding.flTranslated.visibility)
        }
        assertEquals(0, fragment.requestCount)
    }
}
