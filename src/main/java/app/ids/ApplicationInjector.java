package app.ids;

/**
 * Injector of the application class; the application casts its component to it once created.
 */
public interface ApplicationInjector {
}
