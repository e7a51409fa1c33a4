/*
 * Holds six untyped slots (root, icon, cta, titleView, items, itemsById) that the constructors
 * fill from unrelated inputs: a verification session setup, a shimmer or list-item
 * ConstraintLayout, or an inflated native ad view. The companion methods inflate or take a view
 * and look up each required child by id. They fail fast with a NullPointerException naming the
 * first missing id, then pass the children by position to a constructor. Every slot is typed Any?,
 * so a caller must know which factory or constructor built an instance and cast each slot back to
 * the type that constructor put there.
 */
package app.ads.view

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.iab.omid.library.bytedance2.adsession.AdSessionContextType
import com.iab.omid.library.bytedance2.adsession.Partner
import com.iab.omid.library.bytedance2.adsession.VerificationScriptResource
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * The instance has no behaviour of its own, and what each slot means depends only on which
 * constructor ran.
 */
public class NativeAdBinding {
	/**
	 * root is the only read-only slot; every constructor sets it once, from its first argument.
	 */
	@JvmField
	public val root: Any?

	@JvmField
	public var titleView: Any? = null

	@JvmField
	public var cta: Any? = null

	@JvmField
	public var icon: Any? = null

	@JvmField
	public var items: Any? = null

	@JvmField
	public var itemsById: Any? = null

	/**
	 * Puts the partner in root, the web view in icon, the string in cta and the context type in
	 * titleView. items and itemsById are always created, so when entries is null both are empty
	 * collections, not null.
	 */
	public constructor(source: Partner?, webView: WebView?, value: String?, entries: List<VerificationScriptResource>?, type: AdSessionContextType?) {
		val list = ArrayList<Any?>()
		items = list
		val map = HashMap<String, Any?>()
		itemsById = map
		root = source
		this.icon = webView
		this.cta = value
		this.titleView = type

		if (entries != null) {
			// items keeps the entries in their given order, duplicates included.
			list.addAll(entries)
			// Every entry is stored under a freshly generated id
			for (entry in entries) {
				// Ids are random, so they differ between instances and runs, and two equal entries
				// still get two separate keys; a lookup needs a key taken from itemsById itself.
				val id = UUID.randomUUID().toString()
				map.put(id, entry)
			}
		}
	}

	/**
	 * Layout constructor: root takes the ConstraintLayout, and the five views go, in order, to
	 * icon, items, itemsById, cta and titleView.
	 */
	public constructor(rootView: ConstraintLayout?, conTainerll: View?, nativeRaiodGroup: View?, rb_102: View?, rb_103: View?,
			adDownloadBtn: View?) {
		this.root = rootView
		this.icon = conTainerll
		this.items = nativeRaiodGroup
		this.itemsById = rb_102
		this.cta = rb_103
		this.titleView = adDownloadBtn
	}

	/**
	 * Native ad constructor: the arguments go, in order, to root, icon, cta, items, itemsById and
	 * titleView, so the view passed as adView ends up in items.
	 */
	public constructor(rootView: NativeAdView?, appIcon: ImageView?, callToAction: MaterialButton?, adView: NativeAdView?, body: TextView?,
			title: TextView?) {
		this.root = rootView
		this.icon = appIcon
		this.cta = callToAction
		this.items = adView
		this.itemsById = body
		this.titleView = title
	}

