/*
 * Provides the list fragment's LiveData observers and its one-time view setup, selected by
 * actionId. Ids 0 and 1 receive a list of RecodedFilesModel, update the empty state, clear
 * recordingsList, replace checkedItems with a sorted copy and start a coroutine on lifecycleScope
 * that rebuilds the list. Any other id expects the FragmentActivity. It registers the result
 * launchers, builds the adapter from ListingActionHandler callbacks, wires the seek bar, both
 * view-model observers and the play, next and previous buttons, then loads the recordings.
 */
package app.fragments.callbacks

import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.MultiCallback
import app.adapter.RecordingAdapter
import app.fragments.support.RecordingActionHandler
import app.inject.ActivityResultCallback2
import app.inject.FunctionObserver
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import kotlinx.coroutines.launch

class ListingObserver(private val fragment: ListingFragment, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (actionId) {
            0 -> { // savedRecordingsObserver
                val files = data as List<RecodedFilesModel>
                fragment.setEmptyState(files.isEmpty())
                val list: List<RecodedFilesModel> = files
                val textValue = list.toString()
                Log.d("check_saved__________", "observer: $textValue")
                // loadFiles only appends names not already in recordingsList, so clearing it here
                // lets the list be rebuilt from scratch.
                fragment.recordingsList.clear()
                fragment.checkedItems = ArrayList(files)
                // compareBy on a Boolean key puts false-keyed items before true-keyed ones.
                // sortWith is stable, so each group keeps the order it had in files.
                fragment.checkedItems.sortWith(compareBy { RecordingActionHandler(2)(it) as Boolean })
                // The coroutine runs after invoke returns, so recordingsList stays empty until
                // loadFiles finishes.
                fragment.lifecycleScope.launch {
                    fragment.loadFiles()
                }
            }
            1 -> { // observe
                val files = data as List<RecodedFilesModel>
                fragment.setEmptyState(files.isEmpty())
                val list: List<RecodedFilesModel> = files
                val textValue = list.toString()
                Log.d("check_saved__________", "observer: $textValue")
                fragment.recordingsList.clear()
                fragment.checkedItems = ArrayList(files)
                fragment.checkedItems.sortWith(compareBy { RecordingActionHandler(1)(it) as Boolean })
                fragment.lifecycleScope.launch { fragment.listingRefreshCoroutine() }
            }
            else -> {
                val activity = data as FragmentActivity
                // registerForActivityResult must be called before the fragment reaches the started
                // state, or it throws IllegalStateException, so this branch has to run during view
                // setup.
                fragment.permissionsLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MultiCallback(0x16, fragment, activity))
                // This is the launcher the delete action of ListingActionHandler uses on API 30
                // and above.
                fragment.deleteImageLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultCallback2(fragment, 6))
                // Function types are contravariant in their parameter, so a handler typed (Any?)
                // -> Unit can fill a slot that expects a narrower callback.
                val onItemClick: (Int) -> Unit = ListingActionHandler(fragment, activity, 2)
                val onIconClick: (RecodedFilesModelNew) -> Unit = ListingActionHandler(fragment, activity, 3) as (RecodedFilesModelNew) -> Unit
                val onDeleteClick: (RecodedFilesModel) -> Unit = ListingActionHandler(fragment, activity, 4)
                fragment.adapter = RecordingAdapter(onItemClick, onIconClick, onDeleteClick)
                fragment.binding.seekBar.setOnSeekBarChangeListener(PlaybackSeekListener(fragment))
                // Observing with viewLifecycleOwner removes the observer when the fragment's view
                // is destroyed, so a recreated view does not keep stale observers.
                fragment.listViewModel.refreshRequested.observe(fragment.viewLifecycleOwner, FunctionObserver(12, ListingActionHandler(fragment, activity, 5) as (Any?) -> Unit))
                val layoutManager = LinearLayoutManager(fragment.binding.recycleview.context)
                fragment.binding.recycleview.layoutManager = layoutManager
                val adapter = fragment.adapter
                fragment.binding.recycleview.adapter = adapter
                fragment.listViewModel.stopRequested.observe(fragment.viewLifecycleOwner, FunctionObserver(12, ListingActionHandler(fragment, activity, 6) as (Any?) -> Unit))
                // The first load runs after the adapter is attached to the RecyclerView, so its
                // results have an adapter to update.
                fragment.loadRecordings(activity)
                val playClick = ListingActionHandler(fragment, activity, 7)
                // The clicked View is passed as data, but the handler branches for ids 7, 0 and 1
                // never read it.
                fragment.binding.imageView.setOnClickListener { playClick(it) }
                val nextClick = ListingActionHandler(fragment, activity, 0)
                fragment.binding.playNext.setOnClickListener { nextClick(it) }
                val previousClick = ListingActionHandler(fragment, activity, 1)
                fragment.binding.playPrevious.setOnClickListener { previousClick(it) }
            }
        }
    }
}
