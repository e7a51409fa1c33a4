/*
 * Packs many unrelated one-argument callbacks into one function object: kind, fixed at
 * construction, picks the branch, target holds what that branch acts on, and invoke supplies the
 * argument. Kind 0 requests an App Open ad through the shared flags in AppOpenAdManager. Several
 * kinds build or print kotlinx.serialization descriptors. The others drive UI work such as menu
 * icons, native ads, the home tab pager, LiveData observers and the keyboard picker. Effect-only
 * branches return Unit, and most branches cast target and argument, so a wrong pairing throws
 * ClassCastException.
 */
package app.ads2

import adapters.OnboardingPagerAdapter
import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.view.FragmentWaliSettingBinding
import bindings.BindingHolder
import app.ids.DrawableRes
import app.ids.FontRes
import app.ids.ColorResources
import app.ids.LayoutIds
import app.ids.ViewIds
import app.inject.ObserverDelegate
import app.inject.PreviewScreenInit
import app.inject.ThemeCheckingBindingProvider
import app.voice.popup.RecognitionPopup
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.activities.PreviewActivity
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity
import com.example.voicewali.waliUserInterface.fragments.HomeTranslationFragment
import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import app.support.TabTitles

/**
 * The opt-in covers buildSerialDescriptor in kind 4, which is marked as internal serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Builds the kind 0 loader with the Context as target; invoking it with true requests an App
     * Open ad.
     */
    constructor(adItem: AppOpenAdItem, myApplication: Context) : this(myApplication, 0)

    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
        // False, as AppOpenAdManager passes when there is no internet, does nothing. The loading
        // flag blocks a second request until AppOpenLoadCallback clears it on success or failure.
        if (it as Boolean) {
            if (!AppOpenAdManager.loading) {
                AppOpenAdManager.loading = true
                Log.d("Ads_", "AppOpen Loading")
                AppOpenAdManager.loadCallback = AppOpenLoadCallback()
                val request = AdRequest.Builder().build()
                AppOpenAd.load(
                    target as Context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" ,
                    request, AppOpenAdManager.loadCallback!!
                )
            }
        }
        Unit
    }
        1 -> {
        (target as Function0<*>).invoke()
    }
        // Takes the argument as an index from 0 to size minus 1, not as a key.
        2 -> {
        (target as SparseArray<*>).valueAt((it as Int))
    }
        3 -> {
        (it as ClassSerialDescriptorBuilder).annotations = emptyList()
        Unit
    }
        // Describes a polymorphic value as a type string plus a contextual value. A base class
        // with simple name Shape gives the serial name kotlinx.serialization.Polymorphic<Shape>,
        // and one without a simple name gives Polymorphic<null>.
        4 -> {
        val builder = it as ClassSerialDescriptorBuilder
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" +
                    (target as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL,
                *arrayOf<SerialDescriptor>()
            )
        )
        builder.annotations = emptyList()
        Unit
    }
        5 -> {
        (target as View.OnClickListener).onClick(it as View)
        Unit
    }
        // The shared closed flag is set before dismissing, then the progress view is stopped and
        // started again.
        6 -> {
        RecognitionPopup.isClosed = true
        val f = target as RecognitionPopup
        f.dismiss()
        // Safe calls make stop and play no-ops when progressView is null.
        f.progressView?.stop()
        f.progressView?.play()
        Unit
    }
        // Prints element i; for example, element 0 named first with an Int descriptor gives first:
        // kotlin.Int. Kind 9 does the same.
        7 -> {
            val i = it as Int
            val f = target as SerialDescriptor
            f.getElementName(i) + ": " + f.getElementDescriptor(i).serialName
        }
        // Copies the target descriptor's annotations onto the one being built.
        8 -> {
            val a = target as SerialDescriptor
            (it as ClassSerialDescriptorBuilder).annotations = a.annotations
            Unit
        }
        9 -> {
            val i = it as Int
            val f = target as SerialDescriptor
            f.getElementName(i) + ": " + f.getElementDescriptor(i).serialName
        }
        // Element indices 0, 1 and 2 follow the Triple's first, second and third serializers.
        10 -> {
            it as ClassSerialDescriptorBuilder
            val serializer = target as Triple<*, *, *>
            it.element("first", (serializer.first as KSerializer<*>).descriptor)
            it.element("second", (serializer.second as KSerializer<*>).descriptor)
            it.element("third", (serializer.third as KSerializer<*>).descriptor)
            Unit
        }
        // Keeps the last JsonElement passed in the shared ref, so whoever holds the ref can read
        // it.
        12 -> {
            @Suppress("UNCHECKED_CAST")
            val z = target as Ref.ObjectRef<JsonElement>
            z.element = it as JsonElement
            Unit
        }
        // True shows the tick icon, false the download icon.
        13 -> {
            val isFavorite = it as Boolean
            val favoriteItem = target as MenuItem
            if (isFavorite) {
                favoriteItem.setIcon(DrawableRes.new_tick_icon_black)
            } else {
                favoriteItem.setIcon(DrawableRes.new_download_icon_black)
            }
            Unit
        }
        // Only an enabled item is shown here; kind 15 shows the theme ad without that check.
        14 -> {
            val adItem = it as NativeAdItem
            if (adItem.isEnable) {
                val activity = target as PreviewActivity
                NativeAdHelper.showNativeAd(activity, adItem, "status_preview", activity.binding.adContainer, PreviewScreenInit(activity, 1))
            }
            Unit
        }
        15 -> {
            val adItem = it as NativeAdItem
            val activity = target as ThemeCheckingActivity
            NativeAdHelper.showNativeAd(activity, adItem, "theme_selection", activity.binding.adContainer, ThemeCheckingBindingProvider(activity, 1))
            Unit
        }
        16 -> {
            val home = target as OnboardingPagerAdapter
            home.onSkip?.invoke()
            Unit
        }
        // A null variance is the star projection. Otherwise OUT on kotlin.String gives out
        // kotlin.String, and INVARIANT gives the bare type.
        17 -> {
        val resolvedType = it as KTypeProjection
        val nextAction = resolvedType.variance
        if (nextAction == null) {
            "*"
        } else {
            val p = resolvedType.type
            val t = p.toString()
            when (nextAction) {
                KVariance.INVARIANT -> t
                KVariance.IN -> "in $t"
                KVariance.OUT -> "out $t"
            }
        }
    }
        // The four child fragments and the binding must be non-null, or the assertions throw.
        18 -> {
        val b = it as FragmentActivity
        val f = target as HomeTranslationFragment
        val fragmentList = ArrayList<Fragment>().apply {
            add(f.translationFragment!!)
            add(f.conversationFragment!!)
            add(f.historyFragment!!)
            add(f.favouriteFragment!!)
        }
        // The adapter hands back the same fragment instances rather than new ones.
        val pagerAdapter = object : FragmentStateAdapter(b.supportFragmentManager, b.lifecycle) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        f.binding!!.viewPager.adapter = pagerAdapter
        // attach creates one tab per adapter item, and getTabAt below depends on those tabs. The
        // empty strategy leaves the titles to the custom views.
        TabLayoutMediator(
            f.binding!!.tabLayout,
            f.binding!!.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
        ).attach()

        f.binding!!.tabLayout.setTabTextColors(
            ContextCompat.getColor(b, ColorResources.un_selected_tab),
            ContextCompat.getColor(b, ColorResources.color_primary)
        )

        // Only the custom TextView is restyled; the safe calls skip a tab that has no custom view
        // yet.
        f.binding!!.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // The selected tab takes the primary colour in bold; the one left goes back.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val textView = tab.customView?.findViewById<TextView>(ViewIds.tvTab)
                    textView?.setTextColor(ContextCompat.getColor(b, ColorResources.color_primary))
                    textView?.typeface = ResourcesCompat.getFont(b, FontRes.roboto_bold)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textView = tab.customView?.findViewById<TextView>(ViewIds.tvTab)
                    textView?.setTextColor(ContextCompat.getColor(b, ColorResources.un_selected_tab))
                    textView?.typeface = ResourcesCompat.getFont(b, FontRes.roboto_regular)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )

        // Set custom tab views
        val tabTitles = TabTitles.tabTitles
        // The bound 4 matches the four pager items, so tabTitles needs a non-null id at each index
        // from 0 to 3. Tab 0 is styled as selected here because the pager opens on it and the
        // listener only reacts to later changes.
        for (i in 0 until 4) {
            val tab = f.binding!!.tabLayout.getTabAt(i)
            tab?.setCustomView(LayoutInflater.from(b).inflate(LayoutIds.theme_tabs_item_view, null))

            // Set custom text for the TabView
            val customView = tab?.customView
            val textView = customView?.findViewById<TextView>(ViewIds.tvTab)
            textView?.text = f.getString(tabTitles[i]!!)

            // Set text color and typeface based on whether the tab is selected
            if (i == 0) {
                textView?.setTextColor(ContextCompat.getColor(b, ColorResources.color_primary))
                textView?.typeface = ResourcesCompat.getFont(b, FontRes.roboto_bold)
            } else {
                textView?.setTextColor(ContextCompat.getColor(b, ColorResources.un_selected_tab))
                textView?.typeface = ResourcesCompat.getFont(b, FontRes.roboto_regular)
            }
        }
        Unit
        }
        // Observing with the activity as owner ends the subscription when the activity is
        // destroyed. Kind 22 follows the same pattern for the settings ad.
        19 -> {
         it as FragmentActivity
         AdsManager.adConfigLiveData.observe(it, ObserverDelegate(4, AdObserverAction(6, it, target as BindingHolder)))
         Unit
         }
        // The view's coroutine scope cancels themeSelectFlow when the view is destroyed, and
        // viewLifecycleOwner throws if it is called while there is no view.
        20 -> {
        val b = target as VoiceRecoderFragment
        b.viewLifecycleOwner.lifecycleScope.launch {
            b.themeSelectFlow()
        }
        Unit
        }
        // Any failure opening the picker is logged and not rethrown.
        21 -> {
            val context = target as FragmentActivity
            try {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showInputMethodPicker()

            } catch (e: Exception) {
                Log.d("logs__", "onCreate: ${e.message}")
            }
            Unit
        }
        22 -> {
           it as FragmentActivity
           AdsManager.settingNativeAd.observe(it, ObserverDelegate(5, AdObserverAction(9, it, target as FragmentWaliSettingBinding)))
           Unit
        }
        else -> if (it === target) "(this Collection)" else it.toString()
    }

}
