package app.viewmodel;

/**
 * Entry point of the fragment component that gives the view-model keys and builder.
 */
public interface FullContactDetailsScreenKeys {}
