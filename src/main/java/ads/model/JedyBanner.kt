/*
 * Marks the banner ad format and carries the size to request.
 */
package ads.model

import ads.base.JedyAdType

data class JedyBanner(val jedyBannerAdSize: JedyBannerAdSize) : JedyAdType()
