package app.fragments.support;

/**
 * Injector of StatusSaverFragment; has no members, the fragment component implements it.
 */
public interface StatusSaverFragmentInjector {}
