/*
 * Builds a statuses folder of two images and one video in the cache directory and serves it
 * through a test content provider as a granted document tree. It then drives home's status saver:
 * the Images, Videos and Saved tabs, saving copies to the saved folder, previewing them and
 * deleting them. statusesFolder() writes the files, registers the provider and a stream for each
 * file, and stores the tree uri the way the folder picker would. clear() destroys the activities,
 * deletes saved copies and resets the cache, start index and console values. waitFor polls with
 * looper idling and relayout because the tabs fill only after more looper turns and real time
 * pass.
 */
package com.example.voicewali.waliUserInterface.fragments

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.status.saved.SAVED_STATUSES_FOLDER
import app.support.MapCache
import com.example.voicewali.R
import com.example.voicewali.StartApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Home's status saver on a statuses folder granted through the folder picker (two images, one video). */
@RunWith(RobolectricTestRunner::class)
class StatusSaverFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every activity controller that laidOut() saw, destroyed in clear().
     */
    private val controllers = ArrayList<ActivityController<*>>()

    /** The system's storage documents: the children of the granted statuses folder, readable by uri. */
    class StatusesDocuments : ContentProvider() {
        // Returns true so the provider counts as started.
        override fun onCreate() = true
        // Every query, whatever its uri or arguments, lists the folder's files in name order as
        // document ids under ROOT, such as ROOT/a.jpg, ROOT/b.jpg and ROOT/c.mp4. An empty folder
        // gives an empty cursor.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply {
                folder.list()!!.sorted().forEach { addRow(arrayOf("$ROOT/$it")) }
            }
        // The rest of the provider does nothing: no type, no inserts and zero rows changed.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * The system's external storage documents authority, so tree uris built with it are
         * answered by StatusesDocuments.
         */
        const val AUTHORITY = "com.android.externalstorage.documents"
        /**
         * Document id of the statuses folder that the tree uri is built on; each file's id adds
         * /name to it.
         */
        const val ROOT = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        /**
         * Set again before each test; the provider reads it on every query.
         */
        lateinit var folder: File
    }

    @Before
    fun statusesFolder() {
        // Drops the cached preferences object so the writes below go to fresh storage.
        AppPreferences.instance = null
        // Another test's remote config may have left the gap at 0; the app starts with 2.
        folder = File(app.cacheDir, ".Statuses").apply { mkdirs() }
        // Each file holds its own name as text, so reading a saved copy shows which source it came
        // from.
        listOf("a.jpg", "b.jpg", "c.mp4").forEach { File(folder, it).writeText(it) }
        // Registers the provider under the external storage authority.
        Robolectric.setupContentProvider(StatusesDocuments::class.java, AUTHORITY)
        val tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT)
        // Each document uri in the tree opens a new stream on the real file, so copying reads the
        // bytes the test wrote.
        folder.listFiles()!!.forEach { file ->
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, "$ROOT/${file.name}")
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
        // What MainActivity's folder dialog stores once the picker grants the folder.
        val preferences = AppPreferences(app)
        preferences.writeBoolean("wa_folder_access", true)
        preferences.writeString("keyWhatsappSavedStatusesTreeUri", tree.toString())
        // Starts with no saved copies, so counts of the saved folder begin at zero.
        File(SAVED_STATUSES_FOLDER).deleteRecursively()
    }

    @After
    fun clear() {
        controllers.forEach { it.destroy() }
        File(SAVED_STATUSES_FOLDER).deleteRecursively()
        AppPreferences.instance = null
        MapCache.cache.clear()
        // Puts home back on its default start index for later tests.
        MainActivity.initialIndex = 0
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Records the controller and drains the looper. It then lays the window out at 1080 by 1920,
     * where measure(0, 0) passes unspecified specs, so lists create their rows, and drains again
     * for work posted by layout.
     */
    private fun <T : android.app.Activity> ActivityController<T>.laidOut(): T {
        controllers.add(this)
        idle()
        get().window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        idle()
        return get()
    }

    private fun waitFor(root: View, check: () -> Boolean) {
        // Polls up to 150 times, with 20 ms sleeps adding up to about three seconds, idling and
        // laying out again between checks. The final assertion fails if the condition is still
        // false.
        repeat(150) {
            if (check()) return
            idle(); root.run { measure(0, 0); layout(0, 0, 1080, 1920) }; Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Only laid-out rows have a view holder; the !! throws for an off-screen position.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun preview(started: Intent): PreviewActivity {
        // Fails unless the started intent targets the preview screen, then builds and lays out
        // that screen.
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PreviewActivity::class.java, started).setup().laidOut()
    }

    @Test
    fun homeStartGivesTheImagesVideosAndSavedGridsTheirLayoutAnimation() {
        // Collects any uncaught exception on the test thread during the start, so a crash in
        // posted work fails the test instead of passing unseen; the old handler is put back in
        // finally.
        val uncaught = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // A start from the launcher of a user past onboarding opens home.
            FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
            // Starts home with the intent that the launch route produced.
            val activity = Robolectric.buildActivity(MainActivity::class.java, StartApp.launch(app).first()).setup().laidOut()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single()
            // The tabs set up their grids at home's start, each with the fall-down layout animation.
            waitFor(activity.window.decorView) {
                // A tab counts only once its view exists; before that, its binding is not read.
                val images = page.imagesFragment?.takeIf { it.view != null }?.binding?.statusRv
                val videos = page.videosFragment?.takeIf { it.view != null }?.binding?.recyclerView
                val saved = page.savedFragment?.takeIf { it.view != null }?.binding?.recyclerView
                images?.layoutAnimation != null && videos?.layoutAnimation != null && saved?.layoutAnimation != null
            }
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    /** Home opened on the status saver's Images tab, once it lists the folder's two images. */
    private fun imagesTab(): Pair<View, RecyclerView> {
        // Sets home's start index before building it, so the activity reads it when it is created.
        MainActivity.initialIndex = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().laidOut()
        val images = activity.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single().imagesFragment!!.binding.statusRv
        // Two rows, because only a.jpg and b.jpg are images.
        waitFor(activity.window.decorView) { images.adapter?.itemCount == 2 }
        return activity.window.decorView to images
    }

    @Test
    fun imageSavedOnceFromTheImagesTab() {
        val (root, images) = imagesTab()
        // The copy is made after the tap, so the saved folder is polled.
        images.row(0).findViewById<View>(R.id.btnDownload).performClick()
        val saved = File(SAVED_STATUSES_FOLDER)
        waitFor(root) { saved.list()?.size == 1 }
        val copy = saved.listFiles()!!.single()
        // The copy keeps the source's name and text.
        assertEquals(copy.name, copy.readText())

        // Saved again, the same image is not copied a second time.
        images.row(0).findViewById<View>(R.id.btnDownload).performClick()
        waitFor(root) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.already_saved) }
        // The second save leaves the folder with the single copy.
        assertEquals(listOf(copy.name), saved.list()!!.toList())
    }

    @Test
    fun emptyFolderShowsTheEmptyViewOnTheImagesAndVideosTabs() {
        // Empties the statuses folder so the provider's cursor has no rows.
        folder.listFiles()!!.forEach { it.delete() }
        MainActivity.initialIndex = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().laidOut()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single()
        // Past the first scan and the rescan that the access check starts two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val images = page.imagesFragment!!.binding
        waitFor(activity.window.decorView) { images.noDataFound.isVisible }
        assertEquals(0, images.statusRv.adapter!!.itemCount)

        // Switching the pager to the Videos tab makes it create its view.
        page.binding.viewPagerStatsuSaver.currentItem = 1
        val videos = page.videosFragment!!
        waitFor(activity.window.decorView) { videos.view != null && videos.binding.recyclerView.adapter != null }
        // The Videos tab gets its own wait past its scans before its empty view shows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitFor(activity.window.decorView) { videos.binding.emptyView.isVisible }
        // The loading view is gone once the empty view shows.
        assertFalse(videos.binding.loadingView.isVisible)
        assertEquals(0, videos.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun savedTabDeleteConfirmClosesTheDialogAndKeepsTheOtherCopy() {
        val (root, images) = imagesTab()
        val saved = File(SAVED_STATUSES_FOLDER)
        (0..1).forEach {
            images.row(it).findViewById<View>(R.id.btnDownload).performClick()
            waitFor(root) { saved.list()?.size == it + 1 }
        }

        // A new home start lists the two copies on the Saved tab.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().laidOut()
        val page = again.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single().savedFragment!!
        waitFor(again.window.decorView) { page.view != null && page.binding.recyclerView.adapter?.itemCount == 2 }
        page.binding.recyclerView.row(0).findViewById<View>(R.id.btnDelete).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's confirm button removes one copy.
        dialog.findViewById<View>(R.id.btnAllowPermission).performClick()
        waitFor(again.window.decorView) { page.binding.recyclerView.adapter?.itemCount == 1 }
        // Confirming also closes the dialog.
        assertFalse(dialog.isShowing)
        // The other copy stays on disk.
        assertEquals(1, saved.list()!!.size)
    }

    @Test
    fun imagesAndVideosListTheFolderSavedListsAndDeletes() {
        MainActivity.initialIndex = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().laidOut()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single()
        val images = page.imagesFragment!!.binding.statusRv
        waitFor(activity.window.decorView) { images.adapter?.itemCount == 2 }
        page.binding.viewPagerStatsuSaver.currentItem = 1
        val videos = page.videosFragment!!
        // One video row, because c.mp4 is the only video.
        waitFor(activity.window.decorView) { videos.view != null && videos.binding.recyclerView.adapter?.itemCount == 1 }
        assertFalse(page.imagesFragment!!.binding.noDataFound.isVisible)
        assertFalse(videos.binding.emptyView.isVisible || videos.binding.loadingView.isVisible)
        val video = videos.binding.recyclerView.row(0)

        video.findViewById<View>(R.id.btnDownload).performClick()
        val copy = File(SAVED_STATUSES_FOLDER, "c.mp4")
        // Read at once after the tap, with no wait, so the copy is on disk by the time the click
        // returns.
        assertEquals("c.mp4", copy.readText())
        video.findViewById<View>(R.id.btnDownload).performClick()
        assertEquals(app.getString(R.string.already_saved), ShadowToast.getTextOfLatestToast())

        video.performClick()
        // Tapping the row starts the preview for the video.
        val videoPreview = preview(shadowOf(activity).nextStartedActivity)
        assertEquals("Video", videoPreview.binding.toolbar.title.toString())
        // The video is loaded to play.
        assertNotEquals(Player.STATE_IDLE, videoPreview.findViewById<PlayerView>(R.id.playerView).player!!.playbackState)

        // Back on the Images tab, a row tap opens the preview titled Photo.
        page.binding.viewPagerStatsuSaver.currentItem = 0
        idle()
        images.row(0).performClick()
        assertEquals("Photo", preview(shadowOf(activity).nextStartedActivity).binding.toolbar.title.toString())

        // Opened again, the Saved tab lists the copy; its delete asks first, then removes the file.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().laidOut()
        val saved = again.supportFragmentManager.fragments.filterIsInstance<StatusSaverFragment>().single().savedFragment!!
        waitFor(again.window.decorView) { saved.view != null && saved.binding.recyclerView.adapter?.itemCount == 1 }
        saved.binding.recyclerView.row(0).findViewById<View>(R.id.btnDelete).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllowPermission).performClick()
        // Passes once the copy is gone and the Saved tab's scroll view is shown.
        waitFor(again.window.decorView) { !copy.exists() && saved.binding.scrollView.isVisible }
    }
}
