package app.di;

/**
 * Entry point of the retained component that reaches its retained lifecycle.
 */
public interface ViewModelEntryPoint {}
