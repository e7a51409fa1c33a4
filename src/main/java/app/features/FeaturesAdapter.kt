/*
 * Fills a RecyclerView with feature rows. loadFeatures reads three parallel resource arrays into
 * the adapter's own list and then redraws every row. onCreateViewHolder inflates the layout id
 * passed to the constructor, and onBindViewHolder copies each feature's title and icon into a
 * Holder. The list starts empty and only loadFeatures replaces it, so no rows show until it has
 * run. The item layout must contain tv_title and iv_icon views.
 */
package app.features

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.OfferFeature

/** The offer's feature list, one row per feature in the item layout the page names. */
class FeaturesAdapter(private val itemLayoutId: Int) : RecyclerView.Adapter<FeaturesAdapter.Holder>() {

    private val features = mutableListOf<OfferFeature>()

    /** Reads the features from the SDK's arrays: titles, icons and the premium-only marks. */
    suspend fun loadFeatures(activity: Activity) {
        val resources = activity.resources
        val titles = resources.getStringArray(R.array.jedy_apps_sdk_feature_titles)
        val premiumOnly = resources.getIntArray(R.array.jedy_apps_sdk_feature_premium_only)
        val icons = resources.obtainTypedArray(R.array.jedy_apps_sdk_feature_icons)
        features.clear()
        // The titles array alone sets the row count. A title with no premium entry counts as not
        // premium, so three titles with two flags make the third row non-premium.
        titles.forEachIndexed { index, title ->
            features.add(OfferFeature(icons.getResourceId(index, 0), title, premiumOnly.getOrElse(index) { 0 } != 0))
        }
        // Recycled only after every index has been read, because a TypedArray must not be used
        // after recycle.
        icons.recycle()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = features[position]
        holder.title.text = feature.title
        holder.icon.setImageResource(feature.icon)
    }

    override fun getItemCount(): Int = features.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val icon: ImageView = view.findViewById(R.id.iv_icon)
    }
}
