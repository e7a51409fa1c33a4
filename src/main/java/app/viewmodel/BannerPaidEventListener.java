package app.viewmodel;

/**
 * Entry point of the view-model component that gives the view-model providers.
 */
public interface BannerPaidEventListener {}
