package app.inject;

/**
 * Injector of IntoActivity; has no members, the activity component implements it.
 */
public interface IntoActivityInjector {}
