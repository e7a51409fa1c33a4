package app.fragments.callbacks;

/**
 * Injector of RecodeFragment; has no members, the fragment component implements it.
 */
public interface RecodeFragmentInjector {}
