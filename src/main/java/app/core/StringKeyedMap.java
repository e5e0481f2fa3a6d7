/*
 * HashMap meant for String keys and MessageQueue values. Every overridden lookup or removal first
 * checks argument types and, for a wrong type, gives the not-found result without consulting the
 * map. A null key or value passes the checks and reaches HashMap, which accepts null. The private
 * serialization hooks only call the default routines.
 */
package app.core;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public final class StringKeyedMap extends HashMap implements Serializable {
    private final void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
    }

    private final void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
    }

    @Override // java.util.HashMap, java.util.AbstractMap
    public final boolean containsKey(Object obj) {
        // Example: containsKey(42) is false without a lookup, while containsKey(null) asks
        // HashMap.
        if (obj != null ? !(obj instanceof String) : false) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override // java.util.HashMap, java.util.AbstractMap
    public final boolean containsValue(Object obj) {
        if (obj != null ? !(obj instanceof MessageQueue) : false) {
            return false;
        }
        return super.containsValue((MessageQueue) obj);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        if (obj != null ? !(obj instanceof String) : false) {
            return null;
        }
        // The result is cast to MessageQueue, so a value of another type stored through put, which
        // is not overridden, makes get throw ClassCastException.
        return (MessageQueue) super.get((String) obj);
    }

    @Override // java.util.HashMap, java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj != null ? !(obj instanceof String) : false) {
            return obj2;
        }
        // With a String or null key, the default is cast to MessageQueue before use, so a default
        // of any other type throws ClassCastException; with a wrong-typed key, the default comes
        // back as given.
        return (MessageQueue) super.getOrDefault((String) obj, (MessageQueue) obj2);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        if (obj != null ? !(obj instanceof String) : false) {
            return null;
        }
        return (MessageQueue) super.remove((String) obj);
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        // The key and the value must both pass their type checks, nulls included, or false comes
        // back without touching the map.
        if ((obj != null ? obj instanceof String : true) && (obj2 != null ? obj2 instanceof MessageQueue : true)) {
            return super.remove((String) obj, (MessageQueue) obj2);
        }
        return false;
    }
}
