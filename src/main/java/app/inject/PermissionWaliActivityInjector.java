package app.inject;

/**
 * Injector of PermissionWaliActivity; has no members, the activity component implements it.
 */
public interface PermissionWaliActivityInjector {}
