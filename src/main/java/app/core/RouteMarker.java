/*
 * Empty interface with no members; implementers gain only this type.
 */
package app.core;

public interface RouteMarker {
}
