/*
 * Pairs an ad format with its ad unit id, which may be null.
 */
package ads.model

import ads.base.JedyAdType

data class AdConfig(val jedyAdType: JedyAdType, val adUnit: String?)
