/*
 * Declares an empty interface with no methods or constants.
 */
package app.service.tasks;

public interface Marker {
}
