package app.viewmodel;

/**
 * Entry point of the activity component that gives the view-model keys and builder.
 */
public interface ScreenKeys {}
