package ads.model

import ads.base.JedyAdType

/** A native ad slot shown in the given layout; small marks the compact layouts. */
data class JedyNative(val layoutId: Int, val small: Boolean) : JedyAdType()
