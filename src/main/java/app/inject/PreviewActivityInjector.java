package app.inject;

/**
 * Injector of PreviewActivity; has no members, the activity component implements it.
 */
public interface PreviewActivityInjector {}
