/*
 * Supplies ViewPager2 pages from a fragment list. The kind value decides how a null list or a
 * missing position is handled.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter : FragmentStateAdapter {

    private var kind: Int = 0
    var fragments: ArrayList<Fragment>? = null

    /**
     * Kind 1 leaves fragments null until it is assigned; any other kind starts with an empty list.
     */
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, kind: Int) : super(fragmentManager, lifecycle) {
        this.kind = kind
        if (kind != 1) {
            fragments = arrayListOf()
        }
    }


    /**
     * This constructor always uses kind 2, so a null list gives zero pages.
     */
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: ArrayList<Fragment>?) : super(fragmentManager, lifecycle) {
        this.kind = 2
        this.fragments = fragments
    }



    override fun getItemCount(): Int {
        return when (kind) {
            // Kind 0 requires a non-null list.
            0 -> fragments!!.size
            else -> { fragments?.size ?: 0 }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val frags = fragments
        return when (kind) {
            0 -> { fragments!![position] }
            // Kind 1 indexes the list directly and falls back to a blank Fragment only when the
            // list is null.
            1 -> { frags?.get(position) ?: Fragment() }
            else -> {
                 if (frags != null) {
                     // A position outside the list yields a blank Fragment.
                     frags.getOrNull(position) ?: Fragment()
                 } else Fragment()
            }
        }
    }
}
