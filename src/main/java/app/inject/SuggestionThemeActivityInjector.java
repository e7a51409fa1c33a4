package app.inject;

/**
 * Injector of SugessionThemeActivity; has no members, the activity component implements it.
 */
public interface SuggestionThemeActivityInjector {}
