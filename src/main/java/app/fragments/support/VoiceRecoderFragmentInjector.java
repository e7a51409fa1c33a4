package app.fragments.support;

/**
 * Injector of VoiceRecoderFragment; has no members, the fragment component implements it.
 */
public interface VoiceRecoderFragmentInjector {}
