package app.status.saved;

/**
 * Injector of SavedStatusFragment; has no members, the fragment component implements it.
 */
public interface SavedStatusFragmentInjector {}
