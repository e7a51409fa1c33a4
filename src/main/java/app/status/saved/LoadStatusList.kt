/*
 * On the main thread, stores the response's saved list on the fragment, hides the progress bar,
 * shows the empty view when that list is null or empty, and gives the list to the adapter.
 */
package app.status.saved

import android.view.View
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStatusList(private val fragment:WaliSavedFragment): suspend (StatusDataResponse) -> Unit {
   override suspend operator fun invoke(it: StatusDataResponse) {
       // Main.immediate skips a new dispatch when already on the main thread, and view updates
       // need the main thread.
       withContext(Dispatchers.Main.immediate) {
           fragment.items = it.saved?.toMutableList() as ArrayList<StatusFile?>?

           // scrollView holds the empty state
           if (it.saved.isNullOrEmpty()) {
               fragment.binding.progressBar.visibility = View.GONE
               fragment.binding.scrollView.visibility = View.VISIBLE
           } else {
               fragment.binding.progressBar.visibility = View.GONE
               fragment.binding.scrollView.visibility = View.GONE
           }

           // A null list leaves the adapter's old items in place, while an empty list clears them.
           it.saved?.let { list -> fragment.adapter.submitList(list) }
       }
   }
}
