package app.translation2;

/**
 * Injector of ConversationFragment; has no members, the fragment component implements it.
 */
public interface ConversationFragmentInjector {}
