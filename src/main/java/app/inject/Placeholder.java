/*
 * Declares an interface with no methods, constants or supertypes.
 */
package app.inject;

public interface Placeholder {}
