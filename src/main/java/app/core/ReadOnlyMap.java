package app.core;

import java.io.Serializable;
import java.util.Map;

public interface ReadOnlyMap extends Serializable, Map, v7.a_2 {
}
