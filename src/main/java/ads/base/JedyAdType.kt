package ads.base

/** The kind of ad a JEDY ad slot shows: a banner or a native ad. */
abstract class JedyAdType
