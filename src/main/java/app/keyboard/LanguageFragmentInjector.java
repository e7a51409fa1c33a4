package app.keyboard;

/**
 * Injector of LanguageFragment; has no members, the fragment component implements it.
 */
public interface LanguageFragmentInjector {}
