package com.example.voicewali.waliUserInterface.fragments

import android.Manifest
import android.content.ComponentName
import android.media.MediaMetadataRetriever
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.R
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.android.controller.ServiceController

/** Home's Recorder tab: record, stop, the recording is listed and plays. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecoderFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var service: ServiceController<AudioPlaybackService>

    @Before
    fun bindRealService() {
        AppPreferences.instance = null
        service = Robolectric.buildService(AudioPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlaybackService::class.java), service.get().onBind(null),
        )
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun clear() {
        controller?.destroy()
        service.destroy()
        AudioPlaybackService.recordingsFolder().deleteRecursively()
        AppPreferences.instance = null
        MapCache.cache.clear()
        MainActivity.initialIndex = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recorderTab(): VoiceRecoderFragment {
        MainActivity.initialIndex = 3
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller!!.get().supportFragmentManager.fragments.filterIsInstance<VoiceRecoderFragment>().single()
    }

    private fun VoiceRecoderFragment.page(index: Int) {
        binding!!.viewPagerVoiceRecode.currentItem = index
        idle()
        controller!!.get().window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        idle()
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    private fun waitFor(check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(); Thread.sleep(20) }
        assertTrue(check())
    }

    @Test
    fun recordStopListsThePlayableRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = recorderTab()
        tab.page(1)
        tab.page(0)
        val recode: RecodeFragment = tab.recodeFragment

        recode.binding.recordButton.performClick()
        idle()
        val file = service.get().outputFile!!
        assertTrue(service.get().isRecording)
        // What the microphone leaves behind: the recorder's file of three seconds.
        file.writeBytes(ByteArray(64))
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        recode.binding.recordButton.performClick()
        idle()

        tab.page(1)
        val listing: ListingFragment = tab.listingFragment
        waitFor { listing.recordingsList.size == 1 }
        val list = listing.binding.recycleview
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(file.name, row.findViewById<android.widget.TextView>(R.id.cta).text.toString())
        assertEquals("00:03", row.findViewById<android.widget.TextView>(R.id.itemsById).text.toString())

        row.performClick()
        idle()
        assertTrue(service.get().mediaPlayer!!.isPlaying)
        assertEquals(file.name, listing.binding.playName.text.toString())
    }
}
