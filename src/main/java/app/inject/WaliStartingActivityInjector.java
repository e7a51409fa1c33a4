package app.inject;

/**
 * Injector of WaliStartingActivity; has no members, the activity component implements it.
 */
public interface WaliStartingActivityInjector {}
