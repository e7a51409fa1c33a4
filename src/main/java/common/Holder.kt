package common

/**
 * The type of app.util2's top-level `holder` slot, which nothing reads yet.
 */
class Holder
