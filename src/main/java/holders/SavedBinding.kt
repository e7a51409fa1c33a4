package holders

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of the saved-statuses page, set one by one once they are found. The "how to" pager reuses
 * the holder for its dots row (swipeRefresh) and its button (progressBar).
 */
class SavedBinding {
    lateinit var noDataView: View
    lateinit var progressBar: View
    lateinit var savedRecyclerView: View
    lateinit var swipeRefresh: View

    val recyclerView: RecyclerView
        get() = savedRecyclerView as RecyclerView

    val scrollView: ScrollView
        get() = noDataView as ScrollView
}
