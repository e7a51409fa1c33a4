package app.fragments.support;

/**
 * Injector of WaliSettingFragment; has no members, the fragment component implements it.
 */
public interface WaliSettingFragmentInjector {}
