package app.translation2;

/**
 * Injector of FavouriteFragment; has no members, the fragment component implements it.
 */
public interface FavouriteFragmentInjector {}
