package app.inject;

/**
 * Injector of AppLanguageActivity; has no members, the activity component implements it.
 */
public interface AppLanguageActivityInjector {}
