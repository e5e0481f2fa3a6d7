/*
 * Adds nothing to ActivityEntryPoint; it only extends that interface.
 */
package app.di;

public interface ViewModelEntryPoint extends ActivityEntryPoint {
}