	public companion object {
		/**
		 * Native ad medium media shimmer layout inflate call
		 */
		@JvmStatic
		public fun inflateShimmer(inflater: android.view.LayoutInflater): NativeAdBinding {
			// Inflated with no parent and attachToRoot false, so the view is detached and gets no
			// layout params from a parent; the caller must add it to a container itself.
			val regularviewchild: android.view.View = inflater.inflate(app.ids.LayoutIds.new_native_medium_media_shimer, null, false)
			// Missing required view with ID: app.ids.ViewIds.shimmer_ad_adAppIcon
			val view: android.view.View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_adAppIcon) ?: run {
				// getResourceName turns the numeric id into its resource name, so the message
				// names the missing view in readable form.
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_adAppIcon))
			}

			// Missing required view with ID: app.ids.ViewIds.shimmer_ad_advertiser
			val viewChildviewChild: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_advertiser) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_advertiser))
			}

			val viewChild: android.view.View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_body) ?: run {
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_body))
			}

			// Missing required view with ID: app.ids.ViewIds.shimmer_ad_call_to_action
			val viewChildviewChildviewChildviewChild: android.view.View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_call_to_action) ?: run {
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_call_to_action))
			}

			// Missing required view with ID: app.ids.ViewIds.shimmer_ad_headline
			val viewChildviewChildviewChildviewChildviewChild: android.view.View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_headline) ?: run {
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_headline))
			}

			// Missing required view with ID: app.ids.ViewIds.shimmer_ad_media
			val viewChildviewChildviewChild: android.view.View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(regularviewchild, app.ids.ViewIds.shimmer_ad_media) ?: run {
				throw NullPointerException("Missing required view with ID: " + regularviewchild.getResources().getResourceName(app.ids.ViewIds.shimmer_ad_media))
			}

			// The inflated root must be a ConstraintLayout, or this cast throws ClassCastException
			// even after every lookup passed. Through the layout constructor, the app icon goes to
			// icon, the body to items, the call-to-action to itemsById, the headline to cta and
			// the media view to titleView.
			return NativeAdBinding(regularviewchild as ConstraintLayout, view, viewChild,
					viewChildviewChildviewChildviewChild, viewChildviewChildviewChildviewChildviewChild, viewChildviewChildviewChild)
		}

		/**
		 * Native ad banner layout inflate call
		 */
		@JvmStatic
		public fun inflateBanner(inflater: android.view.LayoutInflater): NativeAdBinding {
			// The lookups below run in order, so the first missing id stops the method and later
			// ids are never checked.
			val custom_ad_view: android.view.View = inflater.inflate(app.ids.LayoutIds.new_native_banner_admob, null, false)
			// Missing required view with ID: app.ids.ViewIds.adAppIcon
			val app_icon: android.widget.ImageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.adAppIcon) as android.widget.ImageView? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.adAppIcon))
			}

			// Missing required view with ID: app.ids.ViewIds.ad_attribution
			val ad_attribution: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.ad_attribution) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.ad_attribution))
			}

			// Missing required view with ID: app.ids.ViewIds.adbtn_constain
			val adbtn_constain: androidx.constraintlayout.widget.ConstraintLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.adbtn_constain) as androidx.constraintlayout.widget.ConstraintLayout? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.adbtn_constain))
			}

			// Missing required view with ID: app.ids.ViewIds.btnAdCallToAction
			val ad_call_to_action: com.google.android.material.button.MaterialButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.btnAdCallToAction) as com.google.android.material.button.MaterialButton? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.btnAdCallToAction))
			}

			// The layout root itself must be a NativeAdView. This cast runs after four lookups, so
			// a layout that lacks one of those children reports that NullPointerException before
			// any ClassCastException.
			val adView: NativeAdView = custom_ad_view as NativeAdView

			// Missing required view with ID: app.ids.ViewIds.tvAdBody
			val ad_body: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.tvAdBody) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.tvAdBody))
			}

			// Missing required view with ID: app.ids.ViewIds.tvAdTitle
			val ad_headline: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(custom_ad_view, app.ids.ViewIds.tvAdTitle) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + custom_ad_view.getResources().getResourceName(app.ids.ViewIds.tvAdTitle))
			}

			// The same NativeAdView fills both root and items; icon gets the app icon, cta the
			// button, itemsById the body text and titleView the headline.
			return NativeAdBinding(adView, app_icon, ad_call_to_action, adView, ad_body, ad_headline)
		}

		/**
		 * Binds an already inflated list item view
		 */
		@JvmStatic
		public fun bind(itemView: android.view.View): NativeAdBinding {
			// Missing required view with ID: app.ids.ViewIds.img
			val view: android.widget.ImageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, app.ids.ViewIds.img) as android.widget.ImageView? ?: run {
				throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(app.ids.ViewIds.img))
			}

			// Missing required view with ID: app.ids.ViewIds.imgMenu
			val view_1: android.widget.ImageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, app.ids.ViewIds.imgMenu) as android.widget.ImageView? ?: run {
				throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(app.ids.ViewIds.imgMenu))
			}

			// Missing required view with ID: app.ids.ViewIds.tvDuration
			val view_2: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, app.ids.ViewIds.tvDuration) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(app.ids.ViewIds.tvDuration))
			}

			// Missing required view with ID: app.ids.ViewIds.tvName
			val view_3: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, app.ids.ViewIds.tvName) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(app.ids.ViewIds.tvName))
			}

			// Missing required view with ID: app.ids.ViewIds.tvTime
			val view_4: android.widget.TextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, app.ids.ViewIds.tvTime) as android.widget.TextView? ?: run {
				throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(app.ids.ViewIds.tvTime))
			}

			// Nothing is inflated here: the given view is used as-is, and every call repeats the
			// lookups. Because itemView is cast to ConstraintLayout, the layout constructor is
			// chosen, so img goes to icon, imgMenu to items, tvDuration to itemsById, tvName to
			// cta and tvTime to titleView.
			return NativeAdBinding(itemView as androidx.constraintlayout.widget.ConstraintLayout, view, view_1, view_2, view_3, view_4)
		}
	}
}
