/*
 * Rebuilds the adapter's whole list on every emission and redraws all rows; it returns Unit so it
 * fits a function over Any?.
 */
package app.ui.themes

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment

/**
 * Takes each new theme list (category headings and theme cards) into the fragment's adapter. The
 * kind value is stored but never read.
 */
class ThemeUpdateObserver(private val fragment: AllThemesFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val adapter = fragment.themeAdapter ?: return Unit
        // Copies into a new ArrayList with nulls dropped, so the adapter keeps its own list; a
        // value that is not a list throws ClassCastException.
        adapter.items = ArrayList((value as List<*>).filterNotNull())
        adapter.notifyDataSetChanged()
        return Unit
    }
}
