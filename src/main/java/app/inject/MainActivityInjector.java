package app.inject;

/**
 * Injector of MainActivity; has no members, the activity component implements it.
 */
public interface MainActivityInjector {}
