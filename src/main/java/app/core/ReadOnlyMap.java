/*
 * Map type tagged with KMappedMarker, which marks Kotlin's read-only Map.
 */
package app.core;

import java.io.Serializable;
import java.util.Map;

public interface ReadOnlyMap extends Serializable, Map, kotlin.jvm.internal.markers.KMappedMarker {
}
