package app.translation2;

/**
 * Injector of HistoryFragment; has no members, the fragment component implements it.
 */
public interface HistoryFragmentInjector {}
