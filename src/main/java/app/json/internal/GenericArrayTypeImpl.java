/*
 * Implements GenericArrayType around one component type, stored after
 * LockStoreConfig.canonicalize; equality defers to TypeUtil.typesEqual, so it can match any
 * GenericArrayType implementation.
 */
package app.json.internal;

import json.TypeUtil;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = LockStoreConfig.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof GenericArrayType && TypeUtil.typesEqual(this, (GenericArrayType) o);
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Renders the component with LockStoreConfig.typeToString and appends "[]", so a component
        // shown as "String" yields "String[]".
        return LockStoreConfig.typeToString(componentType) + "[]";
    }
}
