/*
 * Type joining Serializable, Map and MapMarker, with no members of its own.
 */
package app.core;

import java.io.Serializable;
import java.util.Map;

import app.util5.MapMarker;

public interface SerializableMap extends Serializable, Map, MapMarker {
}
