/*
 * Runs the recorder page of home under Robolectric against a real AudioPlaybackService, a fake
 * media store and a temporary external storage. Before each test, the provider and storage are set
 * up first, then the service is created and its binder is registered as the answer to bindService,
 * so the activity built later reaches that same instance. A test clicks the record button, stands
 * in for the microphone by writing the file and its metadata, then checks the listing page,
 * playback and the delete round trip through the media store. The same instance is checked through
 * the service's fields.
 */
package com.example.voicewali.waliUserInterface.fragments

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Home's Recorder tab: record, stop, the recording is listed and plays. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecoderFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Null in tests that never build an activity, so clear() destroys it only when set.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var service: ServiceController<AudioPlaybackService>

    /** The system's media store: one audio entry a file in the recordings folder; delete requests are kept. */
    class MediaEntries : ContentProvider() {
        override fun onCreate() = true
        // Gives one row per file in the recordings folder, sorted by name, with ids from 1 in that
        // order. For example, Recording_1.m4a is id 1 and Recording_2.m4a is id 2. The values are
        // added in a fixed order, so the caller's projection must be non-null and name exactly
        // these five columns in that order. Every row reports a duration of 3000.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p!!).apply {
                AudioPlaybackService.recordingsFolder().listFiles()!!.sorted().forEachIndexed { i, f ->
                    addRow(arrayOf(i + 1L, f.absolutePath, f.lastModified() / 1000, f.name, 3000L))
                }
            }
        // Keeps the URI of the first item in the "clip_data" ClipData, then returns an immutable
        // PendingIntent under "result", which the app launches as the consent screen.
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            deleteRequests.add(extras!!.getParcelable<android.content.ClipData>("clip_data")!!.getItemAt(0).uri)
            val consent = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)
            return Bundle().apply { putParcelable("result", consent) }
        }
        // The other operations do nothing, so a delete goes only through call() and the test
        // removes the file itself.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates and the test share
         * one list.
         */
        val deleteRequests = ArrayList<Uri>()
        /**
         * Made once per class load, so every test in a run uses the same directory; clear()
         * empties the recordings folder inside it.
         */
        val storage: java.nio.file.Path = java.nio.file.Files.createTempDirectory("storage")
    }

    @Before
    fun bindRealService() {
        // Resets the singleton so no test starts with preferences left by an earlier one.
        AppPreferences.instance = null
        deleteRequests.clear()
        // Registered under the media store's authority, so the app's media store queries and calls
        // reach MediaEntries.
        Robolectric.setupContentProvider(MediaEntries::class.java, MediaStore.AUTHORITY)
        // One shared storage, as on a device: the public Music folder lies under the external storage root,
        // which stays the same from one run of the app to the next (FileProvider keeps the root it resolved).
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        service = Robolectric.buildService(AudioPlaybackService::class.java).create()
        // Makes bindService for this component hand back this binder, so the activity's connection
        // gets the instance the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlaybackService::class.java), service.get().onBind(null),
        )
        // Only reading audio is granted here; RECORD_AUDIO is granted per test, so the denial test
        // goes without it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun clear() {
        // Destroying the service runs its onDestroy, which stops any recorder and releases the
        // player; the folder is deleted so the next listing starts empty.
        controller?.destroy()
        service.destroy()
        AudioPlaybackService.recordingsFolder().deleteRecursively()
        AppPreferences.instance = null
        // Static state outlives a test; recorderTab sets initialIndex to 3, so it goes back to 0
        // here.
        MapCache.cache.clear()
        MainActivity.initialIndex = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recorderTab(): VoiceRecoderFragment {
        // Index 3 selects the fourth bottom item, which the home pager builds as
        // VoiceRecoderFragment; single() fails if there is not exactly one.
        MainActivity.initialIndex = 3
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller!!.get().supportFragmentManager.fragments.filterIsInstance<VoiceRecoderFragment>().single()
    }

    /**
     * Sets the inner pager, then lays the window out at 1080x1920 with idles before and after, so
     * posted page work runs. measure(0, 0) passes UNSPECIFIED specs.
     */
    private fun VoiceRecoderFragment.page(index: Int) {
        binding!!.viewPagerVoiceRecode.currentItem = index
        idle()
        controller!!.get().window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        idle()
    }

    /**
     * Exact specs give the list a real size, so it binds rows that
     * findViewHolderForAdapterPosition can return.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /**
     * Up to 100 rounds of idling plus a 20 ms sleep (about 2 s) for loading off the main thread;
     * the final assert fails the test if the check still fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(); Thread.sleep(20) }
        assertTrue(check())
    }

    @Test
    fun recordStopListsPlaysAndDeletesTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = recorderTab()
        // Goes to the listing page and back, so the record page is shown after both pages have
        // been laid out once.
        tab.page(1)
        tab.page(0)
        val recode: RecodeFragment = tab.recodeFragment

        recode.binding.recordButton.performClick()
        idle()
        // outputFile is set only once startRecording has succeeded, so !! fails the test if
        // recording did not start.
        val file = service.get().outputFile!!
        assertTrue(service.get().isRecording)
        // What the microphone leaves behind: the recorder's file of three seconds.
        file.writeBytes(ByteArray(64))
        // 3000 ms is registered for the retriever and for the shadow player (MediaInfo with a 0 ms
        // prepare delay), so the listing shows a duration and playback can prepare.
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        // A second click on the same button stops the recording.
        recode.binding.recordButton.performClick()
        idle()

        tab.page(1)
        val listing: ListingFragment = tab.listingFragment
        waitFor { listing.checkedItems.size == 1 && listing.recordingsList.size == 1 }
        val list = listing.binding.recycleview
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(file.name, row.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
        // 3000 ms shown as minutes:seconds gives 00:03.
        assertEquals("00:03", row.findViewById<android.widget.TextView>(R.id.tvDuration).text.toString())

        row.performClick()
        idle()
        assertTrue(service.get().mediaPlayer!!.isPlaying)
        assertEquals(file.name, listing.binding.playName.text.toString())

        // Delete from the row's menu asks the media store; once the system's dialog is allowed, the list drops it.
        row.findViewById<android.view.View>(R.id.imgMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete))
        idle()
        // The recording is the only file, so the fake query gave it id 1.
        assertEquals(listOf(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1")), deleteRequests)
        val activity = controller!!.get()
        // The consent PendingIntent from call() went through the activity result registry;
        // dispatching RESULT_OK to its request code plays the user allowing it.
        val request = shadowOf(activity).lastIntentSenderRequest
        file.delete() // what the system does once the user allows
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent())
        waitFor { listing.recordingsList.isEmpty() && list.adapter!!.itemCount == 0 }
    }

    /** The device's microphone, busy with another app: the recorder fails to start. */
    @Implements(MediaRecorder::class)
    class BusyMicrophone : ShadowMediaRecorder() {
        @Implementation
        override fun start() = throw RuntimeException("start failed.")
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun aRecorderThatFailsToStartLeavesTheScreenIdle() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = recorderTab()
        tab.page(1)
        tab.page(0)

        tab.recodeFragment.binding.recordButton.performClick()
        idle()
        assertFalse(service.get().isRecording)
        assertEquals(null, service.get().outputFile)
    }

    @Test
    fun theActivitysConnectionHandsTheBoundServiceToTheViewModel() {
        // No initialIndex is set, so home opens on page 0.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The system's part: it connects the binding that home asked for.
        activity.serviceConnection.onServiceConnected(ComponentName(app, AudioPlaybackService::class.java), service.get().onBind(null))
        // assertSame checks that the binder passes the very service instance, not a copy.
        assertSame(service.get(), activity.viewModel.playbackService)
    }

    @Test
    fun recordingsTabTellsNoRecordingsOnlyWhenThereAreNone() {
        fun listing(): ListingFragment {
            // A fresh activity makes the listing load again from the folder.
            controller?.destroy()
            val tab = recorderTab()
            tab.page(1)
            return tab.listingFragment
        }
        val empty = listing()
        waitFor { empty.binding.noDataFound.visibility == android.view.View.VISIBLE }
        assertEquals(app.getString(R.string.no_recordings), empty.binding.noDataFound.text.toString())

        // Two recordings the recorder left behind, known to the media store.
        listOf("Recording_1.m4a", "Recording_2.m4a").forEach {
            // recordingsFolder() creates the folder that clear() deleted; no metadata is
            // registered, and the fake query reports 3000 for each file anyway.
            File(AudioPlaybackService.recordingsFolder(), it).writeBytes(ByteArray(64))
        }
        val listed = listing()
        waitFor { listed.checkedItems.size == 2 && listed.recordingsList.size == 2 }
        // One more idle lets the visibility changes posted after the list fills run.
        idle()
        assertEquals(android.view.View.GONE, listed.binding.noDataFound.visibility)
        assertEquals(android.view.View.VISIBLE, listed.binding.heading.visibility)
    }

    @Test
    fun deniedMicrophoneRecordsNothingAndItsDialogOpensTheAppSettings() {
        // RECORD_AUDIO is not granted in this test.
        val recode = recorderTab().recodeFragment
        val activity = controller!!.get()
        // Android asks for one set of permissions at a time: home's own request is answered first.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        // Drains every activity started so far, so the next one read below is the settings screen.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

        recode.binding.recordButton.performClick()
        idle()
        // Denies the recorder's own request, which shows the dialog instead of starting to record.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED)
        assertFalse(service.get().isRecording)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app through a "package:" URI.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** The system's permission screen answers the last request, with no rationale to show. */
    private fun answerPermissions(activity: Activity, result: Int) {
        // The last activity started for a result is the newest permission request; its names are
        // echoed back with one result each.
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last()
        val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }
}
