package app.inject;

/**
 * Injector of EnableBottomSheetActivity; has no members, the activity component implements it.
 */
public interface EnableBottomSheetActivityInjector {}
