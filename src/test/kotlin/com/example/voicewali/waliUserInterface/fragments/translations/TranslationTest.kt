/*
 * Robolectric tests of home's Translate page against a local translation server that answers from
 * a word list: the Translation tab's result, its controls and refusals, History and Favourites
 * rows, the language picker and Conversation. home opens MainActivity on the Translate page, tab
 * switches its pager, and idle and waitFor run the looper, move the clock and lay the window out
 * at 1080 by 1920 so lists bind their rows. Every activity built goes into controllers, which
 * teardown destroys before stopping the server and clearing ad and config statics. Records are
 * read straight from the DAO flows.
 */
package com.example.voicewali.waliUserInterface.fragments.translations

import com.example.voicewali.StartApp
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.Manifest
import android.os.Looper
import android.speech.RecognizerIntent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.keyboard.AppPreferences
import app.ads.view.TranslationItemBinding
import app.ui.FavouriteHolder
import app.ui.TranslationHolder
import androidx.recyclerview.widget.RecyclerView
import app.support.MapCache
import app.ids.ViewIds
import com.example.voicewali.R
import com.example.voicewali.room.entity.TranslationRecord
import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.voicewali.waliUserInterface.fragments.HomeTranslationFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import translate.LocalTranslateServer
import util.ClickThrottle
import java.time.Duration

