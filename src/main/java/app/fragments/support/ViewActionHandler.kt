/*
 * A single function object that the screens pass out as click or confirm callbacks. The
 * constructor fixes the kind and two untyped payloads, and invoke casts the payloads to the types
 * that kind needs before acting. Only kind 13 uses the argument given to invoke, and uses it as
 * the activity. A payload of the wrong type throws ClassCastException, and an unknown kind does
 * nothing.
 */
package app.fragments.support

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.concurrent.PagerBinding
import app.status.saved.SaveStatusCoroutine
import app.ui.FavouriteHolder
import app.views.PreviewBinding
import com.example.voicewali.models.StatusFile
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.launch

/**
 * Click actions by kind: 11 the recorder's record button, which asks for the microphone (the
 * answer starts or stops recording); 12 and 15 the "how to" pages' button on the images and videos
 * tabs, which turns to the next page; 13 saves an image status (once the activity is alive);
 * 14 the delete dialog's confirm, which deletes a saved status, closes the dialog and lists the saved
 * ones again;
 * 16 a favourite row's heart, which hands the row's favourite to the holder's observer.
 */
class ViewActionHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            11 -> {
                val fragment = second as RecodeFragment
                // The safe call skips the request while permissionLauncher is still null.
                fragment.permissionLauncher?.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            }
            12 -> {
                val binding = first as PagerBinding
                val fragment = second as WaliImagesFragment
                // Stops on the last page: with 3 layouts, pages 0 and 1 move forward and page 2
                // stays where it is.
                if (binding.pager.currentItem < fragment.layouts.size - 1) {
                    binding.pager.currentItem = binding.pager.currentItem + 1
                }
            }
            13 -> {
                val fragment = first as WaliImagesFragment
                val file = second as StatusFile
                val activity = arg as FragmentActivity
                // Runs in the view lifecycle scope, so the save is cancelled if the fragment's
                // view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    SaveStatusCoroutine(activity, file, fragment).invoke()
                }
            }
            14 -> {
                val fragment = first as WaliSavedFragment
                val file = second as StatusFile
                // The file is deleted before the refetch, so the fetched list no longer holds it.
                file.documentFile.delete()
                AdManager.initialize()
                fragment.viewModel.value.fetchStatus(true)
            }
            15 -> {
                val binding = first as PreviewBinding
                val fragment = second as WaliVideosFragment
                if (binding.pager.currentItem < fragment.layouts.size - 1) {
                    binding.pager.currentItem = binding.pager.currentItem + 1
                }
            }
            16 -> {
                val holder = first as FavouriteHolder
                // second may be null; the nullable cast passes null on instead of throwing.
                holder.imageLoader(second as FavouriteTranslations?)
            }
        }
    }
}
