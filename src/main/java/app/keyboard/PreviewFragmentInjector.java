package app.keyboard;

/**
 * Injector of PreviewFragment; has no members, the fragment component implements it.
 */
public interface PreviewFragmentInjector {}
