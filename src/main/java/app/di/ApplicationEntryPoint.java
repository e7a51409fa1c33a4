package app.di;

/**
 * Entry point of the retained component through which an activity component is built.
 */
public interface ApplicationEntryPoint {}
