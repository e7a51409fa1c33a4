package logging

/**
 * Base of the app's event loggers: an event is a name plus one message, and this base drops it.
 */
open class EventLogger {

    open fun logEvent(tabTitles: String?, message: String) {}
}
