package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.lifecycle.Lifecycle
import q0.h_2
import y3.k_2

class TabFragmentAdapter : h_2 {

    /**
     * 0 requires a non-null list and throws otherwise, 1 falls back to blank fragments, 2 wraps a
     * supplied list.
     */
    private var kind: Int = 0
    var fragments: ArrayList<Fragment>? = null

    constructor(fragmentManager: i0_2, lifecycle: Lifecycle, kind: Int) : super(fragmentManager, lifecycle) {
        this.kind = kind
        // With kind 1 the list stays null until assigned, and the count reads 0.
        if (kind != 1) {
            fragments = arrayListOf()
        }
    }


    constructor(fragmentManager: i0_2, lifecycle: Lifecycle, fragments: ArrayList<Fragment>?) : super(fragmentManager, lifecycle) {
        this.kind = 2
        this.fragments = fragments
    }



    override fun getItemCount(): Int {
        return when (kind) {
            0 -> fragments!!.size
            else -> { fragments?.size ?: 0 }
        }
    }

    override fun c(position: Int): Fragment {
        val frags = fragments
        return when (kind) {
            0 -> { fragments!![position] }
            1 -> { frags?.get(position) ?: Fragment() }
            else -> {
                 if (frags != null) {
                     // A null result from k_2.R0 yields a blank Fragment.
                     k_2.R0(position, frags) as Fragment? ?: Fragment()
                 } else Fragment()
            }
        }
    }
}
