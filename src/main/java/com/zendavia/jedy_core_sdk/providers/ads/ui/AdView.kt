package com.zendavia.jedy_core_sdk.providers.ads.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.R
import ads.banner.loadBanner
import app.config.PreferenceUpdaterProvider
import com.zendavia.jedy_core_sdk.utils.toLifecycleOwner

class AdView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ZendaViaAdView,
            0, 0
        )
        val preferences = PreferenceUpdaterProvider.getInstance()
        // Missing attributes fall back to 0 for type, size and unit alike.
        val type = a.getInteger(R.styleable.ZendaViaAdView_ad_type, 0)
        val size = a.getInteger(R.styleable.ZendaViaAdView_ad_size, 0)
        val unit = a.getInteger(R.styleable.ZendaViaAdView_ad_unit, 0)
        // Loading is held back until the owning lifecycle reaches STARTED, and it suspends
        // again whenever the lifecycle drops below that state. The load still reads the native
        // layout attribute, so the attributes are recycled once it has run.
        context.toLifecycleOwner().lifecycleScope.launchWhenStarted {
            try {
                loadBanner(unit, preferences, type, size, a, this@AdView, context)
            } finally {
                a.recycle()
            }
        }
    }

}
