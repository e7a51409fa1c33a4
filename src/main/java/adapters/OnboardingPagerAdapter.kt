/*
 * Pages through a fixed list of layout resources for a ViewPager, one page per entry.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.ids.ViewIds
import util.ViewClickBinder

class OnboardingPagerAdapter(
    private val layouts: IntArray,
    private val skippable: Boolean,
    val onSkip: (() -> Unit)?
) :PagerAdapter() {

    override fun getCount() = layouts.size
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without attaching so that addView below adds it exactly once. The
        // view itself is returned as the page key, which isViewFromObject compares and destroyItem
        // removes.
        val view = LayoutInflater.from(container.context).inflate(layouts[position], container, false)

        // Bind Skip
        if (!skippable ) {
             ViewClickBinder.bind(view.findViewById<TextView>(ViewIds.txtSkip)) { _: View ->
                  onSkip?.invoke()
             }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
