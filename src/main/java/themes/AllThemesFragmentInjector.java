package themes;

/**
 * Injector of AllThemesFragment; has no members, the fragment component implements it.
 */
public interface AllThemesFragmentInjector {}
