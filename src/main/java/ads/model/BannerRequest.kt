/*
 * Pairs the view group that hosts an ad with the configuration to load into it.
 */
package ads.model

import android.view.ViewGroup

data class BannerRequest(val container: ViewGroup, val adConfig: AdConfig)
