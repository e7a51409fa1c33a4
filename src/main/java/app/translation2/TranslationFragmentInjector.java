package app.translation2;

/**
 * Injector of TranslationFragment; has no members, the fragment component implements it.
 */
public interface TranslationFragmentInjector {}
