package app.status.saved;

/**
 * Injector of SavedMediaFragment; has no members, the fragment component implements it.
 */
public interface SavedMediaFragmentInjector {}
