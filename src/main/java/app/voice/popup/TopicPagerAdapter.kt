/*
 * Serves a fixed list of emoji panels to a ViewPager. Each page's key is the panel's root view
 * itself, so adding, matching and removing pages all work on that one view.
 */
package app.voice.popup

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cylelix.EmojiPanel

class TopicPagerAdapter(@kotlin.jvm.JvmField val views: List<EmojiPanel>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (container as ViewPager).removeView(view as View)
    }

    override fun getCount(): Int = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = views[position].rootView
        (container as ViewPager).addView(root, 0)
        return root
    }

    /**
     * A page matches only its own view, by identity.
     */
    override fun isViewFromObject(view: View, key: Any): Boolean = key === view
}
