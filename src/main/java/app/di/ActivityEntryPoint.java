package app.di;

/**
 * Entry point of the activity component through which a fragment component is built.
 */
public interface ActivityEntryPoint {}
