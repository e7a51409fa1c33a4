package app.inject;

/**
 * Injector of LanguageActivity; has no members, the activity component implements it.
 */
public interface LanguageActivityInjector {}
