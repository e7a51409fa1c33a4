package ads.model

import ads.base.JedyAdType

/**
 * A native ad slot shown in the given layout; customView marks a layout that is shown as it is,
 * without an ad put into it.
 */
data class JedyNative(val layoutId: Int, val customView: Boolean) : JedyAdType()
