package app.fragments.callbacks;

/**
 * Injector of ListingFragment; has no members, the fragment component implements it.
 */
public interface ListingFragmentInjector {}