/** Home's Translate page: its Translation tab against the local word-list server, Conversation, History and Favourites. */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every activity built is added here so teardown destroys them all; the reopening test removes
     * and destroys the first itself.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun fresh() {
        AppPreferences.instance = null
        MapCache.cache.clear()
        ClickThrottle.lastClickTime = 0L
        // The server runs for each test and is stopped in clear.
        LocalTranslateServer.start()
    }

    @After
    fun clear() {
        controllers.forEach { it.destroy() }
        LocalTranslateServer.stop()
        AdManager.dialog = null
        AdManager.instance = null
        AdManager.currentActivity = null
        MapCache.cache.clear()
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    /**
     * Runs queued tasks, lays the window out at 1080 by 1920 so lists bind their rows, then runs
     * what the layout posted.
     */
    private fun idle(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(activity: Activity, check: () -> Boolean) {
        // Ten seconds of wall time; each round sleeps 20 ms, moves the looper 100 ms and lays the
        // window out again.
        val end = System.currentTimeMillis() + 10_000
        // The clock moves too: a loaded interstitial comes before the first translation.
        while (!check() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle(activity) }
        assertTrue(check())
    }

    /** Home opened on the Translate page; the tabs' fragment of the given type. */
    private fun <T> home(type: Class<T>): Pair<MainActivity, T> {
        val c = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2)).setup()
        controllers.add(c)
        val activity = c.get()
        idle(activity)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    /**
     * Blocks for the first value the DAO's flow emits, the records stored at that moment.
     */
    private fun TranslationFragment.records(): List<TranslationRecord> =
        runBlocking { viewModel.repository.translationRecordDao.getAllTranslations().first() }

    @Test
    fun translatesThroughTheServerStoresAndMarksFavourite() {
        // From the launcher: the splash gets the config, its translation ad gap among it, and with
        // the first-run screens off opens home, where the user picks the Translate tab.
        FirebaseRemoteConfig.getInstance().setConsoleValues(listOf("show_app_language", "show_instruction",
            "show_enable_screen", "show_suggestion_theme").associateWith { false })
        // Registers the config and network state for the splash.
        StartApp.online(app)
        val splash = Robolectric.buildActivity(WaliStartingActivity::class.java).setup().also { controllers.add(it) }
        // Waits until the splash starts its next screen; the last started intent is the route it
        // chose, with which home is built.
        waitFor(splash.get()) { shadowOf(app).peekNextStartedActivity() != null }
        val route = generateSequence { shadowOf(app).nextStartedActivity }.last()
        val activity = Robolectric.buildActivity(MainActivity::class.java, route).setup().also { controllers.add(it) }.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navTranslation
        idle(activity)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TranslationFragment>().single()
        fragment.containerBinding.tvTextInput.setText("good morning")
        fragment.containerBinding.btnTranslate.performClick()
        // The word list turns "good" into "bueno" and "morning" into "mañana", word by word.
        waitFor(activity) { fragment.nativeAdBinding.tvOutPutTextInput.text.toString() == "bueno mañana" }
        assertTrue(fragment.nativeAdBinding.root.isShown)
        // Exactly one record is stored, with English as source and Spanish as destination.
        val record = fragment.records().single()
        assertEquals(listOf("good morning", "bueno mañana", "en", "es"),
            listOf(record.originalText, record.translatedText, record.sourceLanguageCode, record.destinationLanguageCode))

        fragment.nativeAdBinding.imgFavourite.performClick()
        // The heart's tap sets the record's favourite flag and also stores a row in the favourites
        // table.
        waitFor(activity) { fragment.records().single().isFavorite }
        val favourites = runBlocking { fragment.viewModel.repository.favouriteTranslationDao.getAllFavourites().first() }
        assertEquals("bueno mañana", favourites.single().translatedText)
    }

    /** Translates [text] from the Translation tab as a user types and taps Translate. */
    private fun translate(activity: MainActivity, fragment: TranslationFragment, text: String, result: String) {
        fragment.containerBinding.tvTextInput.setText(text)
        fragment.containerBinding.btnTranslate.performClick()
        waitFor(activity) { fragment.nativeAdBinding.tvOutPutTextInput.text.toString() == result }
    }

    /**
     * Depth first, a view before its children, skipping any hidden subtree: a shown layout holding
     * a shown TextView gives [layout, textView].
     */
    private fun View.shownViews(): List<View> = if (!isShown) emptyList()
        else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownViews() } } ?: emptyList())

    /** The word a control shows: its own text, or the text inside it. */
    private fun View.word(): String? = (this as? TextView)?.text?.toString()
        ?: (this as? ViewGroup)?.shownViews()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()

    /** The shown control of the translation result that says [word]. */
    private fun TranslationFragment.control(word: String): View =
        nativeAdBinding.root.shownViews().single { it.hasOnClickListeners() && it.word() == word }

    @Test
    fun textWithAnAmpersandOrAHashIsTranslatedWhole() {
        val (activity, fragment) = home(TranslationFragment::class.java)
        // "good & morning" comes back as "bueno & mañana", so the words on both sides of the
        // symbol are translated and the text is not cut at the ampersand or the hash.
        translate(activity, fragment, "good & morning", "bueno & mañana")
        translate(activity, fragment, "good #1", "bueno #1")
    }

    @Test
    fun copyPutsTheShownTranslationOnTheClipboard() {
        val (activity, fragment) = home(TranslationFragment::class.java)
        translate(activity, fragment, "good morning", "bueno mañana")
        fragment.control("Copy").performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clipboard holds the translated text, not the source.
        assertEquals("bueno mañana", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resultShowsJustTheWiredControlsEachSayingWhatItDoes() {
        val (activity, fragment) = home(TranslationFragment::class.java)
        translate(activity, fragment, "good morning", "bueno mañana")
        val shown = fragment.nativeAdBinding.root.shownViews()
        // Nothing shown looks like a control without being one.
        assertTrue(shown.filter { it is ImageView || it is Button }.all { it.hasOnClickListeners() })
        // Clickable controls in view order: Speak for the source, Speak for the result, Copy,
        // Share, the heart, which says nothing and so is null, and Translate.
        assertEquals(listOf("Back", "Speak", "Speak", "Copy", "Share", null, app.getString(R.string.translate)),
            shown.filter { it.hasOnClickListeners() }.map { it.word() })
        // The heart's word stands beside it.
        assertEquals("Favourite", shown[shown.indexOf(fragment.nativeAdBinding.imgFavourite) + 1].word())

        val speak = shown.filter { it.hasOnClickListeners() && it.word() == "Speak" }
        // The device's speech engine: bound, with English and Spanish voices.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        listOf("en", "es").forEach { ShadowTextToSpeech.addLanguageAvailability(java.util.Locale(it)) }
        tts.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        speak[0].performClick()
        // The first Speak reads the source text, the second the translation.
        assertEquals("good morning", tts.lastSpokenText)
        speak[1].performClick()
        assertEquals("bueno mañana", tts.lastSpokenText)
        fragment.control("Share").performClick()
        // Share starts a chooser whose wrapped intent carries the translation as EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("bueno mañana", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        fragment.control("Back").performClick()
        idle(activity)
        // Back returns to the input with the typed text still in place.
        assertTrue(fragment.containerBinding.tvTextInput.isShown)
        assertEquals("good morning", fragment.containerBinding.tvTextInput.text.toString())
    }

    @Test
    fun emptyAndOverlongInputAreRefused() {
        val (activity, fragment) = home(TranslationFragment::class.java)
        // An empty text and one of 5001 characters are refused alike, with the same toast and no
        // result panel.
        for (text in listOf("", "a".repeat(5001))) {
            fragment.containerBinding.tvTextInput.setText(text)
            fragment.containerBinding.btnTranslate.performClick()
            idle(activity)
            assertEquals(app.getString(R.string.no_text_to_translate), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, fragment.containerBinding.flTranslated.visibility)
        }
        // No current record and nothing stored after both refusals.
        assertNull(fragment.viewModel.currentRecord.value)
        assertTrue(fragment.records().isEmpty())
    }

    /** Switches home's Translate page to the given tab. */
    private fun MainActivity.tab(page: Int) {
        supportFragmentManager.fragments.filterIsInstance<HomeTranslationFragment>().single().binding!!.viewPager.currentItem = page
        idle(this)
    }

    /**
     * Both holder types expose the same row binding; any other holder type throws at the cast.
     */
    private fun RecyclerView.row(position: Int): TranslationItemBinding = when (val holder = findViewHolderForAdapterPosition(position)) {
        is TranslationHolder -> holder.binding
        else -> (holder as FavouriteHolder).binding
    }

    /**
     * Waits for the list to hold count rows, then returns it.
     */
    private fun HistoryFragment.rows(activity: MainActivity, count: Int): RecyclerView {
        val list = binding!!.historyList
        waitFor(activity) { list.adapter!!.itemCount == count }
        return list
    }

    /** The colour at the middle of the heart a row shows. */
    private fun TranslationItemBinding.heart(): Int? {
        val drawable = (favouriteIcon as ImageView).drawable ?: return null
        val bitmap = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 24, 24)
        drawable.draw(android.graphics.Canvas(bitmap))
        return bitmap.getPixel(12, 12)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun historyRowsShowTheHeartByTheRecordsFlagAndTheActionIconDeletesTheRecord() {
        val (activity, translation) = home(TranslationFragment::class.java)
        activity.tab(2)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        // The list is seen empty first, so the count of 2 below comes only from these inserts.
        page.rows(activity, 0)
        runBlocking {
            // createdAt sets the order: water, at 2, lists above hello, at 1.
            translation.viewModel.repository.translationRecordDao.insert(TranslationRecord(0, "hello", "hola", "en", "es", isFavorite = true, createdAt = 1L))
            translation.viewModel.repository.translationRecordDao.insert(TranslationRecord(0, "water", "agua", "en", "es", createdAt = 2L))
        }
        val history = page.rows(activity, 2)
        // Expected colours: grey for an ordinary heart, red for a favourite, so row 0, agua, is
        // grey and row 1, hola, is red.
        val red = 0xFFE53935.toInt()
        val grey = 0xFF9E9E9E.toInt()
        waitFor(activity) { history.row(0).heart() == grey && history.row(1).heart() == red }
        assertEquals(listOf("agua", "hola"), (0..1).map { history.row(it).translatedText.text.toString() })
        // A hidden label yields the text "null", which fails the comparison.
        assertEquals("Delete", history.row(0).actionLabel.takeIf { it.isShown }?.text.toString())

        // The action icon of row 0 deletes agua, leaving hola as the only record.
        history.row(0).actionIcon.performClick()
        page.rows(activity, 1)
        assertEquals(listOf("hola"), translation.records().map { it.translatedText })
    }

    @Test
    fun historyHeartMovesARecordIntoFavouritesAndFavouritesHeartTakesItBack() {
        val (activity, translation) = home(TranslationFragment::class.java)
        val repository = translation.viewModel.repository
        runBlocking {
            repository.translationRecordDao.insert(TranslationRecord(0, "hello", "hola", "en", "es", createdAt = 1L))
            repository.translationRecordDao.insert(TranslationRecord(0, "water", "agua", "en", "es", createdAt = 2L))
        }
        activity.tab(2)
        val history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().binding!!.historyList
        waitFor(activity) { history.adapter!!.itemCount == 2 }
        assertEquals(listOf("agua", "hola"), (0..1).map { history.row(it).translatedText.text.toString() })

        // Row 1 is hola, since newer records list first.
        history.row(1).favouriteIcon.performClick()
        waitFor(activity) { translation.records().single { it.translatedText == "hola" }.isFavorite }
        activity.tab(3)
        val favourites = activity.supportFragmentManager.fragments.filterIsInstance<FavouriteFragment>().single().binding!!.favouriteList
        waitFor(activity) { favourites.adapter!!.itemCount == 1 }
        assertEquals("hola", favourites.row(0).translatedText.text.toString())
        // Favourites rows have no action label shown.
        assertFalse(favourites.row(0).actionLabel.isShown)

        // Taps within 500 ms of the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        favourites.row(0).favouriteIcon.performClick()
        waitFor(activity) { favourites.adapter!!.itemCount == 0 }
        assertTrue(translation.records().none { it.isFavorite })
    }

    @Test
    fun languagePickerFiltersAndReturnsTheChoice() {
        // The picker opens with Spanish marked, through KEY_LANGUAGE_PASS.
        val c = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra("KEY_LANGUAGE_PASS", "es")).setup()
        controllers.add(c)
        val activity = c.get()
        waitFor(activity) { activity.languageAdapter.itemCount > 3 }
        activity.binding.searchView.setText("span")
        // The search "span" narrows the list to one language.
        waitFor(activity) { activity.languageAdapter.itemCount == 1 }
        idle(activity)
        activity.binding.languageList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The choice comes back in the result under input_key_language.
        assertEquals("es", shadowOf(activity).resultIntent.getStringExtra("input_key_language"))
    }

    /** Speaks [phrase] into the recognizer the mic button started, as the system hands it back. */
    private fun MainActivity.speak(mic: View, phrase: String) {
        // Moves the clock a second so the mic tap is not dropped by the click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        mic.performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // The recognizer's answer is a single phrase in EXTRA_RESULTS.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(phrase)))
    }

    private fun ConversationFragment.bubbles(): List<List<String>> {
        // The page is short; the list is laid out tall enough to hold every bubble.
        val list = binding!!.conversationRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Positions without a bound holder are dropped; each bubble is its original and translated
        // text.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { row -> listOf(ViewIds.tvOriginalText, ViewIds.tvDestinationText).map { row.findViewById<TextView>(it).text.toString() } }
    }

    @Test
    fun conversationLanguageButtonsOpenThePickerOnTheirOwnLanguage() {
        val (activity, _) = home(TranslationFragment::class.java)
        activity.tab(1)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding!!
        val marked = listOf(page.inputLanguageButton, page.outputLanguageButton).map { button ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            button.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(LanguageActivity::class.java.name, started.component!!.className)
            started.getStringExtra("KEY_LANGUAGE_PASS")
        }
        // The left button marks English and the right one Spanish.
        assertEquals(listOf("en", "es"), marked)
    }

    @Test
    fun conversationBubblesForBothSidesSurviveReopening() {
        // With the microphone granted, the mic buttons go straight to the recognizer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (activity, _) = home(TranslationFragment::class.java)
        activity.tab(1)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        activity.speak(fragment.binding!!.leftMicButton, "good morning")
        waitFor(activity) { fragment.bubbles().size == 1 }
        activity.speak(fragment.binding!!.rightMicButton, "hola amigo")
        waitFor(activity) { fragment.bubbles().size == 2 }
        // The left side translates English to Spanish, the right Spanish to English: "hola amigo"
        // becomes "hello friend".
        val expected = listOf(listOf("good morning", "bueno mañana"), listOf("hola amigo", "hello friend"))
        assertEquals(expected, fragment.bubbles())

        // The first home is destroyed and a new one opened; its bubbles must come back from stored
        // data, in the same order.
        controllers.removeAt(0).destroy()
        val (reopened, _) = home(TranslationFragment::class.java)
        reopened.tab(1)
        val again = reopened.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        waitFor(reopened) { again.bubbles().size == 2 }
        assertEquals(expected, again.bubbles())
    }
}
