package app.ads2

import adapters.OnboardingImageAdapter
import adapters.OnboardingPagerAdapter
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.view.AdHostBinding
import bindings.BindingHolder
import app.inject.ObserverDelegate
import app.inject.PreviewScreenInit
import callbacks.TabStrategyHandler
import app.inject.ThemeCheckingBindingProvider
import com.example.voicewali.R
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
import compat.ColorCompat
import descriptorfactory.DescriptorFactory
import dialogs.OptionsDialog
import dialogs.VoiceInputDialog
import fonts.FontCache
import jsontree.TreeEncoder
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.z_2
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import listeners.TabSelectedListener
import lookup.IndexedLookup
import reflection.TypeProjection
import reflection.Variance
import serialdescriptors.ContextualKind
import serialdescriptors.DescriptorBuilder
import serialdescriptors.SerialClassDescriptor
import serialinternals.PluginDescriptor
import serialinternals.StringDescriptorHolder
import serialinternals.TripleSerializerImpl
import serializers.PolymorphicTypeSerializer
import serializers.SerializerWithAnnotations
import app.support.TabTitles

/**
 * Callback that dispatches on kind, each value expecting a fixed type for target and for the
 * argument. A wrong pairing fails with ClassCastException at the first cast.
 */
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Used only for App Open loading: kind 0 with the Context as target. The ad item is not kept.
     */
    constructor(adItem: AppOpenAdItem, myApplication: Context) : this(myApplication, 0)

    /**
     * Branches that only cause side effects return Unit, so callers must not depend on the result.
     */
    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
        // A false argument does nothing. The manager passes false when no network with internet
        // capability is found.
        if (it as Boolean) {
            // The loading flag stops a second request while one is in flight. AppOpenLoadCallback
            // clears it on success and on failure.
            if (!AppOpenAdManager.loading) {
                AppOpenAdManager.loading = true
                Log.d("Ads_", "AppOpen Loading")
                // A fresh callback is stored before load, so the non-null assertion below cannot
                // fail.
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
        2 -> {
        (target as IndexedLookup).valueAt((it as Int))
    }
        3 -> {
        (it as DescriptorBuilder).annotations = emptyList()
        Unit
    }
        4 -> {
        val builder = it as DescriptorBuilder
        // The descriptor has two elements in fixed order, "type" and then "value". The value is
        // contextual, named after the class, for example "kotlinx.serialization.Polymorphic<Foo>".
        builder.element("type", StringDescriptorHolder.descriptor)
        builder.element(
            "value",
            DescriptorFactory.build(
                "kotlinx.serialization.Polymorphic<" +
                    ((target as PolymorphicTypeSerializer).kClass as kotlin.jvm.internal.d).f() + ">",
                ContextualKind.instance,
                arrayOf<SerialDescriptor>()
            )
        )
        builder.annotations = emptyList()
        Unit
    }
        5 -> {
        OptionsDialog.onViewClicked(target as OptionsDialog, it as View)
        Unit
    }
        6 -> {
        // The static flag is set before dismiss so that code reacting to the dismissal sees it as
        // user-initiated.
        VoiceInputDialog.closedByUser = true
        val f = target as VoiceInputDialog
        f.dismiss()
        // Safe calls make stop and play no-ops when recognitionView is null.
        f.recognitionView?.stop()
        f.recognitionView?.play()
        Unit
    }
        7 -> {
            val i = it as Int
            val f = target as SerialClassDescriptor
            // Yields "name: description" for element i. i must be within the element count, or the
            // lookup throws.
            f.elementNames[i] + ": " + (f.elementDescriptors[i].h())
        }
        8 -> {
            val a = target as SerializerWithAnnotations
            (it as DescriptorBuilder).annotations = a.annotations
            Unit
        }
        9 -> {
            val i = it as Int
            val f = target as PluginDescriptor
            f.elementNames[i] + ": " + (f.elementDescriptorAt(i).h())
        }
        10 -> {
            it as DescriptorBuilder
            val serializer = target as TripleSerializerImpl
            // Element order first, second, third defines the descriptor's indices 0, 1 and 2.
            it.element("first", serializer.firstSerializer.descriptor)
            it.element("second", serializer.secondSerializer.descriptor)
            it.element("third", serializer.thirdSerializer.descriptor)
            Unit
        }
        11 -> {
            val node = it as kotlinx.serialization.json.b_2
            val encoder = target as TreeEncoder
            // The node is stored under the innermost open tag. An empty tagStack makes last()
            // throw NoSuchElementException.
            encoder.putElement(encoder.tagStack.last(), node)
            Unit
        }
        12 -> {
            val z = target as z_2
            z.a = it as kotlinx.serialization.json.b_2
            Unit
        }
        13 -> {
            val isFavorite = it as Boolean
            val favoriteItem = target as MenuItem
            // True shows the tick icon and false shows the download icon.
            if (isFavorite) {
                favoriteItem.setIcon(R.drawable.new_tick_icon_black)
            } else {
                favoriteItem.setIcon(R.drawable.new_download_icon_black)
            }
            Unit
        }
        14 -> {
            val adItem = it as NativeAdItem
            // A disabled item skips the ad and leaves the container untouched.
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
            home.onClick.invoke()
            Unit
        }
        17 -> {
        val resolvedType = it as TypeProjection
        val nextAction = resolvedType.variance
        // A null variance means a star projection, rendered as "*".
        if (nextAction == null) {
            "*"
        } else {
            val p = resolvedType.type
            // For a List<String> projection with variance OUT this gives "out " followed by the
            // type text.
            val t = (p as? E_2)?.c(true) ?: p.toString()
            when (nextAction) {
                Variance.INVARIANT -> t
                Variance.IN -> "in $t"
                Variance.OUT -> "out $t"
            }
        }
    }
        18 -> {
        val b = it as FragmentActivity
        val f = target as HomeTranslationFragment
        // Fragment order sets the page order and must match the order of tabTitles.
        val fragmentList = ArrayList<Fragment>().apply {
            add(f.translationFragment)
            add(f.conversationFragment)
            add(f.historyFragment)
            add(f.favoritesFragment)
        }
        val pagerAdapter = OnboardingImageAdapter(
            b.supportFragmentManager,
            b.lifecycle,
            1
        )
        pagerAdapter.fragments = fragmentList
        (f.binding!!.viewPager as ViewPager2).adapter = pagerAdapter
        TabLayoutMediator(
            f.binding!!.tabLayout as TabLayout,
            f.binding!!.viewPager as ViewPager2,
            TabStrategyHandler(f, 4)
        ).attach()

        (f.binding!!.tabLayout as TabLayout).setTabTextColors(
            ColorCompat.getColor(b, R.color.un_selected_tab),
            ColorCompat.getColor(b, R.color.color_primary)
        )

        (f.binding!!.tabLayout as TabLayout).addOnTabSelectedListener(
            TabSelectedListener(b)
        )

        // Set custom tab views
        val tabTitles = TabTitles.titles
        // Exactly four tabs are assumed, matching the four fragments. tabTitles needs at least
        // four entries.
        for (i in 0 until 4) {
            val tab = (f.binding!!.tabLayout as TabLayout).getTabAt(i)
            // The custom view replaces the default tab look. A null parent means its root layout
            // params are dropped.
            tab?.setCustomView(LayoutInflater.from(b).inflate(R.layout.theme_tabs_item_view, null))

            // Set custom text for the TabView
            val customView = tab?.customView
            val textView = customView?.findViewById<TextView>(R.id.tvTab)
            textView?.text = f.getString(tabTitles[i])

            // Set text color and typeface based on whether the tab is selected
            if (i == 0) {
                textView?.setTextColor(ColorCompat.getColor(b, R.color.color_primary))
                textView?.typeface = FontCache.getFont(b, R.font.roboto_bold)
            } else {
                textView?.setTextColor(ColorCompat.getColor(b, R.color.un_selected_tab))
                textView?.typeface = FontCache.getFont(b, R.font.roboto_regular)
            }
        }
        Unit
        }
        19 -> {
         it as FragmentActivity
         // The observer is bound to the activity lifecycle, so it stops once the activity is
         // destroyed.
         AdsManager.adConfigLiveData.observe(it, ObserverDelegate(4, AdObserverAction(6, it, target as BindingHolder)))
         Unit
         }
        20 -> {
        val b = target as VoiceRecoderFragment
        // Launching in the view lifecycle scope cancels the flow when the fragment's view is
        // destroyed.
        b.viewLifecycleOwner.lifecycleScope.launch {
            b.themeSelectFlow()
        }
        Unit
        }
        21 -> {
            val context = target as FragmentActivity
            // Failures are only logged, so a picker that cannot be shown never crashes the caller.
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
           AdsManager.adItemsLiveData.observe(it, ObserverDelegate(5, AdObserverAction(9, it, target as AdHostBinding)))
           Unit
        }
        else -> if (it === target) "(this Collection)" else it.toString()
    }

}
